// Stand-in for me.yokeyword:fragmentation (Fragmentation by YoKeyword), class
// androidx.fragment.app.FragmentationMagician; that library is not served by any registry.
// Only what the app uses: the fragments currently added to a FragmentManager.
package androidx.fragment.app;

import java.util.List;

public class FragmentationMagician {
    public static List<Fragment> getActiveFragments(FragmentManager fragmentManager) {
        return fragmentManager.getFragments();
    }
}
