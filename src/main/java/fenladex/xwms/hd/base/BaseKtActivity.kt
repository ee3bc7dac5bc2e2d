/*
 * Base activity that gives its subclasses a shared filter popup, a busy flag that stops tasks from
 * overlapping, toolbar wiring, RxJava scheduling shortcuts and toast helpers with optional sounds.
 * The popup is built once and reused. Each show call first stores a callback in funString, and the
 * popup's query button reads that field only when it is clicked, so the latest caller receives the
 * text. The coroutine scope lives as long as the activity and is cancelled in onDestroy.
 */
package fenladex.xwms.hd.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.PopupWindow
import androidx.annotation.StringRes
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.activity.MainActivity
import fenladex.xwms.hd.utils.SoundPlayer
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.ListenerRegistry
import unnamed.Strings
import unnamed.ViewUtils

abstract class BaseKtActivity : AIBase() {
    protected val firstIndex = 1
    protected val invalidIndex = -1

    /**
     * Built on first use and then reused. Its width is half the screen width. The same edit field
     * is kept between openings, so text from the previous query stays until reset clears it.
     */
    private val popup: PopupWindow by lazy {
        val view = LayoutInflater.from(this).inflate(R.layout.view_filter, null)
        val edit = view.findViewById<CustomEditText>(R.id.editText)
        edit.setSingleLine()
        edit.hint = Strings.getString(R.string.loadcode_part_match)
        val close = view.findViewById<Button>(R.id.close)
        val reset = view.findViewById<Button>(R.id.reset)
        val query = view.findViewById<Button>(R.id.query)
        val width = resources.displayMetrics.widthPixels / 2

        PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isFocusable = true
            isOutsideTouchable = false
            setBackgroundDrawable(ColorDrawable())
            // The keyboard mode and the visible soft-input state make the keyboard come up for the
            // edit field when the popup opens.
            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            close.setOnClickListener {
                dismiss()
            }
            reset.setOnClickListener {
                edit.setText("")
            }
            // The popup is dismissed before the callback runs, so a callback that opens the popup
            // again starts from a closed popup.
            query.setOnClickListener {
                val text = ViewUtils.textOf(edit)
                dismiss()
                funString.invoke(text)
            }
        }
    }

    /**
     * Starts as a no-op and is replaced on every show call. A query click therefore goes to the
     * most recently supplied callback.
     */
    private var funString: (String) -> Unit = {}
    protected val scope: CoroutineScope by lazy { MainScope() }
    /**
     * Nothing in this class sets it back to false. Code that wins checkDoingTask has to clear it
     * when its task ends, or every later check reports busy.
     */
    protected val doingTask: AtomicBoolean by lazy { AtomicBoolean(false) }
    protected open var currentIndex = 0

    /**
     * Returns true if a task is already running; otherwise marks a task as running and returns false.
     */
    protected fun checkDoingTask(showToast: Boolean = false): Boolean {
        // The synchronized block makes the read and the set a single step for callers of this
        // method. For example, the first call returns false and sets the flag, and a second call
        // returns true. The busy toast appears on every true result, but the error sound plays
        // only when showToast is true.
        return synchronized(doingTask) {
            val value = doingTask.get()
            if (value) {
                showLongToast(R.string.try_again_later)
                if (showToast) {
                    SoundPlayer.apply {
                        playError()
                    }
                }
            }
            if (!value) {
                doingTask.set(true)
            }
            value
        }
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // BaseActivity.onCreate already sets getLayoutId() as the content view and runs initData.
        super.onCreate(savedInstanceState)
    }

    /**
     * With currentIndex 3: toggleIndex(3) returns 1, toggleIndex(1) returns -1, and toggleIndex(5)
     * returns 3. If currentIndex is itself 1, the first branch matches first, so toggleIndex(1)
     * returns 1.
     */
    protected fun toggleIndex(index: Int): Int {
        return when (index) {
            currentIndex -> {
                firstIndex
            }
            firstIndex -> {
                invalidIndex
            }
            else -> {
                currentIndex
            }
        }
    }

    protected fun setupToolBarWithRes(
        toolBar: BaseToolBar?,
        @StringRes res: Int
    ): BaseToolBar? {
        // A null toolbar skips all of the wiring and is returned as null.
        toolBar?.apply {
            setLeftClickListener { finish() }
            setRightClickListener { openActivity(MainActivity::class.java) }
            setTitleRes(res)
            setRunnable {
                // Flips loading first, so isLoading() below sees the new state and picks which of
                // the two fixed messages to show.
                loading = !loading
                "ai助理上线，有什么我可以帮到你的?".apply {
                    if (isLoading()) {
                        showError(this)
                    } else {
                        "我先退下了，有什么需要可以随时找我".apply {
                            showError(this)
                        }

                    }
                }
            }
            ListenerRegistry.dispatchCurrent()
        }
        return toolBar
    }

    protected fun setupToolBarWithTitle(
        toolBar: BaseToolBar?,
        title: String?
    ): BaseToolBar? {
        // Same wiring as setupToolBarWithRes, except that the title comes from a plain string and
        // is set before the listeners.
        toolBar?.apply {
            setTitle(title)
            setLeftClickListener { finish() }
            setRightClickListener { openActivity(MainActivity::class.java) }
            setRunnable {
                loading = !loading
                "ai助理上线，有什么我可以帮到你的?".apply {
                    if (isLoading()) {
                        showError(this)
                    } else {
                        "我先退下了，有什么需要可以随时找我".apply {
                            showError(this)
                        }

                    }
                }
            }
            ListenerRegistry.dispatchCurrent()
        }
        return toolBar
    }

    protected fun scheduleIo(func: () -> Unit): Disposable {
        // The returned Disposable can cancel the work only if it has not started yet.
        return Schedulers.io().scheduleDirect { func() }
    }

    protected fun scheduleNewThread(func: () -> Unit): Disposable {
        return Schedulers.newThread().scheduleDirect { func() }
    }

    protected fun scheduleSingle(func: () -> Unit): Disposable {
        return Schedulers.single().scheduleDirect { func() }
    }

    protected fun scheduleMainThread(func: () -> Unit): Disposable {
        return AndroidSchedulers.mainThread().scheduleDirect { func() }
    }

    protected fun showErrorMsgRes(stringRes: Int, time: Boolean = false) {
        showErrorMsg(Strings.getString(stringRes), time)
    }

    protected fun showErrorMsg(msg: String?, time: Boolean = false) {
        showLongToast(msg)
        // The toast is shown in every case. The sound plays only when time is true and the
        // activity is not finishing.
        if (!isFinishing && time) {
            SoundPlayer.apply {
                playError()
            }
        }
    }

    protected fun showLightMsgRes(stringRes: Int, time: Boolean = false) {
        Strings.getString(stringRes).apply {
            showLightMsg(this, time)
        }
    }

    protected fun showLightMsg(msg: String, time: Boolean = false) {
        showToast(msg)
        if (!isFinishing && time) {
            SoundPlayer.apply {
                playLight()
            }
        }
    }

    protected fun showFilterPopup(
        anchor: View,
        callback: (String) -> Unit
    ) {
        this.funString = callback
        popup.showAsDropDown(anchor)
    }

    protected fun showFilterPopupWithHint(
        anchor: View,
        hint: String,
        callback: (String) -> Unit
    ) {
        this.funString = callback
        // The hint is set after the popup is shown. Because the popup is shared, that hint remains
        // for later showFilterPopup calls.
        popup.showAsDropDown(anchor)
        popup.contentView.findViewById<CustomEditText?>(R.id.editText)?.apply {
            this.hint = hint
        }
    }

    override fun onDestroy() {
        // Cancelling before super stops coroutines launched in scope before the base teardown
        // runs.
        scope.cancel()
        super.onDestroy()
    }
}
