/*
 * Builds and commits FragmentTransactions for ISupportFragment screens. It writes the container
 * id, result target and request code into each fragment's supportDelegate, so later starts and
 * pops know where the fragment lives and whom to answer. All commits go through commit, which
 * allows state loss and clears clickable until the main looper runs the next posted message. Pops
 * run immediately and are skipped once the manager's state is saved. dispatchStartTransaction and
 * replaceFragmentTo pop synchronously, so a pop is finished before the following add is built.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Runs the fragment transactions of the fragment stack (the app's copy of Fragmentation's
 * TransactionDelegate): load a root fragment, start a fragment over another (hiding it), start
 * for a result, pop, pop to a fragment, show/hide and replace. Every fragment is added under its
 * tag (its class name unless the transaction options give one) and every started fragment is a
 * back-stack entry of that tag, so popping to a tag pops to that fragment. A root fragment takes
 * the place of what the container holds.
 */
class TransactionDelegate {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * False while a transaction is pending; touches are then ignored.
     */
    var clickable = true
        private set

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun loadRootTransaction(fm: FragmentManager, containerId: Int, to: ISupportFragment, addToBackStack: Boolean, needAnim: Boolean) {
        // Recorded so that fragments started from this one later land in the same container.
        to.supportDelegate.containerId = containerId
        val fragment = to as Fragment
        val tag = tagOf(to)
        val ft = fm.beginTransaction()
        if (needAnim) applyAnimations(ft, to)
        ft.replace(containerId, fragment, tag)
        if (addToBackStack) ft.addToBackStack(tag)
        commit(ft)
    }

    /**
     * Adds all fragments to the container and shows only the one at showPosition.
     */
    fun loadMultipleRootTransaction(fm: FragmentManager, containerId: Int, showPosition: Int, tos: Array<out ISupportFragment>) {
        val ft = fm.beginTransaction()
        tos.forEachIndexed { index, to ->
            to.supportDelegate.containerId = containerId
            ft.add(containerId, to as Fragment, tagOf(to))
            // Every fragment stays added, so showHideFragment can switch between them later.
            if (index != showPosition) ft.hide(to)
        }
        commit(ft)
    }

    /**
     * Starts `to` over `from`. type: [TYPE_ADD], [TYPE_ADD_RESULT] (the result goes to `from`),
     * [TYPE_ADD_WITHOUT_HIDE] (`from` stays visible), [TYPE_ADD_RESULT_WITH_POP] and
     * [TYPE_ADD_WITH_POP] (`from` is popped first; a result then goes to the fragment under it).
     * With launch mode SINGLETOP a fragment of the same class on top, with SINGLETASK one anywhere
     * in the stack, is reused: the stack is popped to it and it gets `to`'s arguments through
     * onNewBundle.
     */
    fun dispatchStartTransaction(fm: FragmentManager, from: ISupportFragment?, to: ISupportFragment, requestCode: Int, launchMode: Int, type: Int) {
        val toFragment = to as Fragment
        // The last fragment the manager holds with exactly to's class; javaClass equality means a
        // subclass does not match.
        val existing = fm.fragments.lastOrNull { it is ISupportFragment && it.javaClass == toFragment.javaClass } as ISupportFragment?
        val top = FragmentUtils.getActiveTopFragment(fm)
        // Example: with stack A, B, C and SINGLETASK B started, existing is B and top is C, so
        // popTo B's tag removes C and B gets the bundle. With SINGLETOP only a matching top
        // counts.
        if ((launchMode == ISupportFragment.SINGLETOP && top != null && top.javaClass == toFragment.javaClass)
            || (launchMode == ISupportFragment.SINGLETASK && existing != null)) {
            val reused = existing ?: top!!
            if (reused !== top) popTo(tagOf(reused), false, null, fm, 0)
            // to itself is never added; its newBundle, else its arguments, else an empty Bundle is
            // handed to the reused fragment.
            reused.onNewBundle(to.supportDelegate.newBundle ?: toFragment.arguments ?: Bundle())
            return
        }
        val fromFragment = from as Fragment?
        var containerId = from?.supportDelegate?.containerId ?: 0
        if (containerId == 0 && fromFragment != null) containerId = fromFragment.id
        to.supportDelegate.containerId = containerId
        val withPop = type == TYPE_ADD_WITH_POP || type == TYPE_ADD_RESULT_WITH_POP
        if (type == TYPE_ADD_RESULT || type == TYPE_ADD_RESULT_WITH_POP) {
            to.supportDelegate.resultRequestCode = requestCode
            // With a pop, from is about to leave, so the result is aimed at the fragment under it;
            // this lookup runs before the pop below, while from is still in the stack.
            to.supportDelegate.resultTarget = if (withPop && fromFragment != null) FragmentUtils.getPreviousFragment(fromFragment) else from
        }
        // Popped before the new transaction is built, so from's entry is already gone and there is
        // nothing left to hide.
        if (withPop && from != null) pop(fm)
        val tag = tagOf(to)
        val ft = fm.beginTransaction()
        applyAnimations(ft, to)
        ft.add(containerId, toFragment, tag)
        // from is hidden only for a plain or result start; after a pop it is removed, and
        // TYPE_ADD_WITHOUT_HIDE leaves it visible.
        if (!withPop && type != TYPE_ADD_WITHOUT_HIDE && fromFragment != null) ft.hide(fromFragment)
        // Every start becomes a back-stack entry named by the tag, which is the name popTo looks
        // for.
        ft.addToBackStack(tag)
        commit(ft)
    }

