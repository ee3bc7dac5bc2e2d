/*
 * Describes a range with an inclusive start and end, and gives static helpers that hold the
 * default contains and empty checks.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ClosedRange<T extends Comparable<? super T>> {
   boolean contains(@NonNull T value);

   @NonNull
   T getStart();

   @NonNull
   T getEndInclusive();

   boolean isEmpty();

   public static final class RangeHelpers {
      public static <T extends Comparable<? super T>> boolean defaultContains(@NonNull ClosedRange<T> closedRange, @NonNull T value) {
         return value.compareTo(closedRange.getStart()) >= 0 && value.compareTo(closedRange.getEndInclusive()) <= 0;
      }

      public static <T extends Comparable<? super T>> boolean defaultIsEmpty(@NonNull ClosedRange<T> closedRange) {
         // A range is empty only when start is past end: start 5, end 4 is empty, while start 5,
         // end 5 holds one value.
         return closedRange.getStart().compareTo(closedRange.getEndInclusive()) > 0;
      }
   }
}
