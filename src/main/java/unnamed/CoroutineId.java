/*
 * A coroutine context element that tags the running thread with a coroutine name and a numeric id
 * while the coroutine runs on it. updateThreadContext renames the thread and hands back its old
 * name, which restoreThreadContext later writes back, so the two calls must pair up on the same
 * thread. Equality and hash use the id alone.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.StringsKt;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.ThreadContextElement;

@IgnoreJRERequirement
public final class CoroutineId extends AbstractCoroutineContextElement implements ThreadContextElement<String> {
  public final long coroutineId;
  /**
   * One key is shared by all instances, so a context holds at most one CoroutineId.
   */
  @NonNull
  public static final CoroutineId.Key KEY = new CoroutineId.Key((DefaultConstructorMarker)null);

  public CoroutineId(long coroutineId) {
    super(KEY);
    this.coroutineId = coroutineId;
  }

  public final long getCoroutineId() {
    return this.coroutineId;
  }

  @NonNull
  public final CoroutineId copyWithId(long id) {
    return new CoroutineId(id);
  }

  /**
   * Default-argument helper: bit 1 of mask means the id argument was omitted, so the source's id
   * is reused; marker is not read.
   */
  public static CoroutineId copyWithIdDefault(CoroutineId source, long id, int mask, Object marker) {
    if ((mask & 1) != 0) {
      id = source.coroutineId;
    }

    return source.copyWithId(id);
  }

  public final long getIdValue() {
    return this.coroutineId;
  }

  public void restoreThreadContext(@NonNull CoroutineContext context, @NonNull String oldState) {
    Thread thread = Thread.currentThread();
    thread.setName(oldState);
  }

  @NonNull
  public String updateThreadContext(@NonNull CoroutineContext context) {
    String coroutineName;
    CoroutineName nameElement = (CoroutineName)context.get((CoroutineContext.Key)CoroutineName.Key);
    if (nameElement == null || (coroutineName = nameElement.getName()) == null) {
      coroutineName = "coroutine";
    }

    Thread currentThread = Thread.currentThread();
    String oldName = currentThread.getName();
    // Cutting at the last " @" replaces a suffix from an earlier rename instead of stacking it:
    // "main @coroutine#3" gives the prefix "main", while "main" has no match and is kept whole.
    int lastIndex = StringsKt.lastIndexOf(oldName, " @", StringsKt.getLastIndex(oldName), false);
    if (lastIndex < 0) {
      lastIndex = oldName.length();
    }

    int capacity = coroutineName.length() + lastIndex + 10;
    StringBuilder builder = new StringBuilder(capacity);
    String prefix = oldName.substring(0, lastIndex);
    // With no name element and id 7, a thread named "main" becomes "main @coroutine#7".
    String newName = builder.append(prefix).append(" @").append(coroutineName).append('#').append(this.coroutineId).toString();
    currentThread.setName(newName);
    return oldName;
  }

  @NonNull
  public String toString() {
    return "CoroutineId(" + this.coroutineId + ')';
  }

  public int hashCode() {
    return Long.hashCode(this.coroutineId);
  }

  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof CoroutineId)) {
      return false;
    } else {
      return this.coroutineId == ((CoroutineId)other).coroutineId;
    }
  }

  public static final class Key implements CoroutineContext.Key<CoroutineId> {
    public Key() {
    }

    public Key(DefaultConstructorMarker marker) {
      this();
    }
  }
}
