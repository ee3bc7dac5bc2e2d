/*
 * Receives the MultiSpinner selection list; apart from the parameter check, its toString result is
 * discarded, so nothing is stored or changed.
 */
package fenladex.xwms.hd.activity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import unnamed.SelectionCallback;

public final class SelectionListener implements SelectionCallback {
    
    @Override
    public void onSelectionChanged(@NonNull List<String> l) {
        Intrinsics.checkNotNullParameter(l, "l");
        l.toString();
    }
}
