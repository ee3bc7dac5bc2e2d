package unnamed;

/** A reply handler of the request builder; see HttpCallback. */
public abstract class ResultCallback<T> extends HttpCallback<T> {
}
