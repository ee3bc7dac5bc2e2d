/*
 * Base for fragments that switch with a blank animation and handle the back key themselves.
 * onBackPressedSupport reads the activity's fragment list newest first. With more than one
 * fragment it removes the newest at once. With exactly one inside MainActivity it wants a second
 * press within two seconds before finishing the activity, using lastBackPressTime kept on this
 * instance between calls. onCreateAnimation ignores its arguments and loads the no_anim resource
 * for every enter and exit.
 */
package fenladex.xwms.hd.fragments;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import kotlin.collections.CollectionsKt;

import fenladex.warehouse.handheld.ResourceIds;
import fenladex.xwms.hd.activity.MainActivity;
import fenladex.xwms.hd.base.SupportFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

public abstract class NoAnimFragment extends SupportFragment {

    /**
     * Wall-clock time in milliseconds of the press that last showed the exit toast; it starts at
     * 0, so a first press shows the toast.
     */
    public long lastBackPressTime;

    @Override // fenladex.xwms.hd.base.SupportFragment
    public boolean onBackPressedSupport() {
        FragmentActivity activity = getActivity();
        Fragment fragment = null;
        FragmentManager fragmentManager;
        List<Fragment> fragments;
        List ss;
        if (activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null
                && (fragments = fragmentManager.getFragments()) != null) {
            // Reversed so index 0 is the most recently added fragment, the one removed below.
            ss = CollectionsKt.reversed(fragments);
        } else {
            ss = null;
        }
        if (ss != null && 1 == ss.size()) {
            // Only one fragment left: a second press within two seconds closes the main screen
            if (getActivity() instanceof MainActivity) {
                long currentTimeMillis = System.currentTimeMillis();
                // Example: toast at 10000 ms, next press at 11500 gives 1500, not over 2000, so
                // the activity finishes. A press at 12500 instead gives 2500, shows the toast
                // again and restarts the window. A gap of exactly 2000 also finishes.
                if (currentTimeMillis - this.lastBackPressTime > 2000) {
                    this.lastBackPressTime = currentTimeMillis;
                    showToast(ResourceIds.StringRes2.press_onece_more_to_exit);
                } else {
                    Activity activity3 = getActivity();
                    if (activity3 != null) {
                        activity3.finish();
                    }
                }
            }
        } else {
            if (ss != null) {
                fragment = (Fragment) ss.get(0);
            }
            if (fragment != null) {
                FragmentActivity activity2 = getActivity();
                if (activity2 != null) {
                    FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                        if (beginTransaction != null) {
                            FragmentTransaction remove = beginTransaction.remove(fragment);
                            if (remove != null) {
                                // commitNow applies the removal synchronously, so the next back
                                // press already reads the updated fragment list.
                                remove.commitNow();
                            }
                        }
                    }
                }
            }
        }
        // True marks the press as handled in every case, including a single fragment in an
        // activity other than MainActivity, where nothing happens.
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    @NonNull
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), ResourceIds.AnimRes.no_anim);
        Intrinsics.checkNotNullExpressionValue(loadAnimation, "loadAnimation(...)");
        return loadAnimation;
    }
}
