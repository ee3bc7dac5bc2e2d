/*
 * Keeps only wrappers whose entity is non-null, so responses without an entity drop out before
 * extraction and never reach the collected list.
 */
package fenladex.xwms.hd.activity.pick;

import io.reactivex.rxjava3.functions.Predicate;

import fenladex.xwms.hd.entity.EntityWrapper;

public final class NonNullEntityFilter<T> implements Predicate {
    public static final NonNullEntityFilter instance = new NonNullEntityFilter();

    public final boolean test(EntityWrapper wrapper) {
        return (wrapper.getEntity()) != null;
    }

    @Override
    public boolean test(Object wrapper) {
        return test((EntityWrapper) wrapper);
    }
}
