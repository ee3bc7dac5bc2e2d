/*
 * Each fragment-stacking activity owns one of these and forwards its lifecycle calls to it.
 * onCreate fetches the animator, onPostCreate marks the activity created and releases queued
 * actions, and onDestroy drops them. Every stack operation reads the current top fragment from the
 * fragment manager at the moment of the call and hands the work to one TransactionDelegate. That
 * delegate's clickable flag also decides whether touches are swallowed. The tag from setTag is
 * applied to each extra transaction until reset.
 */
package unnamed

import android.os.Bundle
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import me.yokeyword.fragmentation.anim.FragmentAnimator

/**
 * The activity side of the fragment stack (the app's copy of Fragmentation's
 * SupportActivityDelegate): back handling, the fragment animator, and the stack operations in the
 * activity's fragment manager. Actions posted before the activity is created run once it is.
 */
class SupportActivityDelegate(private val support: ISupportActivity) {
    /**
     * The support object must also be a FragmentActivity, otherwise this cast fails when the
     * delegate is built.
     */
    private val activity = support as FragmentActivity
    private val transactionDelegate = TransactionDelegate()
    private var animator: FragmentAnimator? = null
    /**
     * Set in onPostCreate and unset in onDestroy; post uses it to choose between handing an action
     * on and queueing it.
     */
    private var created = false
    /**
     * Actions posted before onPostCreate wait here and are released in posting order.
     */
    private val pending = ArrayList<Runnable>()
    private var tag: String? = null

    /** Background given to the root views of stacked fragments that have none. */
    var defaultFragmentBackground = 0
        private set

    /**
     * Read on each use, so the manager of the activity at that moment is used.
     */
    private val fm get() = activity.supportFragmentManager

    fun onCreate(savedInstanceState: Bundle?) {
        // The animator is fetched once here; getFragmentAnimator asks the support object again if
        // this has not run.
        animator = support.onCreateFragmentAnimator()
    }

    fun onPostCreate(savedInstanceState: Bundle?) {
        created = true
        // created is set first, then the queued actions go to transactionDelegate.post in order,
        // and the queue is emptied so none is handed on twice.
        pending.forEach { transactionDelegate.post(it) }
        pending.clear()
    }

    /**
     * The top fragment gets the back key first; when it does not consume it, the activity pops
     * or finishes.
     */
    fun onBackPressed() {
        val top = FragmentUtils.getActiveTopFragment(fm)
        // A top fragment returning true consumes the key; with no fragment, or one returning
        // false, the activity handles it.
        if (top != null && top.onBackPressedSupport()) return
        support.onBackPressedSupport()
    }

    fun onDestroy() {
        // Actions still queued are dropped, and later posts are queued again until another
        // onPostCreate.
        pending.clear()
        created = false
    }

    /**
     * A copy is returned, so changes by the caller do not alter the stored animator;
     * setFragmentAnimator replaces it.
     */
    fun getFragmentAnimator(): FragmentAnimator = (animator ?: support.onCreateFragmentAnimator()).copy()

    /**
     * A plain FragmentAnimator with its default settings.
     */
    fun onCreateFragmentAnimator(): FragmentAnimator = FragmentAnimator()

    fun setFragmentAnimator(fragmentAnimator: FragmentAnimator) {
        animator = fragmentAnimator
    }

    fun extraTransaction(): FragmentTransactor {
        // The transaction starts from whatever fragment is on top now, which is null on an empty
        // stack.
        val transaction = FragmentTransactor.SupportTransaction(activity, FragmentUtils.getActiveTopFragment(fm), transactionDelegate, true)
        // With no tag set, the transaction's own tag is left alone.
        tag?.let { transaction.setTag(it) }
        return transaction
    }

    /**
     * Tag of the fragments started through the next extra transactions; reset drops it.
     */
    fun setTag(tag: String?) {
        this.tag = tag
    }

    fun reset() {
        // Only the tag is reset; the animator and default background stay.
        tag = null
    }

    fun setDefaultFragmentBackground(background: Int) {
        defaultFragmentBackground = background
    }

