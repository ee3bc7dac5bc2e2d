/*
 * Abstract base for the app's fragments that forwards navigation, animation, visibility, result
 * and lifecycle calls to a FragmentDelegate, and uses the host SupportFragmentActivity captured in
 * onAttach for toasts, dialogs and activity launches. As a Listener it keeps keys that reach
 * isFinished before the view exists in pendingRequestIds, and replays them through onEvent at the
 * end of onResume. accepting turns false in onViewCreated and true again in onDestroyView.
 * onDestroy unregisters from ListenerRegistry, lets the delegate clean up and cancels the
 * coroutine scope. Other helpers inflate getLayoutId, pick slide animations for stacked fragments,
 * guard one running task through doingTask and schedule lambdas on RxJava threads.
 */
package fenladex.xwms.hd.base

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.FragmentationMagician

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean

import me.yokeyword.fragmentation.anim.FragmentAnimator

import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.activity.MainActivity
import fenladex.xwms.hd.utils.SoundPlayer
import fenladex.xwms.hd.widget.ProgressDialog

import unnamed.ScreenUtil
import unnamed.FragmentDelegate
import unnamed.FragmentTransactor
import unnamed.FragmentUtils
import unnamed.ISupportFragment
import unnamed.Listener
import unnamed.ListenerRegistry
import unnamed.Navigator

/**
 * Subclasses must supply getLayoutId. Anything that reads _mActivity may run only after onAttach
 * has set it.
 */
abstract class SupportFragment : Fragment(), ISupportFragment, Listener {
    /**
     * Built with this fragment at construction, so the delegate exists before any lifecycle
     * callback forwards to it.
     */
    val delegate = FragmentDelegate(this)
    /**
     * Assigned in onAttach by casting the delegate's activity. Reading it earlier throws
     * UninitializedPropertyAccessException, and a host of another type makes that cast throw
     * ClassCastException.
     */
    lateinit var _mActivity: SupportFragmentActivity
    fun showToast(msg: String?) {
        _mActivity.showToast(msg)
    }


    /**
     * 配置发生变化
     */
    open fun onConfigChanged() {
    }


    /**
     * This and the following navigation methods add no logic of their own; the stack, child
     * managers and pop animations are handled entirely by the delegate.
     */
    fun startFragment(toFragment: ISupportFragment) {
        delegate.start(toFragment)
    }

    fun startFragmentForResult(toFragment: ISupportFragment, requestCode: Int) {
        delegate.startForResult(toFragment, requestCode)
    }

    fun loadRootFragment(containerId: Int, toFragment: ISupportFragment) {
        delegate.loadRoot(containerId, toFragment)
    }

    fun loadRootFragmentWithAnim(
        containerId: Int,
        toFragment: ISupportFragment,
        addToBack: Boolean,
        animate: Boolean
    ) {
        delegate.loadRootWithAnim(containerId, toFragment, addToBack, animate)
    }

    fun loadMultipleRootFragment(
        containerId: Int,
        showPosition: Int,
        vararg toFragments: ISupportFragment
    ) {
        delegate.loadMultipleRoot(containerId, showPosition, *toFragments)
    }

