/*
 * Appends each stream item to the collecting list; one shared stateless instance serves as the
 * accumulator paired with ArrayListSupplier when a stream is collected.
 */
package fenladex.xwms.hd.activity.pick;

import io.reactivex.rxjava3.functions.BiConsumer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListAdder<T1, T2> implements BiConsumer {
    public static final ListAdder instance = new ListAdder();

    public final void addToList(@NotNull List list, Object t) {
        list.add(t);
    }

    @Override
    public void accept(Object list, Object t) {
        addToList((List) list, t);
    }
}
