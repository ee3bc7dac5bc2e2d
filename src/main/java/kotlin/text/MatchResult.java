/*
 * Describes one regular-expression match: its text, range, groups and the next match, if any.
 * Group values list the whole match at index 0 and captured groups from index 1. Destructured
 * wraps a match so its captured groups can be read by position, and DefaultImpls holds the default
 * getDestructured, which builds a new wrapper on each call.
 */
package kotlin.text;

import java.util.List;

import unnamed.Intrinsics;
import unnamed.IntRange;
import unnamed.MatchGroupCollection;
import unnamed.NonNull;
import androidx.annotation.Nullable;

/**
 * Result of a single match.
 */
public interface MatchResult {
    @NonNull
    public MatchGroupCollection getGroups();

    @NonNull
    public IntRange getRange();

    /**
     * The matched text.
     */
    @NonNull
    public String getValue();

    /**
     * Matched group values; the captured groups start at index 1.
     */
    @NonNull
    public List<String> getGroupValues();

    @NonNull
    public MatchResult.Destructured getDestructured();

    /**
     * The next match, or null if there is none.
     */
    @Nullable
    public MatchResult next();

    /**
     * Static holder for the interface's default method body, so implementers can delegate
     * getDestructured to it.
     */
    final class DefaultImpls {
        @NonNull
        public static MatchResult.Destructured getDestructured(@NonNull MatchResult matchResult) {
            return new MatchResult.Destructured(matchResult);
        }
    }

    /**
     * Gives the captured groups of a match by position, starting at group 1.
     */
    final class Destructured {
        @NonNull
        public final MatchResult match;

        public Destructured(@NonNull MatchResult match) {
            Intrinsics.p(match, "match");
            this.match = match;
        }

        @NonNull
        public final MatchResult getMatch() {
            return this.match;
        }
    
        /**
         * The captured group values without the whole match at index 0.
         */
        @NonNull
        public final List<String> toList() {
            // subList is a view from index 1 to the end, e.g. group values [whole, a, b] give [a,
            // b].
            return this.match.getGroupValues().subList(1, this.match.getGroupValues().size());
        }
    
        /**
         * Each componentN returns group N straight from the list, so it throws
         * IndexOutOfBoundsException when the match has fewer than N groups; for [whole, a]
         * component1 gives a.
         */
        @NonNull
        public final String component1() {
            return this.match.getGroupValues().get(1);
        }
    
        @NonNull
        public final String component2() {
            return this.match.getGroupValues().get(2);
        }
    
        @NonNull
        public final String component3() {
            return this.match.getGroupValues().get(3);
        }
    
        @NonNull
        public final String component4() {
            return this.match.getGroupValues().get(4);
        }
    
        @NonNull
        public final String component5() {
            return this.match.getGroupValues().get(5);
        }
    
        @NonNull
        public final String component6() {
            return this.match.getGroupValues().get(6);
        }
    
        @NonNull
        public final String component7() {
            return this.match.getGroupValues().get(7);
        }
    
        @NonNull
        public final String component8() {
            return this.match.getGroupValues().get(8);
        }
    
        @NonNull
        public final String component9() {
            return this.match.getGroupValues().get(9);
        }
    
        /**
         * Group 10 is the last one with a positional accessor; higher groups have to be read
         * through toList or getGroupValues.
         */
        @NonNull
        public final String component10() {
            return this.match.getGroupValues().get(10);
        }
    }
}
