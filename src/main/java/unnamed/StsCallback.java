package unnamed;

/** A reply handler of the request builder; see HttpCallback. */
public abstract class StsCallback<T> extends HttpCallback<T> {
}
