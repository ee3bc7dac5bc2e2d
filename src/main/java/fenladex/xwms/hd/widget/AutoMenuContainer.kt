/*
 * Builds a vertical menu of text buttons grouped into rows of up to three, and finds buttons again
 * later by their displayed text rather than by any stored reference. addButton fills the newest
 * row and starts a new one when that row is full. The ById variants resolve a string resource
 * through Strings and pass it to the name-based methods. Hide, remove and add-or-show all scan
 * every row and cast each child to Button, so rows must hold nothing else. alignRight only affects
 * rows created after it is called.
 */
package fenladex.xwms.hd.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import com.zhy.autolayout.AutoLinearLayout
import com.zhy.autolayout.utils.AutoUtils
import fenladex.warehouse.handheld.R
import unnamed.Strings
import unnamed.ViewUtils
import unnamed.hide
import unnamed.show

class AutoMenuContainer : AutoLinearLayout {
    /**
     * Kept in creation order, so the last entry is the newest row even though it is shown at the
     * top.
     */
    val rows = mutableListOf<LinearLayout>()
    var rightAligned = false

    constructor(context: Context?) : super(context) {
        initLayout()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initLayout()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initLayout()
    }

    private fun initLayout() {
        orientation = VERTICAL
    }

    fun addButtonById(menuId: Int, onClick: () -> Unit) {
        val name = Strings.getString(menuId)
        addButton(name, onClick)
    }

    fun addButton(name: String, onClick: () -> Unit) {
        // Only the newest row is checked for space, so gaps that removals leave in older rows are
        // never filled again.
        var row = rows.lastOrNull()
        // Each row holds up to three buttons; new rows are inserted at the top
        if (null == row || row.childCount == 3) {
            row =
                LayoutInflater.from(context).inflate(R.layout.view_menu_container, null) as (LinearLayout)
            // Sizes and margins are given in design pixels, which the AutoUtils calls below then
            // scale to the screen.
            row.layoutParams =
                LinearLayout.LayoutParams(480, 53)
                    .also { it.setMargins(15, 0, 15, 0) }
            AutoUtils.autoSize(row)
            AutoUtils.autoMargin(row)
            if (rightAligned) {
                row.gravity = Gravity.RIGHT
            }
            rows.add(row)
            // Index 0 places the newest row above the older ones.
            super.addView(row, 0)
        }
        val button = LayoutInflater.from(context).inflate(R.layout.view_menu, null) as Button
        button.layoutParams =
            LinearLayout.LayoutParams(140, 50)
                .also { it.setMargins(5, 2, 5, 1) }
        AutoUtils.autoMargin(button)
        AutoUtils.autoSize(button)
        // The text size has to be set before autoTextSize, which scales the current value.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, 21f)
        AutoUtils.autoTextSize(button)
        row.addView(button)
        button.setOnClickListener { onClick() }
        button.text = name
    }

    fun hideButtonById(menuId: Int) {
        hideButton(Strings.getString(menuId))
    }

    fun hideButton(name: String) {
        rows.forEach {
            for (i in 0 until it.childCount) {
                // Every button whose text matches is hidden. It keeps its place in the row and
                // still counts toward the three-button limit.
                if ((it.getChildAt(i) as Button).text.toString() == name) {
                    it.getChildAt(i).hide()
                }
            }
        }
    }

    fun removeButtonById(menuId: Int) {
        removeButton(Strings.getString(menuId))
    }

    fun removeButton(name: String?) {
        if (ViewUtils.isEmptyText(name)) return
        rows.forEach {
            // Iterates backwards so that removing a child does not shift indices still to be
            // visited. A row that becomes empty stays both in rows and in the layout.
            for (i in it.childCount - 1 downTo 0) {
                val text = (it.getChildAt(i) as Button).text
                if (null != text && text.toString() == name) {
                    it.removeViewAt(i)
                }
            }
        }
    }

    fun alignRight() {
        rightAligned = true
    }

    fun addOrEnableButtonById(menuId: Int, onClick: () -> Unit) {
        this.addOrEnableButton(Strings.getString(menuId), onClick)
    }

    fun addOrEnableButton(name: String, onClick: () -> Unit) {
        var flag = false
        rows.forEach {
            for (i in 0 until it.childCount) {
                // Matching buttons are shown again and keep their old click handler. onClick is
                // only used when nothing matches and a new button is added.
                if ((it.getChildAt(i) as Button).text.toString() == name) {
                    flag = true
                    it.getChildAt(i).show()
                }
            }
        }
        if (!flag) {
            addButton(name, onClick)
        }
    }
}
