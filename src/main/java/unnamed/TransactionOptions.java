/*
 * Plain public fields that a caller fills and TransactionDelegate reads. tag names both the added
 * fragment and its back-stack entry. The four animation ids go to setCustomAnimations in the order
 * targetFragmentEnter, currentFragmentPopExit, currentFragmentPopEnter, targetFragmentExit.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Options of one fragment transaction set through FragmentTransactor: the back-stack tag, custom
 * animations (0 = the fragment animator's own) and views shared with the next fragment.
 */
public class TransactionOptions {
    public String tag;
    public int targetFragmentEnter;
    public int currentFragmentPopExit;
    public int currentFragmentPopEnter;
    public int targetFragmentExit;
    public boolean sharedElementAnimEnabled;
    public ArrayList<SharedElement> sharedElementList;

    public static class SharedElement {
        public final View sharedElement;
        public final String sharedName;

        public SharedElement(View sharedElement, String sharedName) {
            this.sharedElement = sharedElement;
            this.sharedName = sharedName;
        }
    }
}
