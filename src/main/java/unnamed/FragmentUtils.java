/*
 * Static helpers that search a FragmentManager's back stack or active fragment list for
 * ISupportFragment instances, plus keyboard and support-delegate shortcuts. Every list is scanned
 * from the last index downward, so the most recently added match wins. Back-stack lookups resolve
 * each entry's name as a fragment tag. Active-list lookups go through
 * FragmentationMagician.getActiveFragments and treat a null list as no result. The container-aware
 * variants filter on the delegate's containerId, where 0 means any container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentationMagician;

import java.util.ArrayList;
import java.util.List;

public class FragmentUtils {
    public static <T extends ISupportFragment> T findBackStackFragment(Class<T> targetFragmentClass,
                                                                      String fragmentTag, FragmentManager fragmentManager) {
        // A null tag falls back to the class's full name. For example, a class named x.Foo with a
        // null tag matches only a back-stack entry named "x.Foo".
        String tag = fragmentTag == null ? targetFragmentClass.getName() : fragmentTag;
        // Walks from the newest entry down and returns the first entry whose name matches and
        // whose tagged fragment implements ISupportFragment. Returns null if there is none.
        for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--) {
            FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(i);
            if (!tag.equals(entry.getName())) continue;
            Fragment fragment = fragmentManager.findFragmentByTag(entry.getName());
            // Only the tag and the ISupportFragment type are checked. The cast to T is unchecked,
            // so a fragment of another class with this tag is still returned.
            if (!(fragment instanceof ISupportFragment)) continue;
            return (T) fragment;
        }
        return null;
    }

    public static <T extends ISupportFragment> T findByClass(FragmentManager fragmentManager, Class<T> toFragmentClass) {
        return findByClassOrTag(toFragmentClass, null, fragmentManager);
    }

    public static <T extends ISupportFragment> T findByTag(FragmentManager fragmentManager, String tag) {
        return findByClassOrTag(null, tag, fragmentManager);
    }

    public static <T extends ISupportFragment> T findByClassOrTag(Class<T> toFragmentClass,
                                                                 String toFragmentTag, FragmentManager fragmentManager) {
        Fragment fragment = null;
        // Without a tag, a fragment matches only if its runtime class name equals
        // toFragmentClass's name exactly, so subclasses do not match. This branch needs a non-null
        // class.
        if (toFragmentTag == null) {
            List<Fragment> fragmentList = FragmentationMagician.getActiveFragments(fragmentManager);
            if (fragmentList == null) return null;
            for (int i = fragmentList.size() - 1; i >= 0; i--) {
                Fragment f = fragmentList.get(i);
                if (!(f instanceof ISupportFragment)) continue;
                if (f.getClass().getName().equals(toFragmentClass.getName())) {
                    fragment = f;
                    break;
                }
            }
        } else {
            // No ISupportFragment type check on this path; the cast to T is unchecked.
            fragment = fragmentManager.findFragmentByTag(toFragmentTag);
            if (fragment == null) return null;
        }
        // When the loop finds nothing, fragment keeps its initial null, and that null is returned.
        return (T) fragment;
    }

    public static ISupportFragment getTopFragment(FragmentManager fragmentManager) {
        return getTopFragmentRecursive(fragmentManager, null);
    }

    /**
     * Descends depth-first. At each level, the last active ISupportFragment that is resumed, not
     * hidden and user-visible becomes the candidate, and the search continues in its child
     * manager. The deepest such fragment is returned.
     */
    public static ISupportFragment getTopFragmentRecursive(FragmentManager fragmentManager, ISupportFragment topFragment) {
        List<Fragment> fragmentList = FragmentationMagician.getActiveFragments(fragmentManager);
        // A level with no active list, or with no qualifying fragment, ends the descent and
        // returns the candidate from the parent level (null at the top level).
        if (fragmentList == null) return topFragment;
        for (int i = fragmentList.size() - 1; i >= 0; i--) {
            Fragment f = fragmentList.get(i);
            if (!(f instanceof ISupportFragment)) continue;
            if (f.isResumed() && !f.isHidden() && f.getUserVisibleHint()) {
                return getTopFragmentRecursive(f.getChildFragmentManager(), (ISupportFragment) f);
            }
        }
        return topFragment;
    }


    public static ISupportFragment getStackTopFragment(FragmentManager fragmentManager) {
        return getStackTopFragmentAt(fragmentManager, 0);
    }

    public static ISupportFragment getStackTopFragmentAt(FragmentManager fragmentManager, int containerId) {
        for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--) {
            Fragment fragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(i).getName());
            if (!(fragment instanceof ISupportFragment)) continue;
            ISupportFragment top = (ISupportFragment) fragment;
            // containerId 0 accepts the newest back-stack fragment in any container. Any other
            // value skips fragments whose delegate recorded a different containerId.
            if (containerId == 0) {
                return top;
            } else if (containerId == top.getSupportDelegate().containerId) {
                return top;
            }
        }
        return null;
    }

    public static ISupportFragment getPreviousFragment(Fragment fragment) {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // A fragment that has no manager has no previous fragment.
        if (fragmentManager == null) return null;
        List<Fragment> fragmentList = FragmentationMagician.getActiveFragments(fragmentManager);
        if (fragmentList == null) return null;

        // If the fragment is absent from the active list, indexOf returns -1, the loop does not
        // run, and the method returns null. Otherwise the scan moves down from just below the
        // fragment to the nearest ISupportFragment.
        int index = fragmentList.indexOf(fragment);
        for (int i = index - 1; i >= 0; i--) {
            Fragment f = fragmentList.get(i);
            if (f instanceof ISupportFragment) {
                return (ISupportFragment) f;
            }
        }

        return null;
    }

    public static ISupportFragment getActiveTopFragment(FragmentManager fragmentManager) {
        return getActiveTopFragmentAt(fragmentManager, 0);
    }

    /**
     * Uses the same rule that 0 means any container, but over active fragments instead of
     * back-stack entries, so fragments added without a back-stack entry also count.
     */
    public static ISupportFragment getActiveTopFragmentAt(FragmentManager fragmentManager, int containerId) {
        List<Fragment> fragmentList = FragmentationMagician.getActiveFragments(fragmentManager);
        if (fragmentList == null) return null;
        for (int i = fragmentList.size() - 1; i >= 0; i--) {
            Fragment f = fragmentList.get(i);
            if (!(f instanceof ISupportFragment)) continue;
            ISupportFragment top = (ISupportFragment) f;
            if (containerId == 0) {
                return top;
            } else if (containerId == top.getSupportDelegate().containerId) {
                return top;
            }
        }
        return null;
    }

    /**
     * Collects the fragments that have a view, from the top of the active list down to the target.
     */
    public static List<Fragment> getFragmentsBetween(FragmentManager fm, String findFragmentTag, boolean includeTarget) {
        Fragment findFragment = fm.findFragmentByTag(findFragmentTag);

        List<Fragment> fragmentList = new ArrayList<>();
        List<Fragment> allFragments = FragmentationMagician.getActiveFragments(fm);
        if (allFragments == null) return fragmentList;
        int size = allFragments.size();

        int index = -1;
        for (int i = size - 1; i >= 0; i--) {
            // Matches by identity with the fragment found by tag, not by equals.
            if (findFragment == allFragments.get(i)) {
                // includeTarget decides whether the target's own slot is the lower bound. For
                // example, with the target at index 2 of 5, the result covers indices 4, 3, 2 when
                // includeTarget is true, or 4, 3 when it is false.
                index = includeTarget ? i : (i + 1);
                break;
            }
        }

        // If the target is not in the active list, the result is an empty list, never null.
        if (index == -1) return fragmentList;
        for (int i = size - 1; i >= index; i--) {
            Fragment fragment = allFragments.get(i);
            // Null slots and fragments without a created view are skipped, so the result can be
            // shorter than the index range. The top fragment comes first.
            if (fragment != null && fragment.getView() != null) fragmentList.add(fragment);
        }

        return fragmentList;
    }

    public static final long DELAY_MS = 200;

    public static void showKeyboard(final View focusView) {
        if (focusView == null || focusView.getContext() == null) return;
        final InputMethodManager imm = (InputMethodManager) focusView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested at once, but the soft input is forced open only after DELAY_MS (200
        // ms), through a runnable posted to the view.
        focusView.requestFocus();
        focusView.postDelayed(new Runnable() {

            @Override
            public void run() {
                imm.showSoftInput(focusView, InputMethodManager.SHOW_FORCED);
            }
        }, DELAY_MS);
    }

    public static void hideKeyboard(View view) {
        if (view == null || view.getContext() == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft input for the window that the given view belongs to, identified by its
        // window token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Both helpers forward to the activity's support delegate, so s must be non-null.
     */
    public static void setSupportTag(ISupportActivity s, String tag) {
        s.getSupportDelegate().setTag(tag);
    }

    public static void resetSupport(ISupportActivity s) {
        s.getSupportDelegate().reset();
    }


}
