/*
 * Base activity that sets up every screen in a fixed order in onCreate: layout, optional field and
 * parameter injection, the killAble flag, then the afterCreate hook. onDestroy undoes this by
 * dismissing pooled progress dialogs, unregistering from ListenerRegistry and restoring killAble.
 * Progress dialogs come from a per-activity pool that reuses any dialog not marked in use. The
 * class also hides the keyboard on touches outside the focused EditText and skips toasts while
 * finishing. It wraps clicks and delays in RxJava streams whose Disposables the caller owns.
 */
package fenladex.xwms.hd.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.Vector
import java.util.concurrent.TimeUnit
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.inject.InjectUtil
import fenladex.xwms.hd.global.Config
import fenladex.xwms.hd.widget.ProgressDialog
import unnamed.ActivityHelper
import unnamed.Navigator
import unnamed.ViewClickObservable
import unnamed.Listener
import unnamed.ListenerRegistry
import unnamed.ScreenUtil
import unnamed.Strings
import unnamed.ToastUtil

/**
 * Activity 基类，该类中，是经过整理的可重用的方法
 */
abstract class ActivityBase : AppCompatActivity(),
    Listener, View.OnClickListener {
    /**
     * Holds every dialog this activity has handed out; it only grows until onDestroy clears it.
     */
    private val progressDialogs: Vector<ProgressDialog> by lazy {
        Vector<ProgressDialog>()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 子类可以重载的方法,是否重载参数，默认不允许
     *
     * @return false
     */
    protected open fun isInjectParamEnabled(): Boolean {
        return false
    }


    /**
     * 子类可以重载的方法,是否重载属性
     * 默认不允许
     *
     * @return false
     */
    protected open fun isInjectFieldEnabled(): Boolean {
        return false
    }

    fun isEnterKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return event?.run {
            // Both the passed keyCode and the event's own keyCode must be ENTER on ACTION_UP; a
            // null event gives false. The returns inside the inline run exit the whole function.
            if (KeyEvent.KEYCODE_ENTER == keyCode && KeyEvent.KEYCODE_ENTER == this.keyCode && KeyEvent.ACTION_UP == action) {
                return true
            }
            return false
        } ?: false
    }

    fun isEnterKeyUp(event: KeyEvent?): Boolean {
       return event?.run {
            if (KeyEvent.KEYCODE_ENTER == this.keyCode && KeyEvent.ACTION_UP == action) {
                return true
            }
            return false
        } ?: false
    }


    open fun goBack() {
        try {
            // Any exception from onBackPressed is swallowed, so goBack never throws.
            onBackPressed()
        } catch (e: Exception) {

        }
    }

    fun throttleClick(view: View?,
                      listener: View.OnClickListener?)=throttleClick(view, 2, TimeUnit.SECONDS, listener)

    fun throttleClick(
        view: View?,
        interval: Long,
        unit: TimeUnit,
        listener: View.OnClickListener?
    ): Disposable? {
        if(view == null || listener == null){
            return null
        }

        // throttleFirst passes the first click of each window and drops the others until the
        // interval ends. The returned Disposable is not kept here, so the caller must dispose it.
        return ViewClickObservable(view).throttleFirst(interval, unit).subscribe(ThrottleClickConsumer(listener!!,view))
    }

    /**
     * 返回监听的事件
     *
     * @return 类型
     */
    override fun getPriority(eventType: Int) = 0

    /**
     * Every event type reports this screen as finished once finishing starts, whatever the event
     * type.
     */
    override fun isFinished(eventType: Int) = isFinishing

    override fun onEvent(eventType: Int) {

    }

    /**
     * 增加为某个事件的监听
     *
     * @param newEventType 待增加事件
     */
    protected fun registerEvent(newEventType: Int) {
        // Registrations made here are removed all at once by unregisterAll in onDestroy.
        ListenerRegistry.register(newEventType, this)
    }

    /**
     * 增加为某些事件的监听
     *
     * @param newEventTypes 待增加事件集合
     */
    protected fun registerEvents(vararg newEventTypes: Int) {
        ListenerRegistry.registerAll(newEventTypes, this)
    }


    fun focusEditText(editText: EditText?) {
        if (editText != null && !editText.hasFocus()) {
            editText.requestFocus()
        }
    }

    fun focusAndSelectAll(editText: EditText?) {
        if (editText != null) {
            focusEditText(editText)
            editText.selectAll()
        }
    }

    /***
     *
     * 点击的是编辑框外部
     *
     * @param v 编辑框
     * @param event 事件
     * @return true代表点击的是外部
     */
    protected fun isTouchOutside(v: View?, event: MotionEvent): Boolean {
        // A null or non-EditText focus returns false, so the keyboard is left alone. The bounds
        // are strict, so a touch exactly on an edge counts as outside.
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val right = left + v.width
            val bottom = top + v.height

            return !(event.rawX > left && event.rawX < right &&
                event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    open fun onFocusGained() {

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Runs every time the window regains focus, not only the first time.
            onFocusGained()
        }
    }

    fun showToast(@StringRes strRes: Int) {
        // Once finish has been called, toasts are dropped silently.
        if(isFinishing){
            return
        }
        ToastUtil.instance.show(strRes)

    }

    fun showToast(msg: String?) {
        if(isFinishing){
            return
        }
        ToastUtil.instance.show(msg)
    }

    fun showLongToast(@StringRes strRes: Int) {
        if(isFinishing){
            return
        }
        ToastUtil.instance.showLong(strRes)
    }

    fun showLongToast(msg: String?) {
        if(isFinishing){
            return
        }
        ToastUtil.instance.showLong(msg)
    }

    fun showProgressDialog() = showProgressDialog(false)

    fun showProgressDialog(cancelable: Boolean): ProgressDialog {
        // Each read of progressDialog takes a dialog from the pool and marks it in use. The
        // cancelable flag set next overrides whatever the pool applied.
        val progressDialog = this.progressDialog
        progressDialog.setCancelable(cancelable)
        progressDialog!!.show()

        return progressDialog
    }

    fun openActivity(cls: Class<*>?) {
        Navigator.startActivity(this, cls)
    }

    /**
     * @param cls 目标activity class
     */
    fun openActivity(cls: Class<*>?, dataBundle: Bundle?) {
        Navigator.startActivityWithExtras(this, cls, dataBundle)
    }

    /**
     * @param cls 目标activity class
     * @param view share element
     */
    protected fun navigateWithSharedElement(cls: Class<*>?, view: View?) {
        // The transition name defaults to the shared_string resource.
        navigateWithSharedElement(cls, view, Strings.getString(R.string.shared_string))
    }

    protected fun navigateWithSharedElement(
        cls: Class<*>?,
        view: View?,
        name: String?
    ) {
        val myIntent = Intent(this, cls)
        // view and name must be non-null, or the !! throws.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this, view!!, name!!
        )
        startActivity(myIntent, options.toBundle())
    }

    /**
     * 子类重载的方法，如果返回true，页面存活期间将Config.killAble置为false
     * 默认不更新
     * @return false
     */
    protected open fun shouldUpdateConfig(): Boolean {
        return false
    }
    /**
     * 子类重载的方法，如果返回true，则在onCreate中调用ActivityHelper.applyLayout
     * @return default is true
     */
     protected open fun shouldApplyLayout(): Boolean {
        return true
    }
    /**
     * 因更新Config，导致的横竖屏幕变化的回调
     */
    protected open fun onScreenConfigChanged() {

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isTouchOutside(v, ev)) {
                // isTouchOutside returns true only for a non-null EditText, so v cannot be null
                // here.
                hideKeyboard(v!!)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    protected fun hideKeyboard(token: View) {
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(token.windowToken, 0)
    }

    protected open fun afterCreate() {

    }

    //屏幕旋转时横竖屏幕变化监听
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (ScreenUtil.isScreenChanged(this,newConfig)) {
            onScreenConfigChanged()
        }
    }

    override fun onClick(v: View?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        // The layout is applied before injection, and afterCreate runs last, so subclasses see
        // injected fields in afterCreate.
        if(shouldApplyLayout()) {
            ActivityHelper.applyLayout(
                this
            )
        }


        if (isInjectFieldEnabled()) {
            InjectUtil.injectField(this)
        }
        if (isInjectParamEnabled()) {
            InjectUtil.injectPamara(this)
        }

        if (shouldUpdateConfig()) {
            // It is paired with onDestroy, which sets killAble back to true when the same hook
            // returns true.
            Config.killAble.set(false)
        }

        afterCreate()

    }

    override fun onDestroy() {

        // Only showing dialogs are dismissed, but the whole pool is cleared.
        for (progressDialog in progressDialogs) {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
        progressDialogs.clear()

        ListenerRegistry.unregisterAll(this)
        super.onDestroy()
        if (shouldUpdateConfig()) {
            Config.killAble.set(true)
        }
    }

    /**
     * Flowable.timer emits on RxJava's computation scheduler by default, so func runs off the main
     * thread unless the caller switches threads. Disposing the result cancels the call.
     */
    fun delay(timeout: Long, unit: TimeUnit, func: () -> Unit): Disposable = Flowable.timer(timeout, unit).subscribe(
        DelayConsumer(func)
    )

    fun delayRun(timeout: Long, unit: TimeUnit, runnable: Runnable): Disposable = Flowable.timer(timeout, unit).subscribe(
        RunnableConsumer(runnable)
    )

    val progressDialog: ProgressDialog get() {
        // Reading this property never returns the pooled dialog from an earlier read while that
        // dialog is still marked in use.
        val r=  obtainProgressDialog(false)
        return r
    }
    /**
     * Requests started by the screen are tagged with the screen itself, so BaseActivity's
     * onDestroy cancels them by this tag.
     */
    fun requestTag(): Any = this

    protected fun obtainProgressDialog(cancelable: Boolean): ProgressDialog {
        // The first dialog not in use is reused, and a new one is added only when all are busy.
        // The cancelable flag is applied only to new dialogs; reused ones keep their earlier
        // setting.
        if (progressDialogs.size == 0) {
            val result = ProgressDialog(this)
            progressDialogs.add(result)
            result.setCancelable(cancelable)
            result.markInUse()
            return result
        }
        for (p in progressDialogs) {
            if (p.isInUse().not()) {
                p.markInUse()
                return p
            }
        }

        val result = ProgressDialog(this)
        result.markInUse()
        progressDialogs.add(result)
        result.setCancelable(cancelable)

        return result
    }

    protected fun dismissAllProgressDialogs() {
        // Unlike onDestroy, this keeps the pool intact, so the dialogs can be shown again.
        for (progressDialog in progressDialogs) {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    protected fun finishDelayed() = finishDelayed(500, TimeUnit.MILLISECONDS)

    /**
     * Defaults to 500 ms. finish is called from the timer's scheduler thread.
     */
    protected fun finishDelayed(delay: Long, unit: TimeUnit): Disposable = Flowable.timer(delay, unit).subscribe(object: Consumer<Long>{
        override fun accept(delay: Long) {
            finish()
        }
    })

    class DelayConsumer(private val func: () -> Unit):Consumer<Long>{
        override fun accept(delay: Long) {
            func()
        }
    }

    class RunnableConsumer(private val runnable: Runnable):Consumer<Long>{
        override fun accept(delay: Long) {
            runnable.run()
        }
    }

    class ThrottleClickConsumer(
        private val listener: View.OnClickListener, private val view:View?):Consumer<View>{
        override fun accept(clicked: View) {
            // The view captured at construction is passed on, not the emitted one.
            listener.onClick(view)
        }
    }


}
