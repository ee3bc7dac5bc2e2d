/*
 * Walks a char array from index 0 to the end, returning one char per call.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.NoSuchElementException;
import kotlin.collections.CharIterator;

public final class CharArrayIterator extends CharIterator {
  @NonNull
  public final char[] array;
  public int index;

  public CharArrayIterator(@NonNull char[] array) {
    super();
    this.array = array;
  }

  public char nextChar() {
    try {
      char[] chars = this.array;
      int current = this.index;
      this.index = current + 1;
      return chars[current];
    } catch (ArrayIndexOutOfBoundsException e) {
      // The index was bumped before the failed read, so stepping back keeps it at array.length:
      // with length 2, a third call throws and index stays 2.
      --this.index;
      throw new NoSuchElementException(e.getMessage());
    }
  }

  public boolean hasNext() {
    return this.index < this.array.length;
  }
}
