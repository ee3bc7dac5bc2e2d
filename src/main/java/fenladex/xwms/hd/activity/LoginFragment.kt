/*
 * Drives the login screen: it lets the user pick the test or official server, tries to resume a
 * saved session, and otherwise posts the typed credentials. onViewReady binds the views and fills
 * editTexts, with the username at index 0 and the password at index 1. onLazyInit then wires the
 * listeners, restores the saved server choice into ApiPaths.serverUrl and only after that calls
 * autoLogin, because stored credentials are decrypted with that URL. A successful login, direct or
 * through the SMS-code dialog, stores the session in preferences and ServiceLocator, opens
 * MainActivity and finishes the host activity.
 */
package fenladex.xwms.hd.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.TimeUnit
import fenladex.warehouse.handheld.ResourceIds
import fenladex.xwms.hd.base.AIBase
import fenladex.xwms.hd.base.SupportFragment
import fenladex.xwms.hd.entity.BaseResultEntity
import fenladex.xwms.hd.entity.ResultEntity
import fenladex.xwms.hd.entity.UserEntity
import fenladex.xwms.hd.global.Config
import fenladex.xwms.hd.global.WmsApplication
import fenladex.xwms.hd.widget.CustomEditText
import fenladex.xwms.hd.widget.ProgressDialog
import unnamed.ApiPaths
import unnamed.AnchorBinder
import unnamed.AppConstants
import unnamed.JsonUtils
import unnamed.OkHttpCanceller
import unnamed.ParamBuilder
import unnamed.PasswordEncoder
import unnamed.HttpCallback
import unnamed.OptionPopup
import unnamed.ServiceLocator
import unnamed.Strings
import unnamed.ViewUtils
import unnamed.setOnEnterListener

@SuppressLint("MissingPermission")
class LoginFragment : SupportFragment() {
    private lateinit var anchor: View
    private var usernameInput: CustomEditText? = null
    private var passwordInput: CustomEditText? = null
    private var enterpriseView: TextView? = null
    private var isTestServer: Boolean = false
    private var buildTimeView: TextView? = null
    private var agreementView: TextView? = null
    private var checkboxView: ImageView? = null
    private val editTexts: MutableList<CustomEditText> = ArrayList()
    /**
     * Created on first use and needs the fragment to be attached, because activity is dereferenced
     * with !!.
     */
    private val prefs: SharedPreferences by lazy {
        activity!!.applicationContext.getSharedPreferences("config", Context.MODE_PRIVATE)
    }
    /**
     * DeviceIdProvider is itself a no-argument function, so it is passed straight to lazy. The id
     * is read once and reused in the Cookie header of both login requests.
     */
    private val deviceId: String by lazy(DeviceIdProvider)
    /**
     * Item order matters: position 0 is the test server and position 1 the official one, and the
     * selection handler in onLazyInit relies on that order.
     */
    private val serverDialog: OptionPopup by lazy {
        val dialog = OptionPopup(activity, enterpriseView)
        val servers = ArrayList<String>()
        servers.add(Strings.getString(ResourceIds.StringRes2.test_server))
        servers.add(Strings.getString(ResourceIds.StringRes2.offical_server))
        dialog.setItems(servers)
        dialog
    }

    private var btnLogin: Button? = null
    /**
     * Flipped by toggleAgreement. When true, login sends the password as typed with authType ldap
     * instead of encoding it.
     */
    private var agreed: Boolean = false

    @SuppressLint("SetTextI18n")
    override fun onViewReady(root: View) {
        // Cleared first so that a recreated view does not append a second pair, which would shift
        // the indexes used by login and the enter handlers.
        editTexts.clear()
        editTexts.add(root.findViewById(ResourceIds.IdRes.useraccount))
        editTexts.add(root.findViewById(ResourceIds.IdRes.password))

        btnLogin = root.findViewById(ResourceIds.IdRes.btnLogin)
        usernameInput = root.findViewById(ResourceIds.IdRes.useraccount)
        passwordInput = root.findViewById(ResourceIds.IdRes.password)
        enterpriseView = root.findViewById(ResourceIds.IdRes.enterpriseId)
        buildTimeView = root.findViewById(ResourceIds.IdRes.releaseBuildTime)
        checkboxView = root.findViewById(ResourceIds.IdRes.idap)
        agreementView = root.findViewById(ResourceIds.IdRes.idap1)
        anchor = root.findViewById(ResourceIds.IdRes.anchor)

        buildTimeView?.setText("buildTime:2026-07-22 13:44:52")
    }

