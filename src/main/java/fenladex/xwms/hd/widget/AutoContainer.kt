/*
 * Lays out added child views either as a plain vertical stack or, in landscape, split between two
 * columns taken from an inflated child layout. The first addView lazily calls initContainers,
 * which clears existing children, picks the mode and records it in containers. Every later add and
 * each removal override routes through that list. Two running height totals decide which column
 * gets each new child. The remove overrides do nothing until setup has run, and removeAllViews
 * clears the flag so the next add rebuilds the layout for the current orientation.
 */
package fenladex.xwms.hd.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zhy.autolayout.AutoLinearLayout
import fenladex.warehouse.handheld.R

open class AutoContainer:AutoLinearLayout{
    /**
     * Empty in portrait, otherwise the two columns in order; it is only read after initContainers
     * has set it, which the initialized flag guards.
     */
    lateinit var containers: List<AutoLinearLayout>
    /**
     * Sums of the measured heights of the children placed in each column; removeAllViews resets
     * them to zero, but removing a single view does not lower them.
     */
    var firstContainerHeight = 0
    var secondContainerHeight = 0
    var initialized = false
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Inflates without a parent and returns the inner view with id child, which must contain the
     * two column layouts c1 and c2.
     */
    fun inflateChildView(): (View) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_container_child, null)
        return view.findViewById(R.id.child)
    }


    override fun addView(child: View?) {
        if (child == null) return
        initContainers()
        if (containers.isEmpty()) {
            super.addView(child)
        } else {
            // Put the child into the currently shorter column
            child.measure(0, 0)
            // The child is measured with no constraint, so its natural height is counted, and ties
            // go to the first column. For example, totals of 0 and 0 send a 40px child left,
            // giving 40 and 0, so the next child goes right.
            if (firstContainerHeight <= secondContainerHeight) {
                firstContainerHeight += child.measuredHeight
                containers[0].addView(child)
            } else {
                secondContainerHeight += child.measuredHeight
                containers[1].addView(child)
            }
        }
    }

    fun initContainers() {
        if (initialized) return
        // Clears whatever this layout already holds before the mode is chosen.
        super.removeAllViews()
        orientation = VERTICAL
        // In landscape the children are split across two columns
        if (resources.configuration.orientation == 2) {
            val child = inflateChildView()
            containers = listOf(
                child.findViewById<View>(R.id.c1) as AutoLinearLayout,
                child.findViewById<View>(R.id.c2) as AutoLinearLayout
            )
            super.addView(child)
        } else {
            containers = emptyList()
        }
        initialized = true
    }

    override fun removeAllViews() {
        if(!initialized) return
        // Cleared so that the next addView re-runs initContainers and reads the orientation again.
        initialized = false
        if (containers.isNotEmpty()) {
            containers.forEach { it.removeAllViews() }
        }
        super.removeAllViews()
        firstContainerHeight = 0
        secondContainerHeight = 0
    }

    override fun removeView(view: View?) {
        if(!initialized) return
        if (containers.isNotEmpty()) {
            containers.forEach {
                // Only the first match is removed; a view found in neither column is left in
                // place.
                val idx = it.indexOfChild(view)
                if (-1 != idx) {
                    it.removeViewAt(idx)
                    return@removeView
                }
            }
        } else {
            super.removeView(view)
        }
    }

    override fun removeViewAt(index: Int) {
        if(!initialized) return
        if (containers.isEmpty()) {
            super.removeViewAt(index)
        } else if (index % 2 == 0) {
            containers[0].removeViewAt(index / 2)
        } else {
            containers[1].removeViewAt(index / 2)
        }
    }

    override fun removeViewInLayout(view: View?) {
        if(!initialized) return
        if (containers.isNotEmpty()) {
            containers.forEach {
                val idx = it.indexOfChild(view)
                if (-1 != idx) {
                    it.removeViewAt(idx)
                    return@removeViewInLayout
                }
            }
        } else {
            super.removeViewInLayout(view)
        }
    }

}
