/*
 * Exposes a single long that orders nodes by increasing sequence.
 */
package unnamed;

/**
 * The key an OrderedNode is ordered by: a smaller sequence comes first.
 */
public interface OrderKey<T> {
    long getSequence();
}