    override fun getLayoutId(): Int {
        return ResourceIds.LayoutRes2.activity_login
    }

    override fun onLazyInit() {
        enterpriseView?.setOnClickListener({ view ->
            serverDialog.show()

        })

        // Stores the choice under "k&s0" as "test" or "offical" with a synchronous commit,
        // switches the API base URL at once and updates the label. For example, choosing position
        // 1 stores "offical" and sets Config.prodBaseUrl.
        serverDialog.setOnItemSelected { position ->
            isTestServer = position == 0
            prefs.edit().putString("k&s0", if (isTestServer) "test" else "offical").commit()
            ApiPaths.serverUrl = if (isTestServer) Config.testBaseUrl else Config.prodBaseUrl
            enterpriseView?.setText(
                if (isTestServer) Strings.getString(ResourceIds.StringRes2.test_server) else Strings.getString(
                    ResourceIds.StringRes2.offical_server
                )
            )
            serverDialog.dismiss()
        }

        btnLogin?.setOnClickListener({ view -> this.attemptLogin() })

        passwordInput?.transformationMethod = PasswordTransformationMethod.getInstance()

        // 账号 执行回车事件
        usernameInput?.let {
            // Enter in the username field moves focus to the password only when the username is
            // not empty.
            it.setOnEnterListener(
            ) {
                if (!ViewUtils.isEmptyView(editTexts[0])) {
                    focusEditText(editTexts[1])
                }
            }
        }

        // 密码 执行回车事件
        passwordInput?.let {
            // Enter in the password field starts a login only when some text is present. login
            // repeats both emptiness checks anyway.
            it.setOnEnterListener(
            ) {
                if (!ViewUtils.isEmptyText(editTexts[1].text.toString())) {
                    attemptLogin()
                }
            }
        }

        unnamed.ListenerRegistry.setCurrentAndDispatch(AppConstants.PAGE_STYLE)

        val anchorBinder = AnchorBinder()
        anchorBinder.bind(anchor)
        // A missing preference defaults to "offical", so a fresh install starts on the official
        // server.
        isTestServer = prefs.getString("k&s0", "offical")!!.startsWith("test")
        if (isTestServer) {
            enterpriseView?.setText(Strings.getString(ResourceIds.StringRes2.test_server))
        } else {
            enterpriseView?.setText(Strings.getString(ResourceIds.StringRes2.offical_server))
        }
        // Must run before autoLogin, which uses ApiPaths.serverUrl as the key when it decrypts the
        // stored credentials.
        ApiPaths.serverUrl = if (isTestServer) Config.testBaseUrl else Config.prodBaseUrl
        autoLogin()
        checkboxView?.setOnClickListener({ v -> toggleAgreement() })

        agreementView?.setOnClickListener({ v -> toggleAgreement() })
        AIBase.reset()
    }

    /**
     * Focuses the first empty field, checking the username before the password. If both hold text,
     * focus is left unchanged.
     */
    override fun onFocusGained() {
        for (editText in editTexts) {
            if (ViewUtils.isEmptyView(editText)) {
                focusEditText(editText)
                break
            }
        }
    }

