/*
 * Marker interface with no members, tagged with version and opt-in annotations.
 */
package unnamed;

@SinceVersion(version = "1.3")
@ExperimentalFeature
@OptInRequired
public interface VersionMarker {
}
