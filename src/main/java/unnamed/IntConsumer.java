/*
 * Callback that takes one primitive int, so values are passed without boxing.
 */
package unnamed;

public interface IntConsumer {
  void accept(int value);
}
