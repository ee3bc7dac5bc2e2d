/*
 * Supplies a fresh empty ArrayList on each call, used as the container that fetched entities are
 * collected into.
 */
package fenladex.xwms.hd.activity.pick;

import io.reactivex.rxjava3.functions.Supplier;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ArrayListSupplier implements Supplier {
    @Override
    @NotNull
    public List get() {
        return new ArrayList();
    }
}