    /**
     * Unlike the delegate-based starts, this asks the host activity to load the class as a root
     * with the bundle. The throws clause makes Java callers handle the two exceptions.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun <T : SupportFragment> startFragmentWithBundle(toFragment: Class<T>, bundle: Bundle) {
        _mActivity.loadRootFragmentWithArgs(toFragment, bundle)
    }

    fun <F : Activity> openActivity(toActivity: Class<F>) {
        Navigator.startActivity(_mActivity, toActivity)
    }

    fun <F : Activity> startActivityWithBundle(toActivity: Class<F>, extras: Bundle?) {
        Navigator.startActivityWithExtras(_mActivity, toActivity, extras)
    }

    fun startWithPopResult(
        toFragment: ISupportFragment,
        requestCode: Int
    ) {
        delegate.startWithPopResult(toFragment, requestCode)
    }

    fun showHideFragment(showFragment: ISupportFragment, hideFragment: ISupportFragment) {
        delegate.showHideFragment(showFragment, hideFragment)
    }

    fun showFragment(showFragment: ISupportFragment) {
        delegate.showFragment(showFragment)
    }

    fun startFragmentAndPopTo(
        toFragment: ISupportFragment,
        targetFragmentClass: Class<*>,
        addToBack: Boolean
    ) {
        delegate.startFragmentAndPopTo(toFragment, targetFragmentClass, addToBack)
    }

    fun popTo(targetFragmentClass: Class<*>, includeTargetFragment: Boolean) {
        delegate.popToClass(targetFragmentClass, includeTargetFragment)
    }

    fun popToWithRunnable(
        targetFragmentClass: Class<*>, includeTargetFragment: Boolean,
        afterPopTransactionRunnable: Runnable
    ) {
        delegate.popToWithRunnable(
            targetFragmentClass, includeTargetFragment,
            afterPopTransactionRunnable
        )
    }

    fun popToWithRunnableAndCode(
        targetFragmentClass: Class<*>, includeTargetFragment: Boolean,
        afterPopTransactionRunnable: Runnable, popAnim: Int
    ) {
        delegate.popToWithRunnableAndCode(
            targetFragmentClass, includeTargetFragment,
            afterPopTransactionRunnable, popAnim
        )
    }

    fun popFragmentChildren() {
        delegate.popFragmentChildren()
    }

    fun popFragment() {
        delegate.pop()
    }

    fun replaceChildFragment(toFragment: ISupportFragment) {
        delegate.replaceChild(toFragment)
    }

    fun popChild(targetFragmentClass: Class<*>, includeTargetFragment: Boolean) {
        delegate.popToChild(targetFragmentClass, includeTargetFragment)
    }

    fun popChildWithRunnable(
        targetFragmentClass: Class<*>,
        includeTargetFragment: Boolean,
        afterPopTransactionRunnable: Runnable
    ) {
        delegate.popToChildWithRunnable(
            targetFragmentClass, includeTargetFragment,
            afterPopTransactionRunnable
        )
    }

    fun popAllChildren() {
        delegate.popAllChildren()
    }

    fun replaceFragments(
        targetFragmentClass: Class<*>, includeTargetFragment: Boolean,
        afterPopTransactionRunnable: Runnable, popAnim: Int
    ) {
        delegate.replaceFragments(
            targetFragmentClass, includeTargetFragment,
            afterPopTransactionRunnable, popAnim
        )
    }

    fun pushFragment(suspectedChildFragment: ISupportFragment, toChild: Boolean) {
        delegate.pushFragment(suspectedChildFragment, toChild)
    }

    /**
     * Searches the manager this fragment belongs to, while findChildFragment searches the
     * fragments nested inside it.
     */
    fun <T : ISupportFragment?> findFragment(fragmentClass: Class<T>): T {
        return FragmentUtils.findByClass(fragmentManager, fragmentClass)
    }

    fun <T : ISupportFragment?> findChildFragment(fragmentClass: Class<T>): T {
        return FragmentUtils.findByClass(childFragmentManager, fragmentClass)
    }

    /**
     * The nullable cast yields null when the fragment is detached, so the method returns null
     * instead of throwing. A non-null host of another type still fails the cast.
     */
    fun <T : SupportFragment> findFragmentInActivity(c: Class<T>): SupportFragment? {
        val activity = activity as SupportFragmentActivity?
        return activity?.findFragment(c)
    }

    /**
     * Does not pop through the delegate; it has the activity load the class as its root fragment.
     */
    fun <T : SupportFragment> popToFragment(targetFragmentClass: Class<T>) {
        _mActivity.loadRootFragment(targetFragmentClass)
    }

    /**
     * These getters query the managers on every access, so they reflect the stack as it is at that
     * moment.
     */
    val preFragment: ISupportFragment
        get() = FragmentUtils.getPreviousFragment(this)

    val topFragment: ISupportFragment
        get() = FragmentUtils.getTopFragment(fragmentManager)

    val topChildFragment: ISupportFragment
        get() = FragmentUtils.getTopFragment(childFragmentManager)

