package unnamed;

/**
 * Base of marker interfaces such as VersionedMarker.
 */
public interface BaseInterface {
}
