/*
 * The contract the fragment stack needs from its host activity: access to the activity-side
 * delegate, animator handling, popping and posting.
 */
package unnamed

import me.yokeyword.fragmentation.anim.FragmentAnimator

/**
 * An activity hosting the fragment stack (the app's copy of Fragmentation's ISupportActivity).
 */
interface ISupportActivity {
    /**
     * FragmentDelegate.attachView reads defaultFragmentBackground from this delegate.
     */
    fun getSupportDelegate(): SupportActivityDelegate

    /**
     * A transaction with options (tag, custom animations, shared views) over the top fragment.
     */
    fun extraTransaction(): FragmentTransactor

    fun getFragmentAnimator(): FragmentAnimator

    fun onCreateFragmentAnimator(): FragmentAnimator

    fun setFragmentAnimator(fragmentAnimator: FragmentAnimator)

    /**
     * Called by the default onBackPressedSupport below.
     */
    fun popFragmentOrFinish()

    fun post(runnable: Runnable)

    /**
     * Back pressed and no fragment consumed it: the top fragment is popped, or the activity
     * finishes with its last one.
     */
    fun onBackPressedSupport() = popFragmentOrFinish()
}