    /**
     * Back handling is passed to the activity and always reported as consumed, so callers never
     * fall through to a default back action.
     */
    override fun onBackPressedSupport(): Boolean {
        _mActivity.onBackPressedSupport()
        return true
    }

    override val fragmentAnimator: FragmentAnimator
        get() = delegate.fragmentAnimator

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return delegate.onCreateFragmentAnimator()
    }


    override fun onRestoreState(savedInstanceState: Bundle?) {
        delegate.onRestoreState(savedInstanceState)
    }


    override fun setFragmentAnimator(fragmentAnimator: FragmentAnimator) {
        delegate.setFragmentAnimator(fragmentAnimator)
    }

    override fun onSupportVisible() {
        delegate.onSupportVisible()
    }

    override fun onSupportInvisible() {
        delegate.onSupportInvisible()
    }

    override fun isSupportVisible(): Boolean {
        return delegate.isSupportVisible
    }

    override val supportDelegate: FragmentDelegate
        get() = delegate

    override val supportConfig: FragmentTransactor
        get() = delegate.transactor


    override fun onNewBundle(args: Bundle) {
        delegate.onNewBundle(args)
    }

    override fun putNewBundle(newBundle: Bundle) {
        delegate.putNewBundle(newBundle)
    }


    /**
     * Insertion-ordered with no duplicates: keys 5, 3, 5 arriving before the view exists are
     * replayed once each, as onEvent(5) then onEvent(3).
     */
    val pendingRequestIds = LinkedHashSet<Int>()

    open fun onResumeHook() {}

    override fun onEvent(key: Int) {}
    /**
     * True from construction until onViewCreated and again after onDestroyView, which is the
     * window in which incoming keys are queued.
     */
    private val accepting=AtomicBoolean(true)

    // Queues the key while the view is not created yet; queued keys are replayed in onResume
    override fun isFinished(keyCode: Int): Boolean {
        // The return value is the accepting flag, so a queued key reports true and a key arriving
        // after view creation reports false.
        if (accepting.get()) pendingRequestIds.add(keyCode)
        return accepting.get()
    }

    /**
     * The same priority, 0, for every position.
     */
    override fun getPriority(position: Int): Int {
        return 0
    }

    /**
     * Order matters: the delegate and the subclass hook run first, so queued keys are replayed
     * into a fragment that has already finished resuming.
     */
    override fun onResume() {
        super.onResume()
        delegate.onResumeHook()
        onResumeHook()
        cancelPendingRequests()

    }


    override fun onPostCreate(savedInstanceState: Bundle?) {
        delegate.onPostCreate(savedInstanceState)
    }

    /**
     * Locks on this fragment so a replay and its clear run as one step. Keys are delivered before
     * the set is emptied, so each queued key is delivered once.
     */
    @Synchronized
    fun cancelPendingRequests() {
        pendingRequestIds.forEach { onEvent(it) }
        pendingRequestIds.clear()
    }
    /**
     * The platform flag is updated first, then the delegate is told so it can recompute support
     * visibility.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        delegate.setUserVisibleHint(isVisibleToUser)
    }

    override fun setFragmentResult(resultCode: Int, bundle: Bundle) {
        delegate.setFragmentResult(resultCode, bundle)
    }

    override fun post(runnable: Runnable) {
        delegate.post(runnable)
    }

    @Deprecated("Use {@link #post(Runnable)} instead.")
    override fun enqueueAction(runnable: Runnable) {
        delegate.enqueueAction(runnable)
    }

    /**
     * The delegate hook runs before _mActivity is read, because the activity reference is taken
     * from the delegate.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        delegate.onAttachHook(activity)
        _mActivity = delegate.getFragmentActivity() as SupportFragmentActivity
    }

    /**
     * Returns the activity's dialog instance without showing it.
     */
    fun getLoadingDialog(): ProgressDialog {
        return _mActivity.progressDialog
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // onConfigChanged fires only when ScreenUtil reports a change, not on every
        // configuration callback.
        if (ScreenUtil.isScreenChanged(_mActivity, newConfig))
            onConfigChanged()

    }

    /**
     * Inflated by onCreateView with attachToRoot false, because the fragment manager adds the view
     * to the container itself.
     */
    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    open fun onViewReady(view: View){}


    /**
     * accepting is cleared before onViewReady, so keys arriving during view setup go to
     * isFinished's false path instead of the queue. onLazyInit runs last, after the subclass has
     * bound its views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accepting.set(false)
        onViewReady(view)
        onLazyInit()
    }
    open fun onLazyInit(){

    }

    /**
     * Called by SupportFragmentActivity when its window gains focus and this is the current
     * fragment; subclasses put the focus on their first input here.
     */
    open fun onFocusGained() {
    }

    /**
     * Requests bound to this scope are cancelled when the fragment is destroyed.
     */
    val scope: CoroutineScope by lazy { MainScope() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate.onCreateHook(savedInstanceState)
    }

    /**
     * A fragment that is first or absent in the active list gets no_anim. A stacked one slides in
     * with left_in when opened and out with right_out when closed, and the fragment underneath
     * stays still. Example: a fragment at index 1 entering on TRANSIT_FRAGMENT_OPEN gets left_in;
     * any other transit gets no_anim.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        return if (!isFragmentStacked()) {
            AnimationUtils.loadAnimation(_mActivity, R.anim.no_anim)
        } else {
            if (FragmentTransaction.TRANSIT_FRAGMENT_OPEN == transit) {
                return AnimationUtils.loadAnimation(
                    _mActivity,
                    if (enter) R.anim.left_in else R.anim.no_anim
                )
            } else if (FragmentTransaction.TRANSIT_FRAGMENT_CLOSE == transit) {
                return AnimationUtils.loadAnimation(
                    _mActivity,
                    if (enter) R.anim.no_anim else R.anim.right_out
                )
            }
            return AnimationUtils.loadAnimation(_mActivity, R.anim.no_anim)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        delegate.onActivityCreatedHook(savedInstanceState)
    }

    /**
     * True only when some fragment precedes this one in the active list. indexOf returns -1 when
     * absent and 0 for the root, and both give false, as does a null manager or an empty list.
     */
    fun isFragmentStacked(): Boolean {
        if (fragmentManager != null) {
            val stackList = FragmentationMagician.getActiveFragments(fragmentManager)
            if (stackList != null && stackList.size != 0) {
                val index = stackList.indexOf(this)
                if (index > 0) {
                    return true
                }
            }
        }
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        delegate.onSaveHook(outState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        delegate.onHiddenChangedHook(hidden)
    }


    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle) {
        delegate.onFragmentResult(requestCode, resultCode, data)
    }

    /**
     * accepting is set back to true before super.onDestroyView, so keys arriving after the view is
     * torn down are queued again for the next onResume.
     */
    override fun onDestroyView() {
        delegate.onDestroyViewHook()
        accepting.set(true)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        delegate.onPauseHook()
    }


    /**
     * Unregistering comes first, so no listener event reaches the fragment while the delegate
     * tears down. Because scope is lazy, cancelling it here creates a MainScope if none was used
     * yet, then cancels it.
     */
    override fun onDestroy() {
        ListenerRegistry.unregisterAll(this)
        delegate.onDestroyHook()
        scope.cancel()
        super.onDestroy()

    }


    /**
     * Flips AIBase.loading and reports the new state through AIBase.showError, using the first
     * message when loading became true and the second when it became false.
     */
    class AiToggleTask : Runnable{
        override fun run() {
            AIBase.loading=!AIBase.loading
            if (AIBase.loading){
                AIBase.showError("ai助理上线，有什么我可以帮到你的?")
            }else {
                AIBase.showError("我先退下了，有什么需要可以随时找我")
            }
        }

    }

    fun setTitleRes(titleRes:Int){
        _mActivity.showToast(titleRes)
    }
    /**
     * A null toolbar leaves the screen without handlers. Otherwise left runs this fragment's back
     * handling, right opens MainActivity, and the runnable toggles AIBase. dispatchCurrent then
     * runs after the handlers are attached.
     */
    fun setupToolbarTitle(toolbarContainer: BaseToolBar?,title:String?){
        if (toolbarContainer===null)return
        toolbarContainer?.setTitle(title)
        toolbarContainer?.setLeftClickListener { onBackPressedSupport() }
        toolbarContainer.setRightClickListener { Navigator.startActivity(_mActivity,MainActivity::class.java) }
        toolbarContainer?.setRunnable(AiToggleTask())
        ListenerRegistry.dispatchCurrent()
    }
    /**
     * Same wiring as setupToolbarTitle, except the title comes from a string resource and the
     * runnable is AiToggleTaskDuplicate.
     */
    fun setupToolbarBack(baseToolBar: BaseToolBar?, titleRes: Int){
        if (baseToolBar===null)return
        baseToolBar.setRightClickListener { Navigator.startActivity(_mActivity,MainActivity::class.java) }
        baseToolBar?.setLeftClickListener { onBackPressedSupport() }
        baseToolBar?.setTitleRes(titleRes)
        baseToolBar.setRunnable(AiToggleTaskDuplicate())
        ListenerRegistry.dispatchCurrent()
    }
    /**
     * Marks a task as running; when one is already running, shows a tip
     * and optionally plays a sound.
     * @return [Boolean] true if a task was already running
     */
    fun checkDoingTask(
        checkAlert:Boolean=false
    ):Boolean{
        // Locking on doingTask makes the read and the set one step, so two concurrent callers
        // cannot both get false. The first call returns false and marks the task running. Until
        // something sets doingTask back to false, every later call returns true and shows the tip,
        // plus a warning sound when checkAlert is true.
        synchronized(doingTask){
            val checked=doingTask.get()
            if (checked){
                showToast(R.string.try_again_later)
                if (checkAlert) SoundPlayer.playWarning()
            }
            if (!checked)doingTask.set(true)
            return checked
        }
    }

    /**
     * This Int overload shows a long toast, whereas the String overload goes through the
     * activity's showToast.
     */
    fun showToast(tryAgainLater: Int) {
        _mActivity.showLongToast(tryAgainLater)
    }
    open fun onBackKeyEvent(event: KeyEvent?): Boolean {
        return false
    }
    /**
     * Created on first access, normally by checkDoingTask, and shared by every caller of this
     * fragment.
     */
    val doingTask: AtomicBoolean by lazy { AtomicBoolean(false) }
    class AiToggleTaskDuplicate : Runnable{
        override fun run() {
            AIBase.loading=!AIBase.loading
            if (AIBase.loading){
                AIBase.showError("ai助理上线，有什么我可以帮到你的?")
            }else{
                AIBase.showError("我先退下了，有什么需要可以随时找我")
            }
        }

    }

    fun attachView(rootView: View) {
        delegate.attachView(rootView)
    }

    fun showMessage(msg:String?){
        _mActivity.showLongToast(msg)
    }

    fun showProgressDialog(): ProgressDialog {
        return _mActivity.showProgressDialog()
    }
    fun showDialogWithFlag(f: Boolean): ProgressDialog {
        return _mActivity.showProgressDialog(f)
    }

    /**
     * Registers this fragment under the id. onDestroy removes all of its registrations through
     * unregisterAll.
     */
    fun registerListener(id: Int) {
        ListenerRegistry.register(id, this)
    }

    /**
     * A null field is ignored, and a field that already has focus is not asked again.
     */
    fun focusEditText(editText: EditText?) {
        if (editText != null && !editText.hasFocus()) {
            editText.requestFocus()
        }
    }

    /**
     * Runs on RxJava's IO pool, unbound to the fragment lifecycle unlike scope. Disposing the
     * result cancels the lambda only if it has not started yet.
     */
    fun runOnIo(func:()->Unit):Disposable{
        return Schedulers.io().scheduleDirect(func)
    }
    /**
     * The lambda is posted to the Android main looper, so it runs after the current main-thread
     * work even when called from the main thread.
     */
    fun runOnMainThread(func:()->Unit):Disposable {
      return  AndroidSchedulers.mainThread().scheduleDirect(func)
    }

}
