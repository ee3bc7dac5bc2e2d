/*
 * Keeps an indexed list node's reference state in one atomic int, so checks and updates are single
 * lock-free operations. release and tryAcquire move the upper half by one step of 1 << 16, while
 * retain moves the lower half by one. After each change, the whole packed value is compared with
 * the subclass's getPointerLimit(). A non-tail node that equals the limit is reclaimable, and
 * retain then removes it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * 链表节点 + 计数：cleanedAndPointers 高16位为指针计数，低16位为已清理计数。
 */
public abstract class PointerRefCounted<S extends PointerRefCounted<S>> extends AbstractNode<S> {

    public static final AtomicIntegerFieldUpdater<PointerRefCounted> pointersUpdater = AtomicIntegerFieldUpdater.newUpdater(PointerRefCounted.class, "cleanedAndPointers");
    public final long index;
    @NonNull
    private volatile int cleanedAndPointers;

    public PointerRefCounted(long index, @Nullable S parent, int initialPointers) {
        super(parent);
        this.index = index;
        // The cleaned count starts at 0. For example, initialPointers 2 gives 2 << 16 = 131072.
        cleanedAndPointers = (initialPointers << 16);
    }

    @Override
    public boolean isReclaimable() {
        return cleanedAndPointers == getPointerLimit() && !isTail();
    }

    public final boolean release() {
        // Returns true when the value after this decrement equals the limit and the node is not
        // the tail. Unlike retain, it does not remove the node itself.
        return pointersUpdater.addAndGet(this, -(1 << 16)) == getPointerLimit() && !isTail();
    }

    public final long getIndex() {
        return index;
    }

    public final void retain() {
        if (pointersUpdater.incrementAndGet(this) == getPointerLimit() && !isTail()) {
            remove();
        }
    }

    /**
     * 尝试获取
     */
    public final boolean tryAcquire() {
        int status;
        for (; ; ) {
            status = cleanedAndPointers;
            // Refuses once the node is in the reclaimable state. Otherwise it retries the
            // compare-and-set until the increment lands on an unchanged value.
            if (status == getPointerLimit() && !isTail()) {
                return false;
            }
            if (pointersUpdater.compareAndSet(this, status, status + (1 << 16))) {
                return true;
            }
        }
    }

    public abstract int getPointerLimit();
}
