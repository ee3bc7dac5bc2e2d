package unnamed

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import me.yokeyword.fragmentation.anim.FragmentAnimator

/**
 * The fragment side of the fragment stack (the app's copy of Fragmentation's
 * SupportFragmentDelegate): a SupportFragment forwards its lifecycle hooks and its stack
 * operations here. It tracks whether the fragment is visible to the user (resumed, not hidden,
 * visible hint) and tells the fragment through onSupportVisible/onSupportInvisible, hands a
 * result back to the fragment that started this one when it goes away, and runs the stack
 * operations in the fragment's own manager (children in its child manager).
 */
class FragmentDelegate(private val support: ISupportFragment) {
    private val fragment = support as Fragment
    private val handler = Handler(Looper.getMainLooper())
    private val transactionDelegate = TransactionDelegate()
    private var activity: FragmentActivity? = null
    private var animator: FragmentAnimator? = null
    private var supportVisible = false
    private var resultCode = ISupportFragment.RESULT_CANCELED
    private var resultData: Bundle? = null

    /** Container view the fragment was added to. */
    @JvmField
    var containerId = 0

    /** Options of the transaction that added the fragment (tag, animations). */
    @JvmField
    var transactionOptions: TransactionOptions? = null

    /** Request code and fragment that wait for this fragment's result. */
    var resultRequestCode = 0
    var resultTarget: ISupportFragment? = null

    val transactor: FragmentTransactor
        get() = FragmentTransactor.SupportTransaction(getFragmentActivity(), support, transactionDelegate, false)

    val isSupportVisible: Boolean
        get() = supportVisible

    val fragmentAnimator: FragmentAnimator
        get() = animator ?: support.onCreateFragmentAnimator().also { animator = it }

    fun onCreateFragmentAnimator(): FragmentAnimator = FragmentAnimator()

    fun setFragmentAnimator(fragmentAnimator: FragmentAnimator) {
        animator = fragmentAnimator
    }

    fun getFragmentActivity(): FragmentActivity = activity ?: fragment.requireActivity()

    fun onAttachHook(activity: Activity) {
        this.activity = activity as FragmentActivity
    }

