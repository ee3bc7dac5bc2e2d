/*
 * Final subclass of AbstractDecorator that adds nothing to what it inherits.
 */
package unnamed;

public final class DefaultDecorator
        extends AbstractDecorator {

}
