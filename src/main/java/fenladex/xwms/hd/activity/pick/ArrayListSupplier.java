package fenladex.xwms.hd.activity.pick;

import io.reactivex.rxjava3.functions.Supplier;

import java.util.ArrayList;
import java.util.List;

import unnamed.z70;

/**
 * Gives each collect a new mutable list, so separate fetches never share results.
 */
public final class ArrayListSupplier implements Supplier {
    @Override
    @z70
    public List get() {
        return new ArrayList();
    }
}
