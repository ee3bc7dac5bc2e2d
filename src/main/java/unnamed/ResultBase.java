package unnamed;

/**
 * Base of result types such as NoOpResult.
 */
public abstract class ResultBase {
}
