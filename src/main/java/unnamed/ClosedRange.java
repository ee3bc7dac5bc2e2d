package unnamed;

public interface ClosedRange<T extends Comparable<? super T>> {
   boolean contains(@NonNull2 T value);

   @NonNull2
   T getStart();

   @NonNull2
   T getEndInclusive();

   boolean isEmpty();

   public static final class RangeHelpers {
      public static <T extends Comparable<? super T>> boolean defaultContains(@NonNull2 ClosedRange<T> closedRange, @NonNull2 T value) {
         return value.compareTo(closedRange.getStart()) >= 0 && value.compareTo(closedRange.getEndInclusive()) <= 0;
      }

      public static <T extends Comparable<? super T>> boolean defaultIsEmpty(@NonNull2 ClosedRange<T> closedRange) {
         return closedRange.getStart().compareTo(closedRange.getEndInclusive()) > 0;
      }
   }
}
