/*
 * Immutable coroutine stack frame holding a link to its caller frame and one stack trace element,
 * so a chain of these frames can be walked from the innermost frame outward.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class StackFrameInfo implements CoroutineStackFrame {
    /**
     * Null marks the end of the chain; getCallerFrame returns this field unchanged.
     */
    @Nullable
    public final CoroutineStackFrame callerFrame;
    @NonNull
    public final StackTraceElement stackTraceElement;

    public StackFrameInfo(@Nullable CoroutineStackFrame callerFrame, @NonNull StackTraceElement stackTraceElement) {
        this.callerFrame = callerFrame;
        this.stackTraceElement = stackTraceElement;
    }

    @Override
    @Nullable
    public CoroutineStackFrame getCallerFrame() {
        return this.callerFrame;
    }

    @Override
    @NonNull
    public StackTraceElement getStackTraceElement() {
        return this.stackTraceElement;
    }
}
