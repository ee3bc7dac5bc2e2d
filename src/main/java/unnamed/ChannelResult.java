package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.PublishedApi;
import kotlin.jvm.JvmField;
import kotlin.jvm.JvmInline;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.InternalCoroutinesApi;

/**
 * Result of a channel operation, kept in a single holder: the value on success,
 * {@link Failed} on failure, or {@link Closed} when the channel was closed.
 */
@JvmInline
public final class ChannelResult<T> {
    @NonNull
    public static final Companion Companion = new Companion(null);
    /** Shared holder for a failed operation on a channel that is not closed. */
    @NonNull
    public static final Failed failed = new Failed();
    @Nullable
    public final Object holder;

    @PublishedApi
    public ChannelResult(Object holder) {
        this.holder = holder;
    }

    public static final Failed getFailed() {
        return failed;
    }

    /**
     * Wraps a raw holder in an object; equality and hash code follow the holder.
     */
    public static final ChannelResult box(Object holder) {
        return new ChannelResult<>(holder);
    }

    @PublishedApi
    @NonNull
    public static <T> Object constructorImpl(@Nullable Object holder) {
        return holder;
    }

    /**
     * Only a ChannelResult wrapper can be equal. A raw holder passed as other is never equal, even
     * when it is the same value.
     */
    public static boolean equalsImpl(Object holder, Object other) {
        if (!(other instanceof ChannelResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(holder, ((ChannelResult) other).unbox())) {
            return false;
        }
        return true;
    }

    public static final boolean equalsImpl0(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Returns the close cause if the holder is {@link Closed}, otherwise {@code null}.
     */
    @Nullable
    public static final Throwable exceptionOrNull(Object holder) {
        // Only Closed carries a cause. Success values and the plain shared Failed give null.
        Closed closed = holder instanceof Closed ? (Closed) holder : null;
        return closed != null ? closed.cause : null;
    }

    /** Carries the annotations of the holder property. */
    @PublishedApi
    public static void getHolderAnnotations() {}

    /**
     * Returns the value on success, or {@code null} on failure.
     */
    @Nullable
    public static final Object getOrNull(Object holder) {
        // Closed extends Failed, so closed results give null too. A success whose value is null
        // also gives null and cannot be told apart here.
        return holder instanceof Failed ? null : holder;
    }

    /**
     * Returns the value on success; throws the close cause if there is one,
     * otherwise an {@link IllegalStateException}.
     */
    public static final Object getOrThrow(Object holder) {
        try {
            // Closed is a subclass of Failed, so this one check covers both failure kinds. Every
            // other holder, null included, is a success value.
            if (!(holder instanceof Failed)) {
                return holder;
            }
            if (holder instanceof Closed) {
                Throwable cause = ((Closed) holder).cause;
                if (cause != null) {
                    throw cause;
                }
            }
            // Reached for the plain Failed and for a Closed with no cause.
            throw new IllegalStateException(("Trying to call 'getOrThrow' on a failed channel result: " + holder).toString());
        } catch (Throwable thrown) {
            // Both throws above land here and are rethrown unchanged. A checked close cause is not
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static int hashCodeImpl(Object holder) {
        // A null success value hashes to 0.
        return holder == null ? 0 : holder.hashCode();
    }

    public static final boolean isClosed(Object holder) {
        return holder instanceof Closed;
    }

    public static final boolean isFailure(Object holder) {
        return holder instanceof Failed;
    }

    public static final boolean isSuccess(Object holder) {
        // True for a null holder, since null is not a Failed.
        return !(holder instanceof Failed);
    }

    @NonNull
    public static String toStringImpl(Object holder) {
        return holder instanceof Closed ? ((Closed) holder).toString() : "Value(" + holder + ")";
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(holder, other);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(holder);
    }

    public final Object unbox() {
        return holder;
    }

    @Override
    @NonNull
    public String toString() {
        return toStringImpl(holder);
    }

    /** Throws a checked throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable leaves as is. The RuntimeException return type lets
        // callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

    /**
     * Represents a failed channel attempt.
     */
    public static class Failed {
        @Override
        @NonNull
        public String toString() {
            return "Failed";
        }
    }

    /**
     * Represents an operation that failed because the channel is closed.
     */
    public static final class Closed extends Failed {
        /** The cause of the close, or {@code null} if the channel was closed without cause. */
        @Nullable
        @JvmField
        public final Throwable cause;

        public Closed(@Nullable Throwable cause) {
            this.cause = cause;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Two closes with equal causes are equal. Failed does not override equals, so the
            // shared failed holder matches only itself.
            return other instanceof Closed && Intrinsics.areEqual(cause, ((Closed) other).cause);
        }

        @Override
        public int hashCode() {
            Throwable throwable = cause;
            return throwable != null ? throwable.hashCode() : 0;
        }

        @Override
        @NonNull
        public String toString() {
            return "Closed(" + cause + ")";
        }
    }

    /**
     * Factory methods for channel results.
     */
    @InternalCoroutinesApi
    public static final class Companion {
        /**
         * The marker is ignored; this only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** Creates a result that represents success with the given element. */
        @InternalCoroutinesApi
        @NonNull
        public final <E> Object success(E element) {
            return ChannelResult.constructorImpl(element);
        }

        /** Creates a result that represents a closed channel with the given cause. */
        @InternalCoroutinesApi
        @NonNull
        public final <E> Object closed(@Nullable Throwable cause) {
            // Each call allocates a new Closed holder.
            return ChannelResult.constructorImpl(new Closed(cause));
        }

        /** Creates a result that represents a failure. */
        @InternalCoroutinesApi
        @NonNull
        public final <E> Object failure() {
            // Always the same shared holder, so every plain failure is identical.
            return ChannelResult.constructorImpl(ChannelResult.getFailed());
        }

        public Companion() {}
    }
}