    /**
     * True (touch swallowed) while a fragment transaction is still pending.
     */
    fun dispatchTouchEvent(ev: MotionEvent): Boolean = !transactionDelegate.clickable

    fun post(runnable: Runnable) {
        // Before onPostCreate the action waits in pending; after it, the action goes straight to
        // the transaction delegate.
        if (created) transactionDelegate.post(runnable) else pending.add(runnable)
    }

    /**
     * Defaults: the root fragment goes on the back stack, without animation.
     */
    fun loadRootFragment(containerId: Int, to: ISupportFragment) = loadRootFragment(containerId, to, true, false)

    fun loadRootFragment(containerId: Int, to: ISupportFragment, addToBackStack: Boolean, allowAnim: Boolean) =
        transactionDelegate.loadRootTransaction(fm, containerId, to, addToBackStack, allowAnim)

    /**
     * Uses the standard launch mode.
     */
    fun start(to: ISupportFragment) = start(to, ISupportFragment.STANDARD)

    /**
     * Passes request code 0 with TYPE_ADD; startForResult instead passes the caller's code with
     * TYPE_ADD_RESULT.
     */
    fun start(to: ISupportFragment, launchMode: Int) =
        transactionDelegate.dispatchStartTransaction(fm, FragmentUtils.getActiveTopFragment(fm), to, 0, launchMode, TransactionDelegate.TYPE_ADD)

    fun startForResult(to: ISupportFragment, requestCode: Int) =
        transactionDelegate.dispatchStartTransaction(fm, FragmentUtils.getActiveTopFragment(fm), to, requestCode, ISupportFragment.STANDARD, TransactionDelegate.TYPE_ADD_RESULT)

    /**
     * Passes TYPE_ADD_WITH_POP with the standard mode and request code 0.
     */
    fun startWithPop(to: ISupportFragment) =
        transactionDelegate.dispatchStartTransaction(fm, FragmentUtils.getActiveTopFragment(fm), to, 0, ISupportFragment.STANDARD, TransactionDelegate.TYPE_ADD_WITH_POP)

    /**
     * Pops the stack down to the fragment of targetClass (that one too when includeTarget), then
     * starts `to`.
     */
    fun startWithPopTo(to: ISupportFragment, targetClass: Class<*>, includeTarget: Boolean) =
        transactionDelegate.replaceFragmentTo(fm, FragmentUtils.getActiveTopFragment(fm), to, targetClass.name, includeTarget)

    fun pop() = transactionDelegate.pop(fm)

    /**
     * Defaults: no action after the pop, and 0 as popAnim.
     */
    fun popTo(targetClass: Class<*>, includeTarget: Boolean) = popTo(targetClass, includeTarget, null)

    fun popTo(targetClass: Class<*>, includeTarget: Boolean, afterPop: Runnable?) = popTo(targetClass, includeTarget, afterPop, 0)

    fun popTo(targetClass: Class<*>, includeTarget: Boolean, afterPop: Runnable?, popAnim: Int) =
        transactionDelegate.popTo(targetClass.name, includeTarget, afterPop, fm, popAnim)

    /**
     * Shows the fragment and hides the one on top.
     */
    fun showHideFragment(show: ISupportFragment) = showHideFragment(show, FragmentUtils.getActiveTopFragment(fm))

    /**
     * The one-argument form passes the current top as hide, which is null on an empty stack.
     */
    fun showHideFragment(show: ISupportFragment, hide: ISupportFragment?) = transactionDelegate.showHideFragment(fm, show, hide)

    /**
     * Puts `to` in place of the top fragment; without addToBackStack the top one is popped first.
     */
    fun replaceFragment(to: ISupportFragment, addToBackStack: Boolean) {
        // The top is read before any pop, so replaceFragment receives the fragment that was on top
        // when this was called, even when the pop below is requested first.
        val top = FragmentUtils.getActiveTopFragment(fm)
        if (!addToBackStack) pop()
        transactionDelegate.replaceFragment(fm, top, to)
    }
}
