/*
 * Contract for scheduling coroutine resumptions after a delay in milliseconds. DefaultImpls
 * supplies static bodies that take the Delay as $this. delay wraps the caller's continuation in a
 * cancellable one, hands it to scheduleResume and suspends until it is resumed. invokeOnTimeout
 * ignores $this and forwards to the default delay from DefaultExecutorKt.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.InternalCoroutinesApi;

@InternalCoroutinesApi
public interface Delay {
    void scheduleResume(long timeMillis, @NonNull CancellableContinuation<? super Unit> continuation);

    @Nullable
    @Deprecated(level = DeprecationLevel.ERROR, message = "Deprecated without replacement as an internal method never intended for public use")
    Object delay(long timeMillis, @NonNull Continuation<? super Unit> continuation);

    @NonNull
    DisposableHandle invokeOnTimeout(long timeMillis, @NonNull Runnable block, @NonNull CoroutineContext context);

    public final class DefaultImpls {
        @Deprecated(level = DeprecationLevel.ERROR, message = "Deprecated without replacement as an internal method never intended for public use")
        @Nullable
        public static Object delay(@NonNull Delay $this, long timeMillis, @NonNull Continuation<? super Unit> $completion) {
            // Zero or negative times return Unit at once, without suspending or calling
            // scheduleResume.
            if (timeMillis > 0) {
                CancellableContinuationImpl<Unit> cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted($completion), 1);
                // Cancellability is set up before the continuation is handed to scheduleResume, so
                // the wait is tied to the caller's job from the start.
                cancellable.initCancellability();
                $this.scheduleResume(timeMillis, cancellable);
                // COROUTINE_SUSPENDED means the caller suspends and is resumed later through the
                // continuation; any other result means it has already completed, and Unit is
                // returned.
                Object result = cancellable.getResult();
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    DebugProbesKt.probeCoroutineSuspended($completion);
                }
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }

        @NonNull
        public static DisposableHandle invokeOnTimeout(@NonNull Delay $this, long timeMillis, @NonNull Runnable block, @NonNull CoroutineContext context) {
            return DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(timeMillis, block, context);
        }
    }
}
