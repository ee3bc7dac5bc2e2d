/*
 * A progress dialog that keeps an atomic in-use flag, raised when it is shown and cleared when it
 * is dismissed, so callers can check isInUse before reusing it.
 */
package fenladex.xwms.hd.widget

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import fenladex.warehouse.handheld.ResourceIds
import unnamed.BaseDialog

class ProgressDialog(context: Context?) : BaseDialog(context, ResourceIds.StyleRes.dialog_progress) {

    val lock: AtomicBoolean by lazy {
        AtomicBoolean(false)
    }

    override fun getLayoutId(): Int {
        return ResourceIds.LayoutRes2.view_circularprogress
    }

    override fun dismiss() {
        // The flag is cleared on every dismiss, so a dialog that was closed never reports itself
        // as in use.
        super.dismiss()
        unlock()
    }

    fun isInUse(): Boolean {
        return lock.get()
    }

    fun markInUse() {
        lock.set(true)
    }

    fun unlock() {
        lock.set(false)
    }

    override fun show() {
        super.show()
        if (!isInUse()) {
            markInUse()
        }
    }
}
