/*
 * Channel type that is a Deferred with offer and close operations added on top. DefaultImpls holds
 * static helpers that take the channel as $this. cancelDeprecated calls cancel with a null cause.
 * The context operations fold, get, minusKey and both plus overloads pass straight through to
 * Deferred.DefaultImpls with the same arguments.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CancellationException;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * A channel is also a Deferred, so it is itself a coroutine context element.
 */
public interface Channel<T> extends Deferred<T> {
    boolean offer(T element);

    boolean close(@NonNull Throwable cause);

    /**
     * Forwards each context method to the Deferred defaults, so Channel adds no context
     * behaviour of its own.
     */
    final class DefaultImpls {
        /**
         * Hidden from source callers but still callable from existing binaries; it cancels with a
         * null CancellationException cause.
         */
        @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
        public static void cancelDeprecated(Channel $this) {
            $this.cancel((CancellationException) null);
        }

        public static <T, R> R fold(@NonNull Channel<T> $this, R initial, @NonNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return Deferred.DefaultImpls.fold($this, initial, operation);
        }

        @Nullable
        public static <T, E extends CoroutineContext.Element> E get(@NonNull Channel<T> $this, @NonNull CoroutineContext.Key<E> key) {
            return Deferred.DefaultImpls.get($this, key);
        }

        @NonNull
        public static <T> CoroutineContext minusKey(@NonNull Channel<T> $this, @NonNull CoroutineContext.Key<?> key) {
            return Deferred.DefaultImpls.minusKey($this, key);
        }

        /**
         * Using this from Kotlin source is a compile error, yet the Job overload still forwards to
         * Deferred.DefaultImpls.plus and returns a Job.
         */
        @Deprecated(level = DeprecationLevel.ERROR, message = "Operator '+' on two Job objects is meaningless. Job is a coroutine context element and `+` is a set-sum operator for coroutine contexts. The job to the right of `+` just replaces the job the left of `+`.")
        @NonNull
        public static <T> Job plusJob(@NonNull Channel<T> $this, @NonNull Job other) {
            return Deferred.DefaultImpls.plus($this, other);
        }

        @NonNull
        public static <T> CoroutineContext plus(@NonNull Channel<T> $this, @NonNull CoroutineContext context) {
            return Deferred.DefaultImpls.plus($this, context);
        }
    }
}
