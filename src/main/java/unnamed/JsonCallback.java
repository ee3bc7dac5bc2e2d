package unnamed;

/** A reply handler of the request builder; see HttpCallback. */
public abstract class JsonCallback<T> extends HttpCallback<T> {
}
