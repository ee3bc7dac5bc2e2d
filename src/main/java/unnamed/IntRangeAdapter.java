/*
 * Presents the inclusive range start..end as an indexed source: item i is start + i, and indexOf
 * subtracts start.
 */
package unnamed;

/**
 * 对象表示为从起始值"start"到结束值"end"（含）的整数范围。
 */
public class IntRangeAdapter implements IndexedSource {

    public int start;
    public int end;

    public IntRangeAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int getCount() {
        // 加1，因为范围包括end
        return end - start + 1;
    }

    @Override
    public Object getItem(int i) {
        if (i >= 0 && i < getCount()) {
            return start + i;
        }
        // Positions outside 0..count−1 return 0 instead of throwing.
        return 0;
    }

    @Override
    public int indexOf(Object o) {
        try {
            // Null or non-Integer input reaches the catch and returns −1.
            return ((Integer) o) - start;
        } catch (Exception e) {
            return -1;
        }
    }
}
