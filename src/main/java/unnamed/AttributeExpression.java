/*
 * Wraps an expression's text and returns it unchanged from toString, so it can be joined into a
 * larger string or logged exactly as written.
 */
package unnamed;

/**
 * An expression on an attribute, kept as its text, such as the one of an XPathPredicate.
 */
public abstract class AttributeExpression {
    private final String text;

    public AttributeExpression(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
