package unnamed;

import kotlin.DeprecationLevel;
import kotlin.coroutines.CoroutineContext;

/**
 * A channel is also a DeferredJob, so it is itself a coroutine context element.
 */
public interface Channel<T> extends DeferredJob<T> {
    boolean offer(T element);

    boolean close(@NonNull2 Throwable cause);

    /**
     * Forwards each context method to the DeferredJob defaults, so Channel adds no context
     * behaviour of its own.
     */
    final class DefaultImpls {
        @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
        public static void cancelDeprecated(Channel $this) {
            // Hidden, so it remains only for binary compatibility and cannot be called from
            // source.
            DeferredJob.DefaultImpls.cancelDeprecated($this);
        }

        public static <T, R> R fold(@NonNull2 Channel<T> $this, R initial, @NonNull2 Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return DeferredJob.DefaultImpls.fold($this, initial, operation);
        }

        @Nullable2
        public static <T, E extends CoroutineContext.Element> E get(@NonNull2 Channel<T> $this, @NonNull2 CoroutineContext.Key<E> key) {
            return DeferredJob.DefaultImpls.get($this, key);
        }

        @NonNull2
        public static <T> CoroutineContext minusKey(@NonNull2 Channel<T> $this, @NonNull2 CoroutineContext.Key<?> key) {
            return DeferredJob.DefaultImpls.minusKey($this, key);
        }

        /**
         * Adding two jobs yields the right-hand job; the left one is replaced, not combined.
         */
        @Deprecated(level = DeprecationLevel.ERROR, message = "Operator '+' on two Job objects is meaningless. Job is a coroutine context element and `+` is a set-sum operator for coroutine contexts. The job to the right of `+` just replaces the job the left of `+`.")
        @NonNull2
        public static <T> Job plusJob(@NonNull2 Channel<T> $this, @NonNull2 Job other) {
            return DeferredJob.DefaultImpls.plusJob($this, other);
        }

        @NonNull2
        public static <T> CoroutineContext plus(@NonNull2 Channel<T> $this, @NonNull2 CoroutineContext context) {
            return DeferredJob.DefaultImpls.plus($this, context);
        }
    }
}
