/*
 * Marker subtype of ValueSource that adds no members.
 */
package unnamed;

public interface TypedSource<T> extends ValueSource<T> {
}