    /**
     * Tries to resume the previous session. It decrypts the stored username, token and client, and
     * only if all three are non-empty asks the server whether that token is still valid.
     */
    private fun autoLogin() {
        val serverUrl = ApiPaths.serverUrl
        var username = ""
        try {
            // If decryption throws, for example for a value saved while another server URL was
            // active, the field stays empty and startup continues.
            username = ParamBuilder.decrypt(ViewUtils.nullToEmpty(prefs.getString("k&s1", "")), serverUrl)
        } catch (e: Exception) {
        }

        var token = ""
        try {
            token = ParamBuilder.decrypt(ViewUtils.nullToEmpty(prefs.getString("k&s2", "")), serverUrl)
        } catch (e: Exception) {
        }

        var client = ""
        try {
            client = ParamBuilder.decrypt(ViewUtils.nullToEmpty(prefs.getString("k&s3", "")), serverUrl)
        } catch (e: Exception) {
        }

        // The username is prefilled even when the token or client is missing, so only the password
        // has to be typed.
        if (username.isNotEmpty()) {
            editTexts[0].setText(username)
        }
        if (ViewUtils.isEmptyText(username) || ViewUtils.isEmptyText(token) || ViewUtils.isEmptyText(client)) {
            return
        }

        // The tenant header follows the current server flag, not the db value written by
        // saveSession.
        val dbId = if (isTestServer) Config.testTenant else Config.prodTenant

        val request =
            OkHttpCanceller.createRequest()
                .url("rest/auth/loginStatus")
                .tag(this)
                .bindLifecycle(viewLifecycleOwner)
                .header("x-cbtVersion", "2.8.0")
                .header("x-device", "mobile")
                .header(
                    "x-locale",
                    if (Build.VERSION.SDK_INT >= 24) {
                        WmsApplication.instance
                            .getResources()
                            .getConfiguration()
                            .getLocales()
                            .get(0)
                            .getLanguage()
                    } else {
                        WmsApplication.instance
                            .getResources()
                            .getConfiguration()
                            .locale
                            .language
                    }
                )
                .header("X-user", username)
                .header("X-DB", dbId)
                .header("X-Token", token)
                .header("x-client", client)
        val callback = object : HttpCallback<Map<String, Any>>() {
            override fun onError(msg: String) {
                this@LoginFragment.showToast(msg)
            }

            override fun onSuccess(response: Map<String, Any>?, result: String) {
                if (response != null && !response.isEmpty()) {
                    try {
                        // The code must arrive as a string. A numeric value fails the cast, lands
                        // in the catch and is reported as an expired token.
                        val code: Int = java.lang.Integer.parseInt(response["code"] as String)
                        if (code == 0) {
                            // Builds a minimal user from the stored values, not from the response
                            // body, before handing it to ServiceLocator.
                            val user: UserEntity = UserEntity()
                            user.setSession(UserEntity.Session())
                            user.getSession().setUser(username)
                            user.getSession().setDb(dbId)
                            user.getSession().setToken(token)
                            user.getSession().setClient(client)
                            ServiceLocator.instance().saveUser(user)
                            ServiceLocator.instance().saveDb(dbId)
                            this@LoginFragment.openActivity(
                                MainActivity::class.java
                            )
                            this@LoginFragment._mActivity.finish()
                        } else {
                            this@LoginFragment.showToast(ResourceIds.StringRes2.token_out)
                        }
                    } catch (e: Exception) {
                        this@LoginFragment.showToast(ResourceIds.StringRes2.token_out)
                    }
                } else {
                    this@LoginFragment.showToast(ResourceIds.StringRes2.token_out)
                }
            }
        }
        request.execute(callback)
    }

    /**
     * Applies the look of the opposite state first and flips agreed last, so the icon and text
     * color always match the new value.
     */
    private fun toggleAgreement() {
        if (this.agreed) {
            checkboxView?.setImageResource(ResourceIds.DrawableRes.checkbox_unselected)
            agreementView?.setTextColor(Color.parseColor("#a6a6b6"))
        } else {
            checkboxView?.setImageResource(ResourceIds.DrawableRes.checkbox_selected)
            agreementView?.setTextColor(Color.parseColor("#3c49d6"))
        }
        this.agreed = !this.agreed
    }

    private fun attemptLogin() {
        this.login()
    }

