/*
 * Closed range of long values stepping by one, built on the Kotlin long progression. Its bounds
 * are the progression's first and last elements, it is empty when first exceeds last, and all
 * empty ranges are equal and share one hash code.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.ExperimentalStdlibApi;
import kotlin.Deprecated;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.LongProgression;
import kotlin.ranges.OpenEndRange;

public final class LongRange extends LongProgression implements ClosedRange, OpenEndRange {
   @NonNull
   public static final LongRange.Companion Companion = new LongRange.Companion((DefaultConstructorMarker)null);
   /**
    * 1..0 is empty because first exceeds last. The companion's getEmpty returns this same object.
    */
   @NonNull
   public static final LongRange EMPTY = new LongRange(1L, 0L);

   public LongRange(long start, long endInclusive) {
      super(start, endInclusive, 1L);
   }

   public static final LongRange getEmptyRange() {
      return EMPTY;
   }

   @Override
   @NonNull
   public Long getStart() {
      return this.getFirst();
   }

   @Override
   public boolean contains(Comparable value) {
      // A value that is not a Number fails the cast with an exception. Numbers are narrowed to
      // long first, so 2.7 is tested as 2.
      return this.contains(((Number)value).longValue());
   }

   @Override
   @NonNull
   public Long getEndInclusive() {
      return this.getLast();
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (other instanceof LongRange) {
         // Two empty ranges compare equal whatever their bounds, so 5..1 equals 1..0.
         if (!this.isEmpty() || !((LongRange)other).isEmpty()) {
            long first = this.getFirst();
            LongProgression range = (LongRange)other;
            if (first != range.getFirst() || this.getLast() != range.getLast()) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Empty ranges hash to -1 to agree with equals. Otherwise each bound is folded to 32 bits
      // and the two are combined. Example: 1..2 gives 31 * 1 + 2 = 33.
      return this.isEmpty() ? -1 : (int)(31L * (this.getFirst() ^ this.getFirst() >>> 32) + (this.getLast() ^ this.getLast() >>> 32));
   }

   @Override
   public boolean isEmpty() {
      return this.getFirst() > this.getLast();
   }

   public boolean contains(long value) {
      return this.getFirst() <= value && value <= this.getLast();
   }

   @Override
   @NonNull
   public Long getEndExclusive() {
      // At Long.MAX_VALUE, last + 1 would overflow, so that case throws instead.
      if (this.getLast() == Long.MAX_VALUE) {
         throw new IllegalStateException("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.");
      } else {
         return this.getLast() + 1L;
      }
   }

   // Carries the annotations of the endExclusive property.
   @Deprecated(
      message = "Can throw an exception when it's impossible to represent the value with Long type, for example, when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw."
   )
   @SinceKotlin(
      version = "1.9"
   )
   @WasExperimental(
      markerClass = ExperimentalStdlibApi.class
   )
   public static void getEndExclusive$annotations() {
   }

   @Override
   @NonNull
   public String toString() {
      return this.getFirst() + ".." + this.getLast();
   }

   public static final class Companion {
      public Companion() {
      }

      @NonNull
      public final LongRange getEmpty() {
         return LongRange.getEmptyRange();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
