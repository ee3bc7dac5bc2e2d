/*
 * Match-group collection that can also look a group up by name, returning null when none is
 * available.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.SinceKotlin;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;

@SinceKotlin(
   version = "1.1"
)
public interface TypeLookup extends MatchGroupCollection {
   @Nullable
   MatchGroup get(@NonNull String name);
}
