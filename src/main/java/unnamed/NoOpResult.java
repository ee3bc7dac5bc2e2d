/*
 * A ResultBase subclass that adds no fields or behaviour of its own.
 */
package unnamed;

public final class NoOpResult extends ResultBase {
}
