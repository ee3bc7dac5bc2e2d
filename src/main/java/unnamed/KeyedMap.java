/*
 * Map contract that adds a Map-returning accessor and a value getter taking a key.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

public interface KeyedMap<K, V> extends Map<K, V>, KMappedMarker {
   @NonNull
   Map<K, V> asMap();

   V getValueOrThrow(K key);
}
