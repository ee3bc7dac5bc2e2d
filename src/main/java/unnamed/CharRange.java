package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.CharProgression;
import kotlin.ranges.OpenEndRange;

public final class CharRange extends CharProgression implements ClosedRange, OpenEndRange {
   @NonNull
   public static final CharRange.Companion COMPANION = new CharRange.Companion((DefaultConstructorMarker)null);
   @NonNull
   public static final CharRange EMPTY = new CharRange('\u0001', '\u0000');

   public CharRange(char from, char to) {
      super(from, to, 1);
   }

   @Override
   public boolean contains(Comparable value) {
      return this.containsChar((Character)value);
   }

   public boolean containsChar(char value) {
      return Intrinsics.compare(this.getFirst(), value) <= 0 && Intrinsics.compare(value, this.getLast()) <= 0;
   }

   @NonNull
   public Character getEndExclusive() {
      if (this.getLast() == '\uffff') {
         throw new IllegalStateException("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.");
      } else {
         return (char)(this.getLast() + 1);
      }
   }

   public boolean equals(@Nullable Object other) {
      if (!(other instanceof CharRange)) {
         return false;
      } else {
         return this.isEmpty() && ((CharRange)other).isEmpty() || this.getFirst() == ((CharRange)other).getFirst() && this.getLast() == ((CharRange)other).getLast();
      }
   }

   @Override
   public @NonNull Character getEndInclusive() {
      return this.getLast();
   }

   @Override
   public @NonNull Character getStart() {
      return this.getFirst();
   }

   public int hashCode() {
      return this.isEmpty() ? -1 : this.getFirst() * 31 + this.getLast();
   }

   public boolean isEmpty() {
      return Intrinsics.compare(this.getFirst(), this.getLast()) > 0;
   }

   @NonNull
   public String toString() {
      return this.getFirst() + ".." + this.getLast();
   }

   public static final CharRange getEmpty() {
      return EMPTY;
   }

   @kotlin.Deprecated(
      message = "Can throw an exception when it's impossible to represent the value with Char type, for example, when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw."
   )
   @SinceKotlin(
      version = "1.9"
   )
   @WasExperimental(
      markerClass = {kotlin.ExperimentalStdlibApi.class}
   )
   public static void endExclusiveAnnotations() {
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      @NonNull
      public final CharRange getEmptyRange() {
         return CharRange.getEmpty();
      }
   }
}
