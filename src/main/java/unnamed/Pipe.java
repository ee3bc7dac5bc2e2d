/*
 * Reactive Streams stage that consumes items of T as a Subscriber and publishes items of R.
 */
package unnamed;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public interface Pipe<T, R> extends Subscriber<T>, Publisher<R> {
}
