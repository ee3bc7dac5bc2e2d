/*
 * Abstract scope in which a deep recursive function recurses by suspending, so the recursion lives
 * on the heap rather than the thread stack. RestrictsSuspension limits suspending calls inside it
 * to this scope's own members.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.DeprecationLevel;
import kotlin.DeepRecursiveFunction;
import kotlin.ReplaceWith;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.RestrictsSuspension;
import kotlin.jvm.internal.DefaultConstructorMarker;

@RestrictsSuspension
@SinceKotlin(
   version = "1.7"
)
@WasExperimental(
   markerClass = {kotlin.ExperimentalStdlibApi.class}
)
public abstract class DeepRecursiveScope<T, R> {
   public DeepRecursiveScope(DefaultConstructorMarker marker) {
      this();
   }

   @kotlin.Deprecated(
      level = DeprecationLevel.ERROR,
      message = "'invoke' should not be called from DeepRecursiveScope. Use 'callRecursive' to do recursion in the heap instead of the call stack.",
      replaceWith = @ReplaceWith(
         expression = "this.callRecursive(value)",
         imports = {}
      )
   )
   @NonNull
   public final Void invoke(@NonNull DeepRecursiveFunction<?, ?> function, @Nullable Object value) {
      // It always throws, so recursion can never slip back onto the call stack through this path.
      throw new UnsupportedOperationException("Should not be called from DeepRecursiveScope");
   }

   public DeepRecursiveScope() {
   }

   @Nullable
   public abstract <U, S> Object callWithFunction(@NonNull DeepRecursiveFunction<U, S> deepRecursiveFunction, U arg, @NonNull Continuation<? super S> continuation);

   // In Java form the return value is either R or the suspension marker; when the call suspends,
   // the real value is delivered later through continuation.
   @Nullable
   public abstract Object callRecursive(T value, @NonNull Continuation<? super R> continuation);
}
