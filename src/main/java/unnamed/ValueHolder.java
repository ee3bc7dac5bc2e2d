/*
 * A Supplier2 subtype that also exposes its value through getValue().
 */
package unnamed;

public interface ValueHolder<T> extends Supplier2<T> {
    T getValue();
}