    /**
     * Checks the username and then the password, focusing the first empty one. It then returns
     * silently while doingTask is set.
     */
    private fun login() {
        val erpDbId = if (this.isTestServer) Config.testTenant else Config.prodTenant
        val username = ViewUtils.textOf(this.editTexts[0])
        val password = this.editTexts[1].text.toString()
        if (ViewUtils.isEmptyText(username)) {
            this.focusEditText(this.editTexts[0])
            return
        }

        if (ViewUtils.isEmptyText(password)) {
            this.focusEditText(this.editTexts[1])
            return
        }

        // doingTask is also handed to the request through busyFlag. VerifyLoginCallback clears it
        // explicitly after the code-based login.
        if (doingTask.get()) {
            return
        }

        val responseCallback = object : HttpCallback<UserEntity>() {
            override fun onError(errorMsg: String) {
                this@LoginFragment.showToast(errorMsg)
            }

            override fun onSuccess(data: UserEntity?, rawResult: String) {
                if (data == null) {
                    this@LoginFragment.showToast(rawResult)
                } else if (data.code != 0) {
                    // 17: the server asks for an SMS verification code
                    if (17 == data.code) {
                        this@LoginFragment.showVerifyDialogWithData(rawResult, erpDbId, username, password)
                    } else {
                        this@LoginFragment.showToast(data.msg)
                    }
                } else {
                    // On success the session goes to encrypted preferences for a later autoLogin
                    // and to ServiceLocator for the running app, and then MainActivity replaces
                    // this screen.
                    this@LoginFragment.saveSession(data)
                    ServiceLocator.instance().saveUser(data)
                    ServiceLocator.instance().saveDb(erpDbId)
                    this@LoginFragment.openActivity(MainActivity::class.java)
                    this@LoginFragment._mActivity.finish()
                }
            }
        }

        OkHttpCanceller.post()
            .url("rest/auth/login")
            .bindLifecycle(viewLifecycleOwner)
            .busyFlag(doingTask)
            .param("sessionid", arguments?.getString("sessionid"))
            .param("nc_token", arguments?.getString("nc_token"))
            .params { map ->
                map["username"] = username
                map["customer"] = erpDbId
                // If agreed is true, the form sends authType ldap, the plain password and
                // encryption "0". Otherwise it sends PasswordEncoder's output with encryption "1".
                if (this.agreed) {
                    map["authType"] = "ldap"
                    map["password"] = password
                    map["encryption"] = "0"
                } else {
                    map["password"] = PasswordEncoder.encode(password)
                    map["encryption"] = "1"
                }
                // Locale lists exist only from API 24, so older versions read the single
                // configuration locale. Either way only the language code, such as "en", is sent.
                if (Build.VERSION.SDK_INT >= 24) {
                    map["X-Locale"] = resources.configuration.locales[0].language
                } else {
                    map["X-Locale"] = resources.configuration.locale.language
                }
                map["scene"] = "ic_login"
                // These copy the verification page's values (arguments from LoginActivity.prepareLogin)
                // placed in the map under other keys; when they are absent the new keys hold null.
                map["sessionId"] = map["sessionid"]
                map["token"] = map["nc_token"]
            }
            .header("Cookie", "_device_id=${deviceId}")
            .tag(this@LoginFragment)
            .execute(responseCallback)
    }

    /**
     * Waits 100 ms, then on the main thread asks the host to show this fragment and reruns login
     * with whatever the fields hold. The host must be a LoginActivity, because it is cast to one.
     */
    fun onDelayedLogin(dialogResult: Int) {
        Flowable.timer(
            100,
            TimeUnit.MILLISECONDS
        ).observeOn(AndroidSchedulers.mainThread()).subscribe({
            (this._mActivity as LoginActivity).showLoginFragment()
            this.login()
        })
    }

    /**
     * Encrypts each session field with the current server URL as the key, turning null into an
     * empty string, and commits synchronously. autoLogin can decrypt these values only while the
     * same server URL is selected.
     */
    private fun saveSession(response: UserEntity) {
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putString("k&s1", ParamBuilder.encrypt(ViewUtils.nullToEmpty(response.getSession()?.user), ApiPaths.serverUrl))
        editor.putString("k&s2", ParamBuilder.encrypt(ViewUtils.nullToEmpty(response.getSession()?.token), ApiPaths.serverUrl))
        editor.putString("k&s3", ParamBuilder.encrypt(ViewUtils.nullToEmpty(response.getSession()?.client), ApiPaths.serverUrl))
        editor.putString("k&s4", ParamBuilder.encrypt(ViewUtils.nullToEmpty(response.getSession()?.db), ApiPaths.serverUrl))
        editor.commit()
    }

