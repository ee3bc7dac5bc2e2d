package unnamed;

/**
 * Base of decorators such as DefaultDecorator.
 */
public abstract class AbstractDecorator {
}
