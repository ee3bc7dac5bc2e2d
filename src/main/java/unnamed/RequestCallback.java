package unnamed;

/** A reply handler of the request builder; see HttpCallback. */
public abstract class RequestCallback<T> extends HttpCallback<T> {
}
