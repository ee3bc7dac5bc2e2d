/*
 * Turns a request into a wrapped entity by running it through the shared HTTP client, typed by the
 * class given at construction. The result is returned directly, so the call occupies its thread;
 * fetchEntities runs it on the io scheduler.
 */
package fenladex.xwms.hd.activity.pick;

import io.reactivex.rxjava3.functions.Function;

import fenladex.xwms.hd.entity.EntityWrapper;

import unnamed.BaseRequest;
import unnamed.HttpClientHolder;
import org.jetbrains.annotations.NotNull;

public final class EntityLoader<T, R> implements Function {
    public final Class<T> clazz;

    public final EntityWrapper apply(@NotNull BaseRequest api) {
        return HttpClientHolder.getInstance().execute(api, this.clazz);
    }

    @Override
    public Object apply(Object request) {
        return apply((BaseRequest) request);
    }

    public EntityLoader(Class<T> clazz) {
        this.clazz = clazz;
    }
}
