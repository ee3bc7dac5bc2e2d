package unnamed;

import kotlin.SinceKotlin;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;

@SinceKotlin(
   version = "1.1"
)
public interface TypeLookup extends MatchGroupCollection {
   @Nullable2
   MatchGroup get(@NonNull2 String name);
}
