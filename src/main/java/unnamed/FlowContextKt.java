/*
 * Helpers for running Kotlin flow collection in a given coroutine context.
 * createUndispatchedCollector wraps a collector in an UndispatchedContextCollector unless it is an
 * ir0 or x70, and preserveContext simply forwards to it. asChannelFlow reuses a flow that already
 * is a ChannelFlow and otherwise wraps it in ca. invokeInUndispatchedContext calls a two-argument
 * function directly on the caller's thread, bracketed by ThreadContextKt.c before and
 * ThreadContextKt.a after. Its $default form fills in the context state when that argument is left
 * out.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.UndispatchedContextCollector;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class FlowContextKt {
    public static final FlowCollector preserveContext(FlowCollector flowCollector, CoroutineContext coroutineContext) {
        return createUndispatchedCollector(flowCollector, coroutineContext);
    }

    @NonNull
    public static final <T> ChannelFlow<T> asChannelFlow(@NonNull Flow<? extends T> flow) {
        ChannelFlow<T> channelFlow;
        // The instanceof check guards the cast; a non-ChannelFlow yields null and falls through to
        // the wrapping path.
        boolean isChannelFlow = flow instanceof ChannelFlow;
        if (isChannelFlow) {
            channelFlow = (ChannelFlow) flow;
        } else {
            channelFlow = null;
        }
        ChannelFlow<T> existing = channelFlow;
        if (existing != null) {
            return existing;
        }
        return new ca<>(flow, null, 0, null, 14, null);
    }

    public static Object invokeInUndispatchedContext$default(CoroutineContext coroutineContext, Object value, Object contextState, Function2 function2, Continuation continuation, int mask, Object handler) {
        // Flag 4 in the mask means the context state was left out and is taken from the context
        if ((mask & 4) != 0) {
            // For example, mask 5 has bit 4 set, so the passed contextState is replaced; mask 3
            // leaves it as given.
            contextState = ThreadContextKt.threadContextElements(coroutineContext);
        }
        return invokeInUndispatchedContext(coroutineContext, value, contextState, function2, continuation);
    }

    @Nullable
    public static final <T, V> Object invokeInUndispatchedContext(@NonNull CoroutineContext coroutineContext, V value, @NonNull Object contextState, @NonNull Function2<? super V, ? super Continuation<? super T>, ? extends Object> function2, @NonNull Continuation<? super T> continuation) {
        // The value returned here is kept so that the finally block can pass it to
        // ThreadContextKt.a even if the function throws.
        Object previousState = ThreadContextKt.c(coroutineContext, contextState);
        Object result;
        try {
            // The caller's continuation is wrapped in it0 together with the context before it is
            // handed to the function.
            it0 contextContinuation = new it0<>(continuation, coroutineContext);
            result = ((Function2) TypeIntrinsics.q(function2, 2)).invoke(value, contextContinuation);
        } finally {
            ThreadContextKt.a(coroutineContext, previousState);
        }
        // DebugProbesKt.c is called with the original continuation only when the result equals
        // IntrinsicsKt.l(); any other result is returned unchanged.
        if (result == IntrinsicsKt.l()) {
            DebugProbesKt.c(continuation);
        }
        return result;
    }

    public static final <T> FlowCollector<T> createUndispatchedCollector(FlowCollector<? super T> flowCollector, CoroutineContext coroutineContext) {
        // These collectors are handed back without wrapping
        if ((flowCollector instanceof ir0) || (flowCollector instanceof x70)) {
            return (FlowCollector<T>) flowCollector;
        }
        return new UndispatchedContextCollector<>(flowCollector, coroutineContext);
    }
}
