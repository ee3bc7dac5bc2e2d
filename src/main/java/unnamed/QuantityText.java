package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.Unit;

import fenladex.xwms.hd.entity.AddStockItemDetailEntity;
import fenladex.xwms.hd.entity.BarcodeEntity;
import fenladex.xwms.hd.entity.Packing;
import fenladex.xwms.hd.entity.checkin.InStockDetailEntity;

/**
 * 数量展示与换算文案工具。
 */
public final class QuantityText {

    /**
     * Shared instance used for every internal call; the class keeps no state, so callers may use
     * it from anywhere.
     */
    @NonNull
    public static final QuantityText INSTANCE = new QuantityText();

    /**
     * 按包装比例将基本数量转为展示值：大于 1 时除以比例并四舍五入，否则原样。
     */
    public final String formatRatio(int quantity, int ratio) {
        // Ratios of 1, 0 or below skip division, so zero never reaches divide; for example
        // formatRatio(7, 0) returns "7".
        if (ratio > 1) {
            // Divides at scale 6 with half-up rounding, e.g. formatRatio(5, 3) gives 1.666667 and
            // formatRatio(6, 4) gives 1.500000, which toPlainText trims to "1.5".
            BigDecimal bigDecimal = new BigDecimal(quantity).divide(
                    new BigDecimal(ratio),
                    INSTANCE.scaleFor(ratio),
                    RoundingMode.HALF_UP);
            return INSTANCE.toPlainText(bigDecimal);
        }
        return String.valueOf(quantity);
    }

    /**
     * Long counterpart of formatRatio with the same branches, using scaleForLong for the scale.
     */
    public final String formatRatioLong(long quantity, long ratio) {
        if (ratio > 1) {
            BigDecimal bigDecimal = new BigDecimal(quantity).divide(
                    new BigDecimal(ratio),
                    INSTANCE.scaleForLong(ratio),
                    RoundingMode.HALF_UP);
            return INSTANCE.toPlainText(bigDecimal);
        }
        return String.valueOf(quantity);
    }

    /**
     * 按物料入库明细中的条码与包装表，解析扫码对应的包装信息；只看第一个匹配的条码。
     */
    @Nullable
    public final Packing findPackingByBarcode(@NonNull String originCode,
                                              @Nullable InStockDetailEntity inStockItemDetail) {
        // Needs both a scanned value and a detail record; either missing yields null before the
        // lists are read.
        if (TextUtils.isEmpty(originCode) || inStockItemDetail == null) {
            return null;
        }
        List<BarcodeEntity> barcodeList = inStockItemDetail.getBarcodes();
        if (barcodeList == null || barcodeList.size() == 0 || inStockItemDetail.getPackingList() == null
                || inStockItemDetail.getPackingList().size() == 0) {
            return null;
        }
        for (BarcodeEntity barcode : barcodeList) {
            // Only the first barcode whose value matches is used; later barcodes with the same
            // value are never looked at.
            if (Strings.areEqual(originCode, barcode.getBarcode())) {
                for (Packing packing : inStockItemDetail.getPackingList()) {
                    if (Strings.areEqual(packing.getPackingCode(), barcode.getPackingCode())) {
                        return packing;
                    }
                }
                // A matched barcode whose packing code has no entry in the packing list ends the
                // search with null instead of trying further barcodes.
                return null;
            }
        }
        return null;
    }

    /**
     * 根据扫码值与物料信息，解析包装信息；只看第一个匹配的条码。conversionQty 为可选输出。
     */
    @Nullable
    public final Packing findPackingForItem(@Nullable String originCode,
                                            @Nullable AddStockItemDetailEntity.StockItemInfo item,
                                            @Nullable AtomicInteger conversionQty) {
        // All guards run before the barcode loop, so an empty scan, a missing item or empty lists
        // each give null.
        if (ViewUtils.isEmptyText(originCode)) {
            return null;
        }
        if (item == null || item.getPackingList() == null || item.getPackingList().size() == 0
                || item.getBarcodes() == null || item.getBarcodes().size() == 0) {
            return null;
        }
        // A scan equal to the item's own code means the base unit, so no packing is returned even
        // if that code also appears as a barcode.
        if (Strings.areEqual(originCode, item.getItemCode())) {
            return null;
        }
        for (BarcodeEntity barcode : item.getBarcodes()) {
            if (Strings.areEqual(originCode, barcode.getBarcode())) {
                // A matching barcode with no packing code stops the search at once.
                if (ViewUtils.isEmptyText(barcode.getPackingCode())) {
                    return null;
                }
                for (Packing packing : item.getPackingList()) {
                    if (Strings.areEqual(barcode.getPackingCode(), packing.getPackingCode())) {
                        // conversionQty is written only on this success path; on every null return
                        // it keeps whatever value the caller set.
                        if (conversionQty != null) {
                            conversionQty.set(barcode.getConversionQty());
                        }
                        return packing;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Scale 0 for ratios 0 and 1, six decimal places for any other value, including negative
     * ratios.
     */
    public final int scaleFor(int ratio) {
        return (ratio == 0 || 1 == ratio) ? 0 : 6;
    }

    /**
     * Same rule as scaleFor for long ratios.
     */
    public final int scaleForLong(long ratio) {
        return (ratio == 0L || 1L == ratio) ? 0 : 6;
    }

    /**
     * 将换算后的数量文案设置到 TextView；tv 为 null 时返回 null。
     */
    @Nullable
    public final Unit setQuantityText(@Nullable TextView tv, int quantity, int ratio, @Nullable String unitName) {
        // Returns Unit so Kotlin callers get a value; null tells them there was no view to update.
        if (tv != null) {
            tv.setText(QuantityText.INSTANCE.formatQuantity(quantity, ratio, unitName));
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * 基本数量按包装比例换算后的展示文案（用于 {@link android.widget.TextView#setText}）。
     *
     * @param unitName 可为 null；非空时追加「( 单位 )」
     */
    public final String formatQuantity(int inQuantity, int ratio, @Nullable String unitName) {
        String result;
        // Ratio 0 is treated like 1 so the division below never sees zero, e.g. formatQuantity(12,
        // 0, "box") gives "12 ( box )".
        if (0 == ratio || 1 == ratio) {
            if (ViewUtils.isEmptyText(unitName)) {
                result = String.valueOf(inQuantity);
            } else {
                result = inQuantity + " ( " + unitName + " )";
            }
        } else {
            // Any other ratio divides, e.g. formatQuantity(12, 5, "box") gives 2.400000, shown as
            // "2.4 ( box )".
            BigDecimal bigDecimal = new BigDecimal(inQuantity).divide(
                    new BigDecimal(ratio),
                    INSTANCE.scaleFor(ratio),
                    RoundingMode.HALF_UP);
            if (ViewUtils.isEmptyText(unitName)) {
                result = INSTANCE.toPlainText(bigDecimal);
            } else {
                result = INSTANCE.toPlainText(bigDecimal) + " ( " + unitName + " )";
            }
        }
        return result;
    }

    public final String toPlainText(@NonNull BigDecimal bd) {
        // compareTo ignores scale, so a zero such as 0.000000 is caught here and printed as "0".
        if (bd.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }
        // Trailing zeros are removed, and toPlainString keeps the result out of exponent form:
        // 100.000000 strips to 1E+2 but prints as "100".
        return bd.stripTrailingZeros().toPlainString();
    }
}
