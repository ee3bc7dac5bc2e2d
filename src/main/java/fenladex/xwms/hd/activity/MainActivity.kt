/*
 * Runs the main screen after login: two bottom tabs, warehouse selection, the user label, the app
 * update check and spoken menu commands. initViews loads the warehouse list, picks one with
 * selectWarehouse, stores it in ServiceLocator and then shows a tab through updateTabs. The
 * companion state (selected tab, current warehouse, foreground flag) is shared by every instance
 * and is read from outside the activity. onResume registers the voice handler and starts Timer, or
 * exits the process once an update apk has been handed to the installer. Logout and a missing user
 * both end in clearSessionAndGoLogin.
 */
package fenladex.xwms.hd.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import org.json.JSONObject
import java.io.File
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.AIBase
import fenladex.xwms.hd.base.SupportFragmentActivity
import fenladex.xwms.hd.entity.MenuEntity
import fenladex.xwms.hd.entity.ResultEntity
import fenladex.xwms.hd.entity.UserDetailEntity
import fenladex.xwms.hd.entity.WareHouseEntity
import fenladex.xwms.hd.fragments.UserInfoF
import fenladex.xwms.hd.fragments.YewuF
import fenladex.xwms.hd.global.Config
import fenladex.xwms.hd.global.WmsApplication
import fenladex.xwms.hd.net.DownloadManager
import fenladex.xwms.hd.utils.Timer
import unnamed.ApiPaths
import unnamed.AppConstants
import unnamed.FileUtils
import unnamed.HttpCallback
import unnamed.JsonUtils
import unnamed.ListenerRegistry
import unnamed.LoginState
import unnamed.OkHttpCanceller
import unnamed.Pinyin
import unnamed.ServiceLocator
import unnamed.StatsReporter
import unnamed.Strings
import unnamed.ViewUtils

class MainActivity : SupportFragmentActivity(), View.OnClickListener {

    /**
     * Companion fields outlive any single activity instance, so the chosen tab and warehouse
     * survive recreation of the screen.
     */
    companion object {
        var yewuSelected = true
        var currentWarehouse: WareHouseEntity? = null
        // 主界面不在前台(已打开其他功能)时为忙, 忽略菜单快捷事件.
        private var inForeground = false
        /**
         * Returns true before the first onResume and after every onPause, so menu shortcuts are
         * ignored until the screen is actually resumed.
         */
        fun isBusy(): Boolean = !inForeground
    }

    private lateinit var yewuIcon: ImageView
    private lateinit var yewuText: TextView
    private lateinit var wodeIcon: ImageView
    private lateinit var wodeText: TextView
    private var apkDownloaded = false

    /**
     * The getter below builds a new handler on every read, and lazy keeps the first one, so each
     * activity registers one stable AIBase in onResume.
     */
    val aiBase: AIBase by lazy { aiBaseInstance }

