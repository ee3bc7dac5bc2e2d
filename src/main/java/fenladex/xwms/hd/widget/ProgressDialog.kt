package fenladex.xwms.hd.widget

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import fenladex.warehouse.handheld.ResourceIds
import unnamed.BaseDialog

class ProgressDialog(context: Context?) : BaseDialog(context, ResourceIds.StyleRes.dialog_progress) {

    val lock: AtomicBoolean by lazy {
        AtomicBoolean(false)
    }

    override fun getLayoutResId(): Int {
        return ResourceIds.LayoutRes.view_circularprogress
    }

    override fun dismiss() {
        super.dismiss()
        unlock()
    }

    fun isLocked(): Boolean {
        return lock.get()
    }

    fun lock() {
        lock.set(true)
    }

    fun unlock() {
        lock.set(false)
    }

    override fun show() {
        super.show()
        if (!isLocked()) {
            lock()
        }
    }
}
