/*
 * Decides whether login may start by checking runtime permissions, and offers a second route
 * through the system settings when they are denied. initViews starts the check; login goes ahead
 * at once below Android M or when nothing is missing, and otherwise the missing permissions are
 * requested with code 0. onRequestPermissionsResult either proceeds or shows perDialog. The dialog
 * sends the user to the app's settings page and sets back2requestPermission. onResume then turns
 * it into a continue prompt whose press re-checks and either opens the login fragment or finishes.
 * Back presses need a second press within two seconds to exit.
 */
package fenladex.xwms.hd.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.SupportFragmentActivity
import unnamed.Strings

class LoginActivity : SupportFragmentActivity() {
    /**
     * Built once, on first show; the positive button does one of two things depending on
     * back2requestPermission.
     */
    private val perDialog: AlertDialog by lazy {
        AlertDialog.Builder(this)
            .setMessage(R.string.request_perimission_desc)
            .setNegativeButton(R.string.cancle) { d, _ ->
                d.dismiss()
                this@LoginActivity.finish()
            }
            .setPositiveButton(R.string.setting) { d, _ ->
                if (back2requestPermission) {
                    back2requestPermission = false
                    d.dismiss()
                    // The user may still have left something denied in settings; null means
                    // nothing is missing.
                    if (getMissingPermissions() != null) {
                        this@LoginActivity.showToast(R.string.insufficient_permissions_to_continue)
                        this@LoginActivity.closeActivity()
                    } else {
                        this@LoginActivity.proceedToLogin()
                    }
                } else {
                    // Opens this app's details page in system settings; the flag makes onResume
                    // show the continue variant on return.
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.parse("package:$packageName")
                    })
                    back2requestPermission = true
                }
            }
            .setCancelable(false)
            .create()
    }
    /**
     * Shared between the dialog and onResume: set when leaving for settings, cleared when continue
     * is pressed.
     */
    private var back2requestPermission: Boolean = false

    @SuppressLint("InlinedApi")
    private fun getMissingPermissions(): Array<String>? {
        val missed = mutableListOf<String>()
        val required = mutableListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_NETWORK_STATE
        )
        // BLUETOOTH_CONNECT is required only on Android 12 (S) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            required.add(
                Manifest.permission.BLUETOOTH_CONNECT
            )
        }
        required.forEach {
            if (ContextCompat.checkSelfPermission(
                    this@LoginActivity,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                missed.add(it)
            }
        }
        // Null, not an empty array, means nothing missing; for example, with only CAMERA denied
        // the result is arrayOf(CAMERA).
        return if (missed.size > 0) {
            missed.toTypedArray()
        } else {
            null
        }
    }

    private fun closeActivity() {
        this@LoginActivity.finish()
    }

    private fun proceedToLogin() {
        showLoginFragment()
    }

    /**
     * Returns false at the first DENIED entry; an empty grantResults array counts as all granted.
     */
    private fun allGranted(grantResults: IntArray): Boolean {
        grantResults.forEach {
            if (it == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    private fun requestPermissionsIfNeeded() {
        // Below API 23 permissions are granted at install, so login starts and the method returns;
        // the inner if-expression yields true only in that case.
        if (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                proceedToLogin()
                true
            } else {
                false
            }) {
            return
        }
        getMissingPermissions().let {
            if (it == null) {
                proceedToLogin()
            } else {
                // Request code 0 is the one onRequestPermissionsResult checks for.
                ActivityCompat.requestPermissions(this@LoginActivity, it, 0)
            }
        }
    }

    fun showLoginFragment() {
        loadRootFragment(LoginFragment::class.java)
    }

    fun showVerifyFragment() {
        loadRootFragment(VerifyFragment::class.java)
    }

    // 验证页完成后回到登录页, 带上验证页给的 sessionid 与 nc_token 重新登录.
    fun prepareLogin(sessionid: String?, ncToken: String?) {
        val args = Bundle().apply { putString("sessionid", sessionid); putString("nc_token", ncToken) }
        loadRootFragmentWithArgs(LoginFragment::class.java, args)
        // Safe call: if no LoginFragment is found, no delayed login runs.
        findManagedFragment(LoginFragment::class.java)?.onDelayedLogin(0)
    }

    override fun initViews() {
        requestPermissionsIfNeeded()
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    /**
     * Time of the back press that armed the exit; 0 makes the first press always arm.
     */
    private var quitTime: Long = 0
    override fun onBackPressed() {
        val current = System.currentTimeMillis()
        var quit = true
        // Example: a press at 10,000 ms arms, since 10,000 − 0 > 2,000; a press at 11,500 ms is
        // within 2,000 and quits; a press at 13,000 ms would instead re-arm.
        if (current - quitTime > 2000) {
            quit = false
            quitTime = current
        }
        if (quit) {
            this.finish()
            // After finishing the activity, the whole process is ended.
            System.exit(0)
        } else {
            showToast(R.string.press_onece_more_to_exit)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Any other request code, or any single denial, leads to the dialog.
        if (requestCode == 0 && allGranted(grantResults)) {
            proceedToLogin()
        } else {
            perDialog.show()
        }
    }

    override fun onResume() {
        super.onResume()
        if (back2requestPermission) {
            // Positive becomes continue and negative is hidden, so the dialog can only be left
            // through the re-check branch.
            perDialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(R.string._continue)
            perDialog.getButton(AlertDialog.BUTTON_NEGATIVE).visibility = View.GONE
            perDialog.setMessage(Strings.getString(R.string.setting_complete_and_continue))
            perDialog.show()
        }
    }
}