    private val aiBaseInstance: AIBase get() = object : AIBase() {
        override fun getLayoutId(): Int {
            TODO("Not yet implemented")
        }

        override fun handleCommand(voiceText: String) {
            // The branches test for upper-case syllable strings in a fixed order, so the first
            // match wins. For example, text containing both SHOUHUO and QUXIAO dispatches the
            // cancel-receipt event, while text containing SHANGJIA and CHUKU dispatches quick
            // putaway.
            var cmd = Pinyin.normalize(voiceText) + "T&T&X"

            // Every branch, including the fallback, copies currentCommand into lastCommand before
            // it acts.
            if (cmd.contains("SHOUHUO") || cmd.contains("RUKU")) {
                lastCommand = currentCommand
                showMessage(Strings.getString(R.string.haode))
                if (cmd.contains("QUXIAO"))
                    ListenerRegistry.dispatchEvent(AppConstants.MENU_CANCEL_RECEIPT)
                else
                    ListenerRegistry.dispatchEvent(AppConstants.MENU_RECEIPT)
            } else if (cmd.contains("JIANHUO")) {
                lastCommand = currentCommand
                showMessage(Strings.getString(R.string.haode))
                // Picking becomes multi-owner picking only when HUOZHU also appears; otherwise the
                // plain picking event is sent.
                if (cmd.contains("HUOZHU"))
                    ListenerRegistry.dispatchEvent(AppConstants.MENU_MULTI_OWNER_PICK)
                else
                    ListenerRegistry.dispatchEvent(AppConstants.MENU_PICKING)
            } else if (cmd.contains("SHANGJIA")) {
                lastCommand = currentCommand
                showMessage(Strings.getString(R.string.haode))
                ListenerRegistry.dispatchEvent(AppConstants.MENU_QUICK_PUTAWAY)
            } else if (cmd.contains("CHUKU")) {
                lastCommand = currentCommand
                showMessage(Strings.getString(R.string.haode))
                ListenerRegistry.dispatchEvent(AppConstants.MENU_QUICK_SHIPMENT)
            } else if (cmd.contains("BUHUO")) {
                lastCommand = currentCommand
                showMessage(Strings.getString(R.string.haode))
                ListenerRegistry.dispatchEvent(AppConstants.MENU_REPLENISHMENT)
            } else if (cmd.contains("YIKU")) {
                lastCommand = currentCommand
                showMessage(Strings.getString(R.string.haode))
                ListenerRegistry.dispatchEvent(AppConstants.MENU_STOCK_TRANSFER)
            } else if (cmd.contains("YEWU")) {
                lastCommand = currentCommand
                showMessage(Strings.getString(R.string.haode))
                selectYewuTab()
            } else if (cmd.contains("WODE")) {
                lastCommand = currentCommand
                showMessage(Strings.getString(R.string.haode))
                selectWodeTab()
            } else if (cmd.contains("TUICHU")) {
                lastCommand = currentCommand
                showMessage(Strings.getString(R.string.haode))
                // A spoken exit runs the same network logout as the rest of the screen, so the
                // user always ends up on the login page.
                logout()
            } else {
                lastCommand = currentCommand
                // When no keyword matches, the user is asked to say the command again and nothing
                // is dispatched.
                showMessage("我没理解你所说的，请重述一遍")
            }
        }

        override fun shouldIntercept(): Boolean = false
    }

    /**
     * Despite its name, this dark colour is applied to the tab label that is not selected.
     */
    private val selectedColor = Color.parseColor("#171a1d")
    /**
     * Caches the warehouses from the first successful fetch. Later loadWarehouses calls reuse it
     * without a request.
     */
    private val warehouseList: MutableList<WareHouseEntity> by lazy { ArrayList() }

    // 按屏幕方向构建业务菜单, 未登录则清理会话并跳转登录.
    fun loadMenu(func: (List<MenuEntity>) -> Unit) {
        // Without a logged-in user the callback is never called, and the session is cleared before
        // going to the login screen.
        val userName = ServiceLocator.instance().currentUser()?.session?.user
        if (ViewUtils.isEmptyText(userName)) {
            clearSessionAndGoLogin()
            return
        }
        // The list always has 12 entries. In portrait, print_box_label follows receipt; in
        // landscape, multi_owner_pick follows picking instead. The other entries keep this order
        // in both cases.
        val landscape = isLandscape()
        val menus = ArrayList<MenuEntity>()
        menus.add(MenuEntity().also { it.id = "receipt"; it.name = Strings.getString(R.string.receipt) })
        if (!landscape) menus.add(MenuEntity().also { it.id = "print_box_label"; it.name = Strings.getString(R.string.print_box_label) })
        menus.add(MenuEntity().also { it.id = "blindReceipt"; it.name = Strings.getString(R.string.blind_receipt) })
        menus.add(MenuEntity().also { it.id = "cancle_receipt"; it.name = Strings.getString(R.string.cancle_receipt) })
        menus.add(MenuEntity().also { it.id = "quick_putaway"; it.name = Strings.getString(R.string.quick_putaway) })
        menus.add(MenuEntity().also { it.id = "quick_shipment"; it.name = Strings.getString(R.string.quick_shipment) })
        menus.add(MenuEntity().also { it.id = "picking"; it.name = Strings.getString(R.string.picking) })
        if (landscape) menus.add(MenuEntity().also { it.id = "multi_owner_pick"; it.name = Strings.getString(R.string.multi_owner_pick) })
        menus.add(MenuEntity().also { it.id = "replenishment"; it.name = Strings.getString(R.string.replenishment) })
        menus.add(MenuEntity().also { it.id = "stock_transfer"; it.name = Strings.getString(R.string.stock_transfer) })
        menus.add(MenuEntity().also { it.id = "stage"; it.name = Strings.getString(R.string.stage) })
        menus.add(MenuEntity().also { it.id = "load"; it.name = Strings.getString(R.string.load) })
        menus.add(MenuEntity().also { it.id = "cancelOrder"; it.name = Strings.getString(R.string.cancelOrder) })
        func(menus)
    }

