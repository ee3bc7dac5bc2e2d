package unnamed;

/** A reply handler of the request builder; see HttpCallback. */
public abstract class ResponseCallback<T> extends HttpCallback<T> {
}
