/*
 * Base for cancellation handlers that are linked-list nodes and can also be called as a function
 * taking a Throwable.
 */
package unnamed;

import androidx.annotation.Nullable;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class CancelHandlerNode extends LockFreeLinkedListNode implements Function1<Throwable, Unit> {
  public abstract void invokeWithCause(@Nullable Throwable cause);
}
