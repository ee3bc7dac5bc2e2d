/*
 * Holds a list of QtyRatioItem entries with an int qtyRatio; setList stores the given list without
 * copying it.
 */
package unnamed;

import java.util.List;

public class QtyRatioConfig {
    private List<QtyRatioItem> list;
    private int qtyRatio;

    public List<QtyRatioItem> getList() {
        return list;
    }

    public void setList(List<QtyRatioItem> configList) {
        list = configList;
    }

    public int getQtyRatio() {
        return qtyRatio;
    }

    public void setQtyRatio(int qtyRatio) {
        this.qtyRatio = qtyRatio;
    }
}
