/*
 * Coroutine context that keeps a Throwable in cause and forwards fold, get, minusKey and plus to
 * the wrapped context. Because get and fold see only the wrapped elements, cause is reachable only
 * through the field. plus and minusKey return results built from the wrapped context alone,
 * without the cause.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine context that carries an exception and delegates everything else to the wrapped context.
 */
public final class ExceptionContext implements CoroutineContext {
    @NonNull
    @JvmField
    public final Throwable cause;
    public final CoroutineContext context;

    public ExceptionContext(@NonNull Throwable cause, @NonNull CoroutineContext context) {
        this.cause = cause;
        this.context = context;
    }

    @Override
    public <R> R fold(R initial, @NonNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return this.context.fold(initial, operation);
    }

    @Override
    @Nullable
    public <E extends CoroutineContext.Element> E get(@NonNull CoroutineContext.Key<E> key) {
        return this.context.get(key);
    }

    @Override
    @NonNull
    public CoroutineContext minusKey(@NonNull CoroutineContext.Key<?> key) {
        return this.context.minusKey(key);
    }

    @Override
    @NonNull
    public CoroutineContext plus(@NonNull CoroutineContext context) {
        return this.context.plus(context);
    }
}
