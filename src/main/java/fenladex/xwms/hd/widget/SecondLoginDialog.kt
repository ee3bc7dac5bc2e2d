/*
 * Builds a dialog in which a second user, who must differ from the session user, enters a name and
 * password for the server to check at wms/rf/login/checkUserForSecond. Accepted credentials are
 * stored under ReceiptKeys.secondUser and secondPassword and prefilled the next time the dialog
 * shows; the clear button removes them. Pressing Enter moves focus from the name to the password,
 * and from the password to submitting. creat only returns the dialog, so the caller must show it.
 */
package fenladex.xwms.hd.widget

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import fenladex.warehouse.handheld.ResourceIds
import fenladex.xwms.hd.entity.ResultEntity
import unnamed.OkHttpCanceller
import unnamed.ReceiptKeys
import unnamed.HttpCallback
import unnamed.ServiceLocator
import unnamed.ViewUtils
import unnamed.setOnEnterListener
import unnamed.ToastUtil

class SecondLoginDialog {

    fun creat(ctxt: Context): AlertDialog {
        val inflater = LayoutInflater.from(ctxt)
        val view = inflater.inflate(ResourceIds.LayoutRes2.view_secondray_qcer_input, null)
        val user = view.findViewById<EditText>(ResourceIds.IdRes.user)
        val pwd = view.findViewById<EditText>(ResourceIds.IdRes.pwd)
        val btn = view.findViewById<Button>(ResourceIds.IdRes.login)
        pwd.setTransformationMethod(PasswordTransformationMethod.getInstance())
        val dialog = AlertDialog.Builder(ctxt).setView(view).create()
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false)
        // Clearing forgets the stored second-login credentials
        view.findViewById<Button>(ResourceIds.IdRes.clear).setOnClickListener {
            ServiceLocator.instance().put(ReceiptKeys.secondUser, null)
            ServiceLocator.instance().put(ReceiptKeys.secondPassword, null)
            dialog.dismiss()
        }
        // A blank name keeps focus on the name field. A name equal to the session user is rejected
        // and cleared. Any other name moves focus to the password.
        user.setOnEnterListener {
            val text = ViewUtils.textOf(user)
            if (!text.isNullOrBlank()) {
                val sessionUser = ServiceLocator.instance().currentUser()?.session?.user
                if (text == sessionUser) {
                    ToastUtil.instance.show(ResourceIds.StringRes2.cannot_be_the_current_user)
                    user.setText("")
                    focusEditText(user)
                    return@setOnEnterListener
                }
                focusEditText(pwd)
            } else {
                focusEditText(user)
            }
        }
        // Prefill the last accepted credentials when the dialog appears
        dialog.setOnShowListener {
            val savedUser = ServiceLocator.instance().get(ReceiptKeys.secondUser) as String?
            user.setText(savedUser)
            if (!savedUser.isNullOrBlank()) {
                focusEditText(pwd)
                val savedPwd = ServiceLocator.instance().get(ReceiptKeys.secondPassword) as String?
                pwd.setText(savedPwd)
                if (!savedPwd.isNullOrBlank()) {
                    pwd.setSelection(savedPwd!!.length)
                }
            } else {
                focusEditText(user)
                pwd.setText("")
            }
        }
        pwd.setOnEnterListener { btn.callOnClick() }
        // One progress dialog serves every attempt in this dialog, and it is dismissed in both
        // callbacks.
        val p1 = ProgressDialog(ctxt)
        btn.setOnClickListener {
            val userName = ViewUtils.textOf(user)
            val password = pwd.text.toString()
            if (userName.isNullOrBlank()) {
                ToastUtil.instance.show(ResourceIds.StringRes2.can_not_be_null)
                focusEditText(user)
                return@setOnClickListener
            }
            if (password.isNullOrBlank()) {
                ToastUtil.instance.show(ResourceIds.StringRes2.can_not_be_null)
                focusEditText(pwd)
                return@setOnClickListener
            }
            // Repeats the session-user check from the Enter handler because the button can be
            // pressed without pressing Enter on the name first.
            val sessionUser = ServiceLocator.instance().currentUser()?.session?.user
            if (userName == sessionUser) {
                ToastUtil.instance.show(ResourceIds.StringRes2.cannot_be_the_current_user)
                user.setText("")
                focusEditText(user)
                return@setOnClickListener
            }
            // Both fields are emptied before the request, so after any failure the user types both
            // again, with focus back on the name.
            user.setText("")
            pwd.setText("")
            p1.show()
            OkHttpCanceller.createRequest()
                .url("wms/rf/login/checkUserForSecond")
                .param("user", userName)
                .param("password", password)
                .execute(object : HttpCallback<ResultEntity>() {

                    override fun onError(msg: String?) {
                        p1.dismiss()
                        ToastUtil.instance.show(msg)
                        focusEditText(user)
                    }

                    override fun onSuccess(result: ResultEntity?, msg: String?) {
                        p1.dismiss()
                        // A null result shows msg, and an error result shows its own msg. Only a
                        // non-error result closes the dialog and saves the name and password for
                        // the next prefill.
                        if (result == null) {
                            ToastUtil.instance.show(msg)
                            focusEditText(user)
                            return
                        }
                        if (result.isError) {
                            ToastUtil.instance.show(result.msg)
                            focusEditText(user)
                        } else {
                            dialog.dismiss()
                            ServiceLocator.instance().put(ReceiptKeys.secondUser, userName)
                            ServiceLocator.instance().put(ReceiptKeys.secondPassword, password)
                        }
                    }
                })
        }
        return dialog
    }

    private fun focusEditText(et: EditText?) {
        // Ignores null, and skips requestFocus when the field already has focus.
        et ?: return
        if (et.hasFocus()) {
            return
        }
        et.requestFocus()
    }
}