    fun onCreateHook(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            containerId = savedInstanceState.getInt(KEY_CONTAINER, containerId)
            support.onRestoreState(savedInstanceState)
        }
    }

    fun onActivityCreatedHook(savedInstanceState: Bundle?) {
        support.onPostCreate(savedInstanceState)
    }

    fun onSaveHook(outState: Bundle) {
        outState.putInt(KEY_CONTAINER, containerId)
    }

    fun onResumeHook() {
        updateVisible()
    }

    fun onPauseHook() {
        dispatchVisible(false)
    }

    fun onHiddenChangedHook(hidden: Boolean) {
        updateVisible()
    }

    fun setUserVisibleHint(isVisibleToUser: Boolean) {
        updateVisible()
    }

    fun onDestroyViewHook() {
        dispatchVisible(false)
    }

    /**
     * A fragment started for a result hands it to the waiting fragment when it goes away.
     */
    fun onDestroyHook() {
        handler.removeCallbacksAndMessages(null)
        val target = resultTarget ?: return
        resultTarget = null
        if (getFragmentActivity().isChangingConfigurations) return
        target.onFragmentResult(resultRequestCode, resultCode, resultData ?: Bundle())
    }

    private fun updateVisible() {
        dispatchVisible(fragment.isResumed && !fragment.isHidden && fragment.userVisibleHint)
    }

    private fun dispatchVisible(visible: Boolean) {
        if (visible == supportVisible) return
        supportVisible = visible
        if (visible) support.onSupportVisible() else support.onSupportInvisible()
    }

    /** Hook for a fragment that became visible; the fragment overrides onSupportVisible itself. */
    fun onSupportVisible() = Unit

    /** Hook for a fragment that became invisible; the fragment overrides onSupportInvisible itself. */
    fun onSupportInvisible() = Unit

    /** Hook for state restored in onCreate; the fragment overrides onRestoreState itself. */
    fun onRestoreState(savedInstanceState: Bundle?) = Unit

    /** Hook run after the host activity is created; the fragment overrides onPostCreate itself. */
    fun onPostCreate(savedInstanceState: Bundle?) = Unit

    /** Hook for arguments of a reused fragment; the fragment overrides onNewBundle itself. */
    fun onNewBundle(args: Bundle) = Unit

    /** Hook for a result; the fragment overrides onFragmentResult itself. */
    fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle) = Unit

    /**
     * Arguments the fragment already on the stack gets through onNewBundle when a start with
     * launch mode SINGLETOP or SINGLETASK reuses it instead of this one (default: its arguments).
     */
    var newBundle: Bundle? = null
        private set

    fun putNewBundle(newBundle: Bundle) {
        this.newBundle = newBundle
    }

    fun setFragmentResult(resultCode: Int, bundle: Bundle) {
        this.resultCode = resultCode
        resultData = bundle
    }

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun enqueueAction(runnable: Runnable) = post(runnable)

    /**
     * Gives a stacked fragment's view an opaque background (the activity's default fragment
     * background, else the window background), so the fragment under it does not show through.
     */
    fun attachView(rootView: View) {
        if (rootView.background != null) return
        val background = (getFragmentActivity() as? ISupportActivity)?.getSupportDelegate()?.defaultFragmentBackground ?: 0
        if (background != 0) {
            rootView.setBackgroundResource(background)
            return
        }
        val attrs = getFragmentActivity().theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground))
        rootView.background = attrs.getDrawable(0)
        attrs.recycle()
    }

    private val fm get() = fragment.parentFragmentManager
    private val childFm get() = fragment.childFragmentManager

    fun start(to: ISupportFragment) =
        transactionDelegate.dispatchStartTransaction(fm, support, to, 0, ISupportFragment.STANDARD, TransactionDelegate.TYPE_ADD)

    fun startForResult(to: ISupportFragment, requestCode: Int) =
        transactionDelegate.dispatchStartTransaction(fm, support, to, requestCode, ISupportFragment.STANDARD, TransactionDelegate.TYPE_ADD_RESULT)

    /**
     * Starts `to` in place of this fragment; the result goes to the fragment under this one.
     */
    fun startWithPopResult(to: ISupportFragment, requestCode: Int) =
        transactionDelegate.dispatchStartTransaction(fm, support, to, requestCode, ISupportFragment.STANDARD, TransactionDelegate.TYPE_ADD_RESULT_WITH_POP)

    /**
     * Pops the stack down to the fragment of targetClass (that one too when includeTarget), then
     * starts `to`.
     */
    fun startFragmentAndPopTo(to: ISupportFragment, targetClass: Class<*>, includeTarget: Boolean) =
        transactionDelegate.replaceFragmentTo(fm, support, to, targetClass.name, includeTarget)

    fun loadRoot(containerId: Int, to: ISupportFragment) = loadRootWithAnim(containerId, to, true, false)

    fun loadRootWithAnim(containerId: Int, to: ISupportFragment, addToBackStack: Boolean, allowAnim: Boolean) =
        transactionDelegate.loadRootTransaction(childFm, containerId, to, addToBackStack, allowAnim)

    fun loadMultipleRoot(containerId: Int, showPosition: Int, vararg tos: ISupportFragment) =
        transactionDelegate.loadMultipleRootTransaction(childFm, containerId, showPosition, tos)

    fun showHideFragment(show: ISupportFragment, hide: ISupportFragment?) =
        transactionDelegate.showHideFragment(childFm, show, hide)

    /**
     * Shows the child fragment and hides the child on top.
     */
    fun showFragment(show: ISupportFragment) =
        showHideFragment(show, FragmentUtils.getActiveTopFragment(childFm))

    fun pop() = transactionDelegate.pop(fm)

    fun popToClass(targetClass: Class<*>, includeTarget: Boolean) =
        transactionDelegate.popTo(targetClass.name, includeTarget, null, fm, 0)

    fun popToWithRunnable(targetClass: Class<*>, includeTarget: Boolean, afterPop: Runnable) =
        transactionDelegate.popTo(targetClass.name, includeTarget, afterPop, fm, 0)

    fun popToWithRunnableAndCode(targetClass: Class<*>, includeTarget: Boolean, afterPop: Runnable, popAnim: Int) =
        transactionDelegate.popTo(targetClass.name, includeTarget, afterPop, fm, popAnim)

    /**
     * Pops the top child fragment.
     */
    fun popFragmentChildren() = transactionDelegate.pop(childFm)

    fun popToChild(targetClass: Class<*>, includeTarget: Boolean) =
        transactionDelegate.popTo(targetClass.name, includeTarget, null, childFm, 0)

    fun popToChildWithRunnable(targetClass: Class<*>, includeTarget: Boolean, afterPop: Runnable) =
        transactionDelegate.popTo(targetClass.name, includeTarget, afterPop, childFm, 0)

    /**
     * Pops the child stack to the fragment of targetClass and runs afterPop.
     */
    fun replaceFragments(targetClass: Class<*>, includeTarget: Boolean, afterPop: Runnable, popAnim: Int) =
        transactionDelegate.popTo(targetClass.name, includeTarget, afterPop, childFm, popAnim)

    /**
     * Pops every child fragment.
     */
    fun popAllChildren() {
        if (childFm.backStackEntryCount > 0 && !childFm.isStateSaved) {
            childFm.popBackStackImmediate(childFm.getBackStackEntryAt(0).id, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Puts `to` in place of the child on top.
     */
    fun replaceChild(to: ISupportFragment) =
        transactionDelegate.replaceFragment(childFm, FragmentUtils.getActiveTopFragment(childFm), to)

    /**
     * Starts `to` over the child on top (toChild) or over this fragment; with no child yet it
     * starts over this fragment, as this fragment's own layout names no child container.
     */
    fun pushFragment(to: ISupportFragment, toChild: Boolean) {
        if (toChild) {
            val top = FragmentUtils.getActiveTopFragment(childFm)
            if (top == null) start(to)
            else transactionDelegate.dispatchStartTransaction(childFm, top, to, 0, ISupportFragment.STANDARD, TransactionDelegate.TYPE_ADD)
        } else {
            start(to)
        }
    }

    private companion object {
        const val KEY_CONTAINER = "fragmentation_container_id"
    }
}
