/*
 * Base for nodes that are ordered by the sequence of their key and that turn a value into a result
 * through process.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.coroutines.DebugStringsKt;

public abstract class OrderedNode {
  public final boolean isBefore(@NonNull OrderedNode other) {
    OrderKey<?> thiskey = this.peekKey();
    if (thiskey == null) {
      return false;
    } else {
      OrderKey<?> otherkey = other.peekKey();
      // A node without a key is never before another node, and equal sequences also give false.
      return otherkey == null ? false : thiskey.getSequence() < otherkey.getSequence();
    }
  }

  @NonNull
  public String toString() {
    return DebugStringsKt.getClassSimpleName(this) + '@' + DebugStringsKt.getHexAddress(this);
  }

  @Nullable
  public abstract OrderKey<?> peekKey();

  @Nullable
  public abstract Object process(@Nullable Object value);
}
