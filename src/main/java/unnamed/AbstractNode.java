/*
 * Builds a doubly linked list as nodes are constructed, and splices a node out again with remove.
 */
package unnamed;

/**
 * A node of a doubly linked list: a new node is linked after the node it is made with, and the
 * node with no next one is the tail. A node that is reclaimable may be removed; the list then
 * joins its neighbours.
 */
public abstract class AbstractNode<N extends AbstractNode<N>> {
    private volatile AbstractNode<N> prev;
    private volatile AbstractNode<N> next;

    public AbstractNode(N prev) {
        AbstractNode<N> before = prev;
        this.prev = before;
        if (before != null) {
            before.next = this;
        }
    }

    public final boolean isTail() {
        return next == null;
    }

    public final void remove() {
        AbstractNode<N> before = prev;
        AbstractNode<N> after = next;
        // At the head, which has no prev, or at the tail, which has no next, only the other side
        // is relinked. Removing the tail makes its prev the new tail, since isTail checks next ==
        // null.
        if (before != null) {
            before.next = after;
        }
        if (after != null) {
            after.prev = before;
        }
    }

    public abstract boolean isReclaimable();
}
