package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.CharIterator;

public final class CharArrayIterator extends CharIterator {
  @NonNull2
  public final char[] array;
  public int index;

  public CharArrayIterator(@NonNull2 char[] array) {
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
      --this.index;
      throw new NoSuchElementException(e.getMessage());
    }
  }

  public boolean hasNext() {
    return this.index < this.array.length;
  }
}
