/*
 * Builds a dialog's content from a subclass's layout id during onCreate, then hands the view to
 * onViewCreated for wiring.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

/**
 * Dialog whose content is the layout getLayoutId() names; onViewCreated gets the inflated view
 * to look up and wire its children.
 */
abstract class BaseDialog @JvmOverloads constructor(context: Context?, themeResId: Int = 0) : Dialog(context!!, themeResId) {

    abstract fun getLayoutId(): Int

    open fun onViewCreated(view: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(getLayoutId(), null)
        setContentView(view)
        // onViewCreated runs after setContentView, so findViewById on the dialog already works
        // inside it.
        onViewCreated(view)
    }
}
