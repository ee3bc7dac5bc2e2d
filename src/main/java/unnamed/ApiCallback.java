package unnamed;

/** A reply handler of the request builder; see HttpCallback. */
public abstract class ApiCallback<T> extends HttpCallback<T> {
}