    // 获取当前用户可用的仓库列表, 已缓存则直接回调.
    fun loadWarehouses(func: (List<WareHouseEntity>) -> Unit) {
        // The lock covers only the cache check and the request start. The HTTP callback fills the
        // list later, outside the lock, so two calls made before the first response can both send
        // a request.
        synchronized(warehouseList) {
            if (warehouseList.isEmpty()) {
                val userName = ServiceLocator.instance().currentUser()?.session?.user
                if (ViewUtils.isEmptyText(userName)) {
                    // Unlike loadMenu, this path opens the login screen without clearing the
                    // stored session, and func is not called.
                    openActivity(LoginActivity::class.java)
                    finish()
                } else {
                    OkHttpCanceller.get().url("wms/rf/login/getWarehouseList/" + userName)
                        .tag(progressDialog)
                        .execute(
                            object : HttpCallback<List<WareHouseEntity>?>() {
                                override fun onError(result: String?) {
                                    showLongToast(result)
                                }

                                override fun onSuccess(datas: List<WareHouseEntity>?, result: String?) {
                                    // A body of exactly "[]" means the user has no warehouse
                                    // rights. The cache stays empty and func is not called, so the
                                    // next call fetches again.
                                    if (result == "[]") {
                                        showLongToast(R.string.lack_warehouse_permissions)
                                    } else if (!datas.isNullOrEmpty()) {
                                        warehouseList.clear()
                                        warehouseList.addAll(datas)
                                        func(datas)
                                    } else {
                                        // An empty or unparsed list is read as a ResultEntity to
                                        // show its msg; if that parse throws, the raw body is
                                        // shown instead.
                                        try {
                                            val resultEntity = JsonUtils.fromJson(
                                                result,
                                                ResultEntity::class.java,
                                            )
                                            showLongToast(resultEntity.msg)
                                        } catch (e: Exception) {
                                            showLongToast(result)
                                        }
                                    }
                                }

                                // Fills py with the initials of each warehouse name, using "" when
                                // the name is null.
                                override fun onParse(datas: List<WareHouseEntity>?) {
                                    if (datas != null) {
                                        for (wareHouseEntity in datas) {
                                            val name = wareHouseEntity.name ?: ""
                                            wareHouseEntity.py = Pinyin.initials(name)
                                        }
                                    }
                                }
                            },
                        )
                }
            } else {
                func(warehouseList)
            }
        }
    }

    // 查询用户姓名, 无结果时回调用户名.
    fun loadUserName(user: String, c: (String) -> Unit) {
        // The name is fetched by user id. On error only a toast is shown and c is never called, so
        // the caller's label stays as it was.
        OkHttpCanceller.get().url("rest/cbt/ttx_user/" + user)
            .tag(progressDialog)
            .execute(object : HttpCallback<UserDetailEntity?>() {
                override fun onError(result: String?) {
                    showLongToast(result)
                }

                override fun onSuccess(userInfo: UserDetailEntity?, result: String?) {
                    if (userInfo != null) {
                        val name = userInfo.name
                        if (name != null && name.isNotEmpty()) {
                            c(name)
                            return
                        }
                    }
                    // Reached when the entity is null or its name is empty, so the caller still
                    // gets a label (the raw user id).
                    c(user)
                }
            })
    }

    private fun updateTabs() {
        // Icons and colours are set first, then the stack is popped to the fragment for the
        // selected tab.
        if (yewuSelected) {
            yewuIcon.setImageResource(R.drawable.yewu_select)
            wodeIcon.setImageResource(R.drawable.my_default)
            yewuText.setTextColor(ContextCompat.getColor(this, R.color.select_color))
            wodeText.setTextColor(selectedColor)
        } else {
            yewuIcon.setImageResource(R.drawable.yewu_default)
            wodeIcon.setImageResource(R.drawable.my_select)
            yewuText.setTextColor(selectedColor)
            wodeText.setTextColor(ContextCompat.getColor(this, R.color.select_color))
        }
        if (yewuSelected) {
            popToFragment(YewuF::class.java)
        } else {
            popToFragment(UserInfoF::class.java)
        }
    }

