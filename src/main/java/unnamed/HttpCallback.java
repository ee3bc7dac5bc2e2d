/*
 * Subclasses fix T in their declaration, and FluentRequest reads it through
 * HttpClientHolder.resultType, so a subclass that leaves T open gets replies parsed as plain
 * Object.
 */
package unnamed;

/**
 * Reply handler for FluentRequest.execute. The reply is parsed into T, the type argument the
 * subclass gives. Every method is called on the main thread except transform and onParse, which
 * run on the worker thread before onSuccess.
 */
public abstract class HttpCallback<T> {

    /** The failure text: the error envelope's msg, the HTTP status or the I/O error. */
    public abstract void onError(String msg);

    /** data is null when the reply does not parse as T; raw is the reply text. */
    public abstract void onSuccess(T data, String raw);

    /** Runs on the parsed value before onSuccess. */
    public void onParse(T data) {
    }

    /** Runs on the reply text before it is parsed. */
    public String transform(String raw) {
        // Identity by default; an override can rewrite the reply before error checking and
        // parsing.
        return raw;
    }
}
