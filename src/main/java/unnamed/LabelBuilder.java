/*
 * Builds one ZPL label as a string from an inventory item record and a page count. The label opens
 * with ^XA, selects UTF-8 with ^CI28 so the Chinese captions and values print, and closes with
 * ^XZ. Every text field is placed with ^FO at an x,y position and printed in the FONT_NAME font
 * with the R rotation, and the container code becomes a Code 128 barcode. The class keeps no
 * state, and callers go through the shared instance.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LabelBuilder {
    @NotNull
    public static final LabelBuilder instance = new LabelBuilder();

    /**
     * Font name given to every ^A@ command; the printer must hold a font under this name.
     */
    @NotNull
    public static final String FONT_NAME = "HANS.TTF";

    /**
     * Rows run from x 520 down to 80 on the rotated label: receipt code with page n of m, item
     * code with status, lot with owner, barcode, item name, then quantity, category and converted
     * quantity. Example: page 2 of 5 prints as 第2页  共5页.
     */
    @NotNull
    public final String buildLabel(
            @NotNull ContainerListEntity.Item data,
            int pageNum,
            int totalPages
    ) {
        // A null data fails here before any text is built.
        Intrinsics.checkNotNullParameter(data, "data");
        // 这里是ZPL语言
        final StringBuilder append = new StringBuilder()
                .append("^XA").append('\n')
                .append("^CI28").append('\n')
                .append("^FO520,30^A@R,30,30,")
                .append(FONT_NAME)
                .append("^FD入库单号 : ")
                .append(Objects.toString(data.getReceiptCode(), ""))
                .append("^FS").append('\n')
                .append("^FO520,500^A@R,30,30,")
                .append(FONT_NAME)
                .append("^FD第").append(pageNum)
                .append("页  共").append(totalPages)
                .append("页^FS").append('\n')
                .append("^FO475,30^A@R,30,30,")
                .append(FONT_NAME)
                .append("^FD商品编码 : ")
                .append(Objects.toString(data.getItemCode(), ""))
                .append("^FS").append('\n')
                .append("^FO475,550^A@R,30,30,")
                .append(FONT_NAME)
                .append("^FD货品状态 : ")
                .append(data.getInventorySts())
                .append("^FS").append('\n')
                .append("^FO420,30^A@R,35,35,")
                .append(FONT_NAME)
                .append("^FD批号 : ")
                .append(Objects.toString(data.getLot(), ""))
                .append("^FS").append('\n')
                .append("^FO420,400^A@R,35,35,")
                .append(FONT_NAME)
                .append("^FD货主 : ")
                .append(Objects.toString(data.getCompanyCode(), ""))
                .append("^FS").append('\n')
                .append("^FO270,30^BY3,2.0,80^BCR,130,Y,N,N^FD")
                .append(Objects.toString(data.getContainerCode(), ""))
                .append("^FS").append('\n')
                .append("^FO170,30^A@R,40,40,")
                .append(FONT_NAME)
                .append("^FD")
                .append(Objects.toString(data.getItemName(), ""))
                .append("^FS").append('\n')
                .append("^FO80,30^A@R,40,40,")
                .append(FONT_NAME)
                .append("^FD")
                .append(data.getQuantity())
                .append(" / ").append(data.getConvertedQtyUm())
                .append("^FS").append('\n')
                .append("^FO80,350^A@R,40,40,")
                .append(FONT_NAME)
                .append("^FD")
                .append(Objects.toString(data.getCategory03(), ""))
                .append("^FS").append('\n')
                .append("^FO80,600^A@R,40,40,")
                .append(FONT_NAME)
                .append("^FD ")
                .append(data.getConvertedQty())
                .append(" ")
                .append(data.getConvertedQtyUm())
                .append("^FS").append('\n')
                .append("^XZ").append('\n');
        return append.toString();
    }

}
