/*
 * Lets callers walk the items by position and look up the position of a given item.
 */
package unnamed;

/**
 * Items read by position: how many there are, the item at an index and the index of an item.
 */
public interface IndexedSource {
    int getCount();

    Object getItem(int index);

    int indexOf(Object item);
}
