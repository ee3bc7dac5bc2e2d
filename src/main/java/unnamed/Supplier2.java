package unnamed;

/**
 * A supplier of values of type T, extended by ValueHolder.
 */
public interface Supplier2<T> {
}
