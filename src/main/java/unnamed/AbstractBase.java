package unnamed;

/**
 * Base of holder types such as EmptyHolder.
 */
public abstract class AbstractBase {
}
