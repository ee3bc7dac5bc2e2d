package unnamed;

/**
 * Takes in T values and emits R values.
 */
public interface Pipe<T, R> extends Receiver<T>, Emitter<R> {
}
