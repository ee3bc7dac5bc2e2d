/*
 * Each member is either a hook the fragment's delegate calls (visibility, restore, result, new
 * bundle) or an operation the fragment forwards to that delegate (animator, posting, setting a
 * result).
 */
package unnamed

import android.os.Bundle
import me.yokeyword.fragmentation.anim.FragmentAnimator

/**
 * A fragment managed by the fragment stack (the app's copy of Fragmentation's ISupportFragment):
 * started, popped, shown and hidden through its [FragmentDelegate], told when it becomes visible
 * to the user, and able to hand a result back to the fragment that started it.
 */
interface ISupportFragment {
    val supportDelegate: FragmentDelegate

    val supportConfig: FragmentTransactor

    val fragmentAnimator: FragmentAnimator

    fun onCreateFragmentAnimator(): FragmentAnimator

    fun setFragmentAnimator(fragmentAnimator: FragmentAnimator)

    fun onRestoreState(savedInstanceState: Bundle?)

    fun onPostCreate(savedInstanceState: Bundle?)

    fun onSupportVisible()

    fun onSupportInvisible()

    fun isSupportVisible(): Boolean

    /**
     * Arguments for a fragment that is started again while it is already on the stack.
     */
    fun onNewBundle(args: Bundle)

    fun putNewBundle(newBundle: Bundle)

    /**
     * The result the starting fragment gets in onFragmentResult when this one is popped.
     */
    fun setFragmentResult(resultCode: Int, bundle: Bundle)

    fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle)

    fun post(runnable: Runnable)

    fun enqueueAction(runnable: Runnable)

    /**
     * True when the fragment consumed the back key.
     */
    fun onBackPressedSupport(): Boolean

    /**
     * STANDARD, SINGLETOP and SINGLETASK are launch modes for a start; FragmentDelegate's start
     * methods always pass STANDARD, and the other two let a fragment already on the stack be
     * reused. RESULT_CANCELED is the code a waiting fragment gets when no result was set.
     */
    companion object {
        const val RESULT_CANCELED = 0
        const val STANDARD = 0
        const val SINGLETOP = 1
        const val SINGLETASK = 2
    }
}