    // 优先匹配当前仓库, 其次本地保存的仓库 code, 最后默认仓库; 都没有则回调 null.
    fun selectWarehouse(l: List<WareHouseEntity>, func: (WareHouseEntity?) -> Unit) {
        val current = currentWarehouse
        // With a warehouse already chosen, every isDefault flag is cleared and only the warehouse
        // with the same code is marked. If none matches, all flags stay false and null is passed.
        if (current != null) {
            for (wareHouseEntity in l) {
                wareHouseEntity.isDefault = false
            }
            for (wareHouseEntity in l) {
                if (wareHouseEntity.code == current.code) {
                    wareHouseEntity.isDefault = true
                    func(wareHouseEntity)
                    return
                }
            }
            func(null)
        } else {
            // With no current warehouse, the code saved in preferences wins over the server's
            // default flag. Example: list [A(default), B] with saved code "B" gives B; with
            // nothing saved it gives A; with no default and no match it gives null.
            val wareHouseCode = getSharedPreferences("config", Context.MODE_PRIVATE)
                .getString("k&s5", "")
            if (!wareHouseCode.isNullOrEmpty()) {
                for (eachWare in l) {
                    if (wareHouseCode == eachWare.code) {
                        func(eachWare)
                        return
                    }
                }
            }
            for (eachWare in l) {
                if (eachWare.isDefault) {
                    func(eachWare)
                    return
                }
            }
            func(null)
        }
    }

    // 比对 versionCode, 有更新时弹窗提示, 取消则退出应用.
    private fun checkUpdate() {
        try {
            // The installed versionCode goes in the URL path. The reply is the file name of a
            // newer apk, or an empty body when there is no update.
            val versionCode = packageManager.getPackageInfo(packageName, 0).versionCode
            OkHttpCanceller.get().url("wms/rf/apk/download/" + versionCode)
                .tag(progressDialog)
                .execute(object : HttpCallback<String?>() {
                    // Failures of the update check are ignored and the screen keeps working.
                    override fun onError(result: String?) {}

                    override fun onSuccess(data: String?, result: String?) {
                        if (ViewUtils.isEmptyText(result)) return
                        // A JSON-quoted body such as "\"a.apk\"" is reduced to a.apk before use.
                        val fileName = if (result!!.startsWith("\"") && result.endsWith("\"")) {
                            result.substring(1, result.length - 1)
                        } else result
                        if (fileName.isEmpty()) return
                        // The dialog cannot be dismissed. The user must either download the update
                        // or let the process exit.
                        AlertDialog.Builder(this@MainActivity)
                            .setTitle(R.string.findUpdate)
                            .setCancelable(false)
                            .setPositiveButton(
                                Strings.getString(R.string.update),
                            ) { dialog, _ ->
                                dialog.dismiss()
                                downloadApk(fileName)
                            }
                            .setNegativeButton(
                                Strings.getString(R.string.cancle),
                            ) { dialog, _ ->
                                dialog.dismiss()
                                System.exit(0)
                            }
                            .show()
                    }

                    // Returns the raw body unchanged, so onSuccess gets the plain string and no
                    // JSON parsing is done.
                    override fun transform(result: String?): String? = result
                })
        } catch (e: Exception) {
        }
    }

    // 下载 wms-update.apk, 完成后安装.
    private fun downloadApk(fileName: String) {
        if (ViewUtils.isEmptyText(fileName)) return
        val progress = showProgressDialog()
        // The download always goes to the same file name, so each new download replaces the
        // previous one.
        val apkFile = FileUtils.getFile("wms-update.apk")
        if (apkFile == null) {
            showLongToast(R.string.file_creat_error)
            progress.dismiss()
        } else {
            val url = ApiPaths.serverUrl + "mongo/file/download/apk/" + fileName
            // A null exception means success. The file is still checked for existence before the
            // installer is opened.
            DownloadManager.download(url, apkFile) { throwable: Exception? ->
                progress.dismiss()
                if (throwable == null) {
                    if (apkFile.exists()) {
                        openApk(apkFile)
                    } else {
                        showLongToast(R.string.file_creat_error)
                    }
                } else {
                    showLongToast(throwable.message)
                }
            }
        }
    }

