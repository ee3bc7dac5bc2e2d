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
import unnamed.ResultCallback
import unnamed.ServiceLocator
import unnamed.TextUtil
import unnamed.Toaster

class SecondLoginDialog {

    fun creat(ctxt: Context): AlertDialog {
        val inflater = LayoutInflater.from(ctxt)
        val view = inflater.inflate(ResourceIds.LayoutRes.view_secondray_qcer_input, null)
        val user = view.findViewById<EditText>(ResourceIds.IdRes.user)
        val pwd = view.findViewById<EditText>(ResourceIds.IdRes.pwd)
        val btn = view.findViewById<Button>(ResourceIds.IdRes.login)
        pwd.setTransformationMethod(PasswordTransformationMethod.getInstance())
        val dialog = AlertDialog.Builder(ctxt).setView(view).create()
        dialog.setCanceledOnTouchOutside(false)
        // Clearing forgets the stored second-login credentials
        view.findViewById<Button>(ResourceIds.IdRes.clear).setOnClickListener {
            ServiceLocator.store().put(ReceiptKeys.secondUser, null)
            ServiceLocator.store().put(ReceiptKeys.secondPassword, null)
            dialog.dismiss()
        }
        TextUtil.onTextChanged(user) {
            val text = TextUtil.trimmedText(user)
            if (!TextUtil.isBlankText(text)) {
                val sessionUser = ServiceLocator.store().currentUser()?.session?.user
                if (text == sessionUser) {
                    Toaster.showRes(ResourceIds.StringRes.cannot_be_the_current_user)
                    user.setText("")
                    focusEditText(user)
                    return@onTextChanged
                }
                focusEditText(pwd)
            } else {
                focusEditText(user)
            }
        }
        // Prefill the last accepted credentials when the dialog appears
        dialog.setOnShowListener {
            val savedUser = ServiceLocator.store().get(ReceiptKeys.secondUser) as String?
            user.setText(savedUser)
            if (!TextUtil.isBlankText(savedUser)) {
                focusEditText(pwd)
                val savedPwd = ServiceLocator.store().get(ReceiptKeys.secondPassword) as String?
                pwd.setText(savedPwd)
                if (!TextUtil.isBlankText(savedPwd)) {
                    pwd.setSelection(savedPwd!!.length)
                }
            } else {
                focusEditText(user)
                pwd.setText("")
            }
        }
        TextUtil.onTextChanged(pwd) { btn.callOnClick() }
        val p1 = ProgressDialog(ctxt)
        btn.setOnClickListener {
            val userName = TextUtil.trimmedText(user)
            val password = pwd.text.toString()
            if (TextUtil.isBlankText(userName)) {
                Toaster.showRes(ResourceIds.StringRes.can_not_be_null)
                focusEditText(user)
                return@setOnClickListener
            }
            if (TextUtil.isBlankText(password)) {
                Toaster.showRes(ResourceIds.StringRes.can_not_be_null)
                focusEditText(pwd)
                return@setOnClickListener
            }
            val sessionUser = ServiceLocator.store().currentUser()?.session?.user
            if (userName == sessionUser) {
                Toaster.showRes(ResourceIds.StringRes.cannot_be_the_current_user)
                user.setText("")
                focusEditText(user)
                return@setOnClickListener
            }
            user.setText("")
            pwd.setText("")
            p1.show()
            OkHttpCanceller.request()
                .url("wms/rf/login/checkUserForSecond")
                .param("user", userName)
                .param("password", password)
                .enqueue(object : ResultCallback<ResultEntity>() {

                    override fun onError(msg: String?) {
                        p1.dismiss()
                        Toaster.showText(msg)
                        focusEditText(user)
                    }

                    override fun onResult(result: ResultEntity?, msg: String?) {
                        p1.dismiss()
                        if (result == null) {
                            Toaster.showText(msg)
                            focusEditText(user)
                            return
                        }
                        if (result.isError) {
                            Toaster.showText(result.msg)
                            focusEditText(user)
                        } else {
                            dialog.dismiss()
                            ServiceLocator.store().put(ReceiptKeys.secondUser, userName)
                            ServiceLocator.store().put(ReceiptKeys.secondPassword, password)
                        }
                    }
                })
        }
        return dialog
    }

    private fun focusEditText(et: EditText?) {
        et ?: return
        if (et.hasFocus()) {
            return
        }
        et.requestFocus()
    }
}