    /**
     * Opens a non-cancelable dialog for SMS verification. Only a successful VerifyLoginCallback
     * dismisses it.
     */
    private fun showVerifyDialogWithData(
        rawJson: String,
        tenantId: String,
        username: String,
        password: String
    ) {
        val result = JsonUtils.fromJson(rawJson, BaseResultEntity::class.java)
        val dialogView: View =
            this.layoutInflater.inflate(ResourceIds.LayoutRes2.view_verify_dialog, null)
        val baseContext = this.activity!!
        val dialog: AlertDialog =
            AlertDialog.Builder(baseContext).setView(dialogView).setCancelable(false).show()
        val codeInput = dialogView.findViewById<EditText>(ResourceIds.IdRes.verify)
        val noticeView = dialogView.findViewById<TextView>(ResourceIds.IdRes.notice)
        val noticeFormat = Strings.getString(ResourceIds.StringRes2.send_sms_to_verify)

        // The notice fills the send_sms_to_verify format with the data field of the raw response.
        // Without data the placeholder receives null.
        noticeView.text = String.format(noticeFormat, if (result != null && result.data != null) result.data.toString() else null)
        val sendButton = dialogView.findViewById<Button>(ResourceIds.IdRes.send)
        // Sending a code uses the username currently in the field and the tenant of the current
        // server, not the values the dialog was opened with.
        sendButton.setOnClickListener { view: View? ->
            val progress: ProgressDialog = this.showProgressDialog()
            OkHttpCanceller.createRequest()
                .url("api/rest/verification/send")
                .header("X-user", ViewUtils.textOf(this.usernameInput))
                .header("X-DB", if (this.isTestServer) Config.testTenant else Config.prodTenant)
                .execute(SendCodeCallback(progress, this))
        }

        val loginButton = dialogView.findViewById<Button>(ResourceIds.IdRes.login)
        // An empty code only shows a toast. Otherwise the login is posted again with the original
        // username, password and tenant, and the code travels in the x-params header.
        loginButton.setOnClickListener { view: View? ->
            val code = ViewUtils.textOf(codeInput)
            if (ViewUtils.isEmptyText(code)) {
                this.showToast(ResourceIds.StringRes2.verification_code_cant_be_null)
            } else {
                val progress: ProgressDialog = this.showProgressDialog()
                OkHttpCanceller.post()
                    .url("rest/auth/login")
                    .params { map ->
                        map!!.put("username", username)
                        // Here the password is the raw text and no encryption field is added,
                        // unlike the main login form.
                        map.put("password", password)
                        map.put("customer", tenantId)
                        map.put(
                            "X-Locale",
                            this.getResources().getConfiguration().locale.getLanguage()
                        )
                    }
                    .header("Cookie", "_device_id=${deviceId}")
                    .tag(this)
                    .header("x-params", "{'_verity_code':" + code + "}")
                    .execute(VerifyLoginCallback(progress, this, dialog, tenantId))
            }
        }
    }

    /**
     * Dismisses the progress dialog on every outcome. A successful send shows nothing, and only a
     * null or error result produces a toast.
     */
    internal class SendCodeCallback(
        private val progress: ProgressDialog,
        private val fragment: LoginFragment
    ) : HttpCallback<ResultEntity>() {
        override fun onError(errorMsg: String?) {
            progress.dismiss()
            fragment.showToast(errorMsg)
        }

        override fun onSuccess(data: ResultEntity?, rawResult: String?) {
            progress.dismiss()
            if (data == null) {
                fragment.showToast(rawResult)
            } else if (data.isError) {
                fragment.showToast(data.msg)
            }
        }
    }

    /**
     * Handles the code-verified login. It always dismisses the progress dialog and clears
     * doingTask. On code 0 it closes the dialog and does the same session saving and navigation as
     * a direct login, recording tenantId as the db.
     */
    internal class VerifyLoginCallback(
        private val progress: ProgressDialog,
        private val fragment: LoginFragment,
        private val dialog: AlertDialog,
        private val tenantId: String
    ) : HttpCallback<UserEntity>() {
        override fun onError(errorMsg: String) {
            progress.dismiss()
            fragment.doingTask.set(false)
            fragment.showToast(errorMsg)
        }

        override fun onSuccess(data: UserEntity?, rawResult: String) {
            progress.dismiss()
            fragment.doingTask.set(false)
            if (data == null) {
                fragment.showToast(rawResult)
            } else if (data.code != 0) {
                fragment.showToast(data.msg)
            } else {
                dialog.dismiss()
                fragment.saveSession(data)
                ServiceLocator.instance().saveUser(data)
                ServiceLocator.instance().saveDb(tenantId)
                fragment.openActivity(MainActivity::class.java)
                fragment._mActivity.finish()
            }
        }
    }
}