    // 唤起系统安装器安装 apk, 返回时据此标记退出应用.
    private fun openApk(apkFile: File) {
        // Set before the installer starts. When the user comes back, onResume sees it and exits
        // the process.
        apkDownloaded = true
        if (Build.VERSION.SDK_INT >= 24) {
            val uri = FileProvider.getUriForFile(this, "fenladex.xwms.hd.fileprovider", apkFile)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            startActivity(intent)
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_custom_f_container_main

    // 只保留 parent 为 "pad" 的菜单.
    fun filterPadMenus(list: List<MenuEntity>): List<MenuEntity> =
        list.filter { it.parent == "pad" }

    // 底部 tab, 仓库选择, 用户信息, 检查更新.
    override fun initViews() {
        yewuIcon = findViewById(R.id.yewu)
        yewuText = findViewById(R.id.tv_yewu)
        wodeIcon = findViewById(R.id.wode)
        wodeText = findViewById(R.id.tv_wode)
        yewuIcon.setOnClickListener { selectYewuTab() }
        yewuText.setOnClickListener { selectYewuTab() }
        wodeText.setOnClickListener { selectWodeTab() }
        wodeIcon.setOnClickListener { selectWodeTab() }

        // With no warehouse the Yewu tab is switched off and Wode is shown. Otherwise the pick
        // auto-next config is reset, ServiceLocator is cleared and the chosen warehouse code is
        // stored as {"warehouse": code}, in that order, before the tabs are drawn.
        loadWarehouses { wareHouseEntityList ->
            selectWarehouse(wareHouseEntityList) { wareHouseEntity ->
                currentWarehouse = wareHouseEntity
                if (wareHouseEntity == null) {
                    yewuSelected = false
                    updateTabs()
                } else {
                    Config.resetPickAutoNext()
                    Config.checkPickAutoNext(null) { }
                    ServiceLocator.instance().clear()
                    ServiceLocator.instance().setWarehouseJson(
                        JSONObject(mapOf("warehouse" to wareHouseEntity.code)).toString(),
                    )
                    updateTabs()
                }
            }
        }

        // An empty string is used when no user is logged in; the label reads "user ( name )".
        val user = ServiceLocator.instance().currentUser()?.session?.user ?: ""
        loadUserName(user) { userName ->
            findViewById<TextView>(R.id.userInfo)?.text = "$user ( $userName )"
        }
        checkUpdate()
        StatsReporter.start()
    }

    override fun shouldApplyLayout(): Boolean = false

    // 停止 timer -> GET logout -> 清 session -> LoginActivity, 失败也走登录.
    fun logout() {
        // Timer is stopped first. Both the success and the error callback clear the session, so a
        // failed logout request still returns to login.
        Timer.stop()
        OkHttpCanceller.get().url("rest/auth/logout")
            .tag(progressDialog)
            .execute(object : HttpCallback<String?>() {
                override fun onError(result: String?) {
                    clearSessionAndGoLogin()
                }

                override fun onSuccess(data: String?, result: String?) {
                    clearSessionAndGoLogin()
                }

                override fun transform(result: String?): String? = result
            })
    }

    private fun selectWodeTab() {
        // Only a change of tab triggers updateTabs, so tapping the current tab does not pop the
        // fragment stack again.
        if (yewuSelected) {
            yewuSelected = false
            updateTabs()
        }
    }

    private fun selectYewuTab() {
        if (!yewuSelected) {
            yewuSelected = true
            updateTabs()
        }
    }

    private fun clearSessionAndGoLogin() {
        // commit writes the blanked keys synchronously, before the login screen is started and
        // this activity finishes.
        WmsApplication.instance.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
            .putString("k&s2", "")
            .putString("k&s3", "")
            .commit()
        // The stored user is set to null and ServiceLocator is cleared, so other screens that read
        // the current user find none.
        ServiceLocator.instance().saveUser(null)
        ServiceLocator.instance().clear()
        openActivity(LoginActivity::class.java)
        finish()
    }

    override fun onResume() {
        super.onResume()
        inForeground = true
        // Makes this activity's handler the current voice target every time the screen comes back
        // to the front.
        AIBase.setCurrent(aiBase)
        // After a login expiry, ServiceLocator is cleared and the flag is reset, so this happens
        // once per expiry.
        if (LoginState.isExpired) {
            ServiceLocator.instance().clear()
            LoginState.reset()
        }
        // Returning from the installer after an update download ends the process instead of
        // restarting Timer.
        if (!apkDownloaded) {
            Timer.start()
        } else {
            finish()
            System.exit(0)
        }
    }

    override fun onPause() {
        // The flag is cleared before super.onPause, so isBusy is already true while the pause is
        // still running.
        inForeground = false
        super.onPause()
    }

    private fun isLandscape(): Boolean {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val screenSize = Point()
        windowManager.defaultDisplay.getSize(screenSize)
        // Compares the display's width and height in pixels. A square display counts as portrait.
        return screenSize.x > screenSize.y
    }
}
