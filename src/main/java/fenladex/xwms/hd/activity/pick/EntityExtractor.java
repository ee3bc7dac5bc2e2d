/*
 * Maps an entity wrapper to the entity it holds, as one shared stateless instance; the untyped
 * apply casts its argument and delegates to the typed one.
 */
package fenladex.xwms.hd.activity.pick;

import io.reactivex.rxjava3.functions.Function;

import fenladex.xwms.hd.entity.EntityWrapper;

public final class EntityExtractor<T, R> implements Function {
    public static final EntityExtractor instance = new EntityExtractor();

    public final T apply(EntityWrapper wrapper) {
        return (T) wrapper.getEntity();
    }

    @Override
    public Object apply(Object wrapper) {
        return apply((EntityWrapper) wrapper);
    }
}
