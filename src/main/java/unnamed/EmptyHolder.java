/*
 * Final, bodyless subclass that adds nothing to AbstractBase.
 */
package unnamed;

public final class EmptyHolder extends AbstractBase {
}
