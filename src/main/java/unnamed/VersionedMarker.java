package unnamed;

/**
 * Marker interface, available since version 1.3.
 */
@SinceVersion(version = "1.3")
@ApiMarker
@TypeMarker
public interface VersionedMarker extends BaseInterface {
}
