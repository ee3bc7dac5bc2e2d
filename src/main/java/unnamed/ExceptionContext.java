package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine context that carries an exception and delegates everything else to the wrapped context.
 */
public final class ExceptionContext implements CoroutineContext {
    /**
     * The cause is not a context element, so get, fold and minusKey never see it.
     */
    @NonNull2
    @JvmField
    public final Throwable cause;
    public final CoroutineContext context;

    public ExceptionContext(@NonNull2 Throwable cause, @NonNull2 CoroutineContext context) {
        this.cause = cause;
        this.context = context;
    }

    @Override
    public <R> R fold(R initial, @NonNull2 Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return this.context.fold(initial, operation);
    }

    @Override
    @Nullable2
    public <E extends CoroutineContext.Element> E get(@NonNull2 CoroutineContext.Key<E> key) {
        return this.context.get(key);
    }

    @Override
    @NonNull2
    public CoroutineContext minusKey(@NonNull2 CoroutineContext.Key<?> key) {
        // Delegates to the wrapped context, so the result no longer carries the cause.
        return this.context.minusKey(key);
    }

    @Override
    @NonNull2
    public CoroutineContext plus(@NonNull2 CoroutineContext context) {
        // The sum is built from the wrapped context alone and drops the exception wrapper.
        return this.context.plus(context);
    }
}