    /**
     * Shows `show` and hides `hide`.
     */
    fun showHideFragment(fm: FragmentManager, show: ISupportFragment, hide: ISupportFragment?) {
        // The same fragment on both sides would be shown and hidden at once, so nothing is
        // committed.
        if (show === hide) return
        val ft = fm.beginTransaction().show(show as Fragment)
        if (hide != null) ft.hide(hide as Fragment)
        commit(ft)
    }

    /**
     * Removes the fragment; with showPreFragment the fragment under it is shown again.
     */
    fun showHideFragment(fm: FragmentManager, fragment: Fragment, showPreFragment: Boolean) {
        val ft = fm.beginTransaction().remove(fragment)
        if (showPreFragment) {
            // Shown in the same transaction as the removal; with no previous fragment only the
            // removal is committed.
            FragmentUtils.getPreviousFragment(fragment)?.let { ft.show(it as Fragment) }
        }
        commit(ft)
    }

    /**
     * Puts `to` in the place of `from`, as a back-stack entry.
     */
    fun replaceFragment(fm: FragmentManager, from: ISupportFragment?, to: ISupportFragment) {
        var containerId = from?.supportDelegate?.containerId ?: 0
        if (containerId == 0 && from != null) containerId = (from as Fragment).id
        to.supportDelegate.containerId = containerId
        val tag = tagOf(to)
        val ft = fm.beginTransaction()
        applyAnimations(ft, to)
        // replace takes every fragment out of the container, and the back-stack entry lets a pop
        // bring them back.
        ft.replace(containerId, to as Fragment, tag).addToBackStack(tag)
        commit(ft)
    }

    /**
     * Pops the stack to the fragment tagged taskTag (that one too when includeSelf), then starts
     * `to`.
     */
    fun replaceFragmentTo(fm: FragmentManager, from: ISupportFragment?, to: ISupportFragment, taskTag: String, includeSelf: Boolean) {
        popTo(taskTag, includeSelf, null, fm, 0)
        // After the pop, the new top of the stack is the one to start from; from is used only when
        // nothing is left. STANDARD with TYPE_ADD means no reuse and no result.
        dispatchStartTransaction(fm, FragmentUtils.getActiveTopFragment(fm) ?: from, to, 0, ISupportFragment.STANDARD, TYPE_ADD)
    }

    fun pop(fm: FragmentManager) {
        // popBackStackImmediate throws once state is saved, so the pop is skipped then; with an
        // empty stack nothing happens.
        if (fm.backStackEntryCount > 0 && !fm.isStateSaved) fm.popBackStackImmediate()
    }

    /**
     * Pops every back-stack entry above the one tagged targetTag (and that one when
     * includeTarget), then runs afterPop. The pop animation is not configurable here.
     */
    fun popTo(targetTag: String, includeTarget: Boolean, afterPop: Runnable?, fm: FragmentManager, popAnim: Int) {
        // Pops only when a fragment with that tag is attached; an unknown tag pops nothing, yet
        // afterPop still runs.
        if (!fm.isStateSaved && fm.findFragmentByTag(targetTag) != null) {
            // Example: with entries A, B, C, popping to B with 0 leaves A and B, and with
            // POP_BACK_STACK_INCLUSIVE only A.
            fm.popBackStackImmediate(targetTag, if (includeTarget) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)
        }
        afterPop?.run()
    }

    /**
     * The same string is the fragment tag and the back-stack name, so two starts of one class
     * share a name and popTo goes to the most recent of them.
     */
    private fun tagOf(fragment: ISupportFragment): String =
        fragment.supportDelegate.transactionOptions?.tag ?: fragment.javaClass.name

    /**
     * Custom animations of the transaction options win over the fragment's animator.
     */
    private fun applyAnimations(ft: FragmentTransaction, to: ISupportFragment) {
        val options = to.supportDelegate.transactionOptions
        // A non-zero enter animation marks the options as set; the other three ids are then used
        // even when they are 0, which means no animation.
        if (options != null && options.targetFragmentEnter != 0) {
            ft.setCustomAnimations(options.targetFragmentEnter, options.currentFragmentPopExit,
                options.currentFragmentPopEnter, options.targetFragmentExit)
            return
        }
        val animator = to.fragmentAnimator
        ft.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit())
    }

    private fun commit(ft: FragmentTransaction) {
        // Callers that check clickable ignore touches from this commit until the main looper
        // reaches the reset posted below.
        clickable = false
        ft.commitAllowingStateLoss()
        handler.post { clickable = true }
    }

    companion object {
        /**
         * Type codes for dispatchStartTransaction; they are only compared for equality, so their
         * values carry no order.
         */
        const val TYPE_ADD = 0
        const val TYPE_ADD_RESULT = 1
        const val TYPE_ADD_WITHOUT_HIDE = 2
        const val TYPE_ADD_RESULT_WITH_POP = 3
        const val TYPE_ADD_WITH_POP = 10
    }
}
