package unnamed;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/**
 * One stack frame in a chain: each links to its caller, and null marks the outermost frame.
 */
public final class StackFrameInfo implements CoroutineStackFrame {
    @Nullable2
    public final CoroutineStackFrame callerFrame;
    @NonNull2
    public final StackTraceElement stackTraceElement;

    /**
     * callerFrame may be null; stackTraceElement is marked non-null.
     */
    public StackFrameInfo(@Nullable2 CoroutineStackFrame callerFrame, @NonNull2 StackTraceElement stackTraceElement) {
        this.callerFrame = callerFrame;
        this.stackTraceElement = stackTraceElement;
    }

    @Override
    @Nullable2
    public CoroutineStackFrame getCallerFrame() {
        return this.callerFrame;
    }

    @Override
    @NonNull2
    public StackTraceElement getStackTraceElement() {
        return this.stackTraceElement;
    }
}
