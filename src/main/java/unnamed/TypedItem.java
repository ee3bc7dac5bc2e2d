/*
 * Lets one adapter mix kinds of rows by asking each row which view type it is.
 */
package unnamed;

/**
 * A list row that says which of the adapter's view types shows it.
 */
public interface TypedItem {
    int getType();
}
