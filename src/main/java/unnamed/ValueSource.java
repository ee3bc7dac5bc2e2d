package unnamed;

/**
 * A source of values of type T, extended by TypedSource.
 */
public interface ValueSource<T> {
}
