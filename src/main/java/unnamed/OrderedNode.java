package unnamed;

import kotlinx.coroutines.DebugStringsKt;

public abstract class OrderedNode {
  public final boolean isBefore(@NonNull2 OrderedNode other) {
    OrderKey<?> thiskey = this.peekKey();
    if (thiskey == null) {
      return false;
    } else {
      OrderKey<?> otherkey = other.peekKey();
      return otherkey == null ? false : thiskey.getSequence() < otherkey.getSequence();
    }
  }

  @NonNull2
  public String toString() {
    return DebugStringsKt.getClassSimpleName(this) + '@' + DebugStringsKt.getHexAddress(this);
  }

  @Nullable2
  public abstract OrderKey<?> peekKey();

  @Nullable2
  public abstract Object process(@Nullable2 Object value);
}
