package unnamed;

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
   @NonNull2
   public final Void invoke(@NonNull2 DeepRecursiveFunction<?, ?> function, @Nullable2 Object value) {
      throw new UnsupportedOperationException("Should not be called from DeepRecursiveScope");
   }

   public DeepRecursiveScope() {
   }

   @Nullable2
   public abstract <U, S> Object callWithFunction(@NonNull2 DeepRecursiveFunction<U, S> deepRecursiveFunction, U arg, @NonNull2 Continuation<? super S> continuation);

   @Nullable2
   public abstract Object callRecursive(T value, @NonNull2 Continuation<? super R> continuation);
}
