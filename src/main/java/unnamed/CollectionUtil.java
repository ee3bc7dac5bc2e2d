/*
 * Turns location detail items into a string table for display: a header row of localized column
 * titles, then one row per item. buildRows first copies each item's fields into an ordered map. It
 * then removes every optional column whose value is empty in all maps and reads the surviving keys
 * of the first map as the columns. Next it looks up a title for each column and cuts or pads the
 * column list to the requested count. buildRows$default fills in the empty-string default before
 * delegating, and INSTANCE is the shared holder for calls to buildRows.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import fenladex.warehouse.handheld.ResourceIds;
import fenladex.xwms.hd.entity.LocationDetailEntity;

@SourceDebugExtension("SMAP\nCollecttionsUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CollecttionsUtil.kt\nfenladex/xwms/hd/utils/CollecttionsUtil\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,105:1\n1855#2,2:106\n1855#2:108\n1855#2,2:109\n1856#2:111\n1855#2:112\n1855#2,2:113\n1856#2:115\n*S KotlinDebug\n*F\n+ 1 CollecttionsUtil.kt\nfenladex/xwms/hd/utils/CollecttionsUtil\n*L\n17#1:106,2\n41#1:108\n49#1:109,2\n41#1:111\n93#1:112\n96#1:113,2\n93#1:115\n*E\n")
public final class CollectionUtil {

    @NonNull
    public static final CollectionUtil INSTANCE = new CollectionUtil();

    /**
     * Entry for callers that omit the default value: when the 4 bit of mask is set, defaultValue
     * becomes the empty string before buildRows runs.
     */
    public static List buildRows$default(CollectionUtil util, List list, int columnCount, String defaultValue, int mask, Object marker) {
        if ((mask & 4) != 0) {
            defaultValue = "";
        }
        return util.buildRows(list, columnCount, defaultValue);
    }

    /**
     * Builds a table: the first row holds the column titles, each further row one entry's values.
     * Optional columns that are empty in every entry are dropped; the header is cut or padded
     * with the default value to the given column count.
     */
    @NonNull
    public final List<List<String>> buildRows(@Nullable List<? extends LocationDetailEntity.Item> list, int columnCount, @NonNull String defaultValue) {
        // Fails fast on a null defaultValue, since it later fills both the padding headers and the
        // missing cells.
        Intrinsics.checkNotNullParameter(defaultValue, "default");
        // A null or empty list yields an empty immutable list with no header row, so callers must
        // not assume index 0 exists; this also guards rows.get(0) below.
        if (list == null || list.size() == 0) {
            List<List<String>> emptyList = Collections.emptyList();
            Intrinsics.checkNotNullExpressionValue(emptyList, "emptyList(...)");
            return emptyList;
        }
        // One LinkedHashMap per item; the insertion order of the put calls below fixes the final
        // column order, so reordering them reorders the table columns.
        ArrayList rows = new ArrayList();
        for (LocationDetailEntity.Item item : list) {
            LinkedHashMap row = new LinkedHashMap();
            row.put("batch", item.getBatch());
            row.put("lot", item.getLot());
            row.put("lpn", item.getLpn());
            row.put("agingDate", item.getAgingDate());
            row.put("manufactureDate", item.getManufactureDate());
            row.put("expirationDate", item.getExpirationDate());
            row.put("attribute1", item.getAttribute1());
            row.put("attribute2", item.getAttribute2());
            row.put("attribute3", item.getAttribute3());
            row.put("attribute4", item.getAttribute4());
            row.put("attribute5", item.getAttribute5());
            row.put("attribute6", item.getAttribute6());
            row.put("attribute7", item.getAttribute7());
            row.put("attribute8", item.getAttribute8());
            row.put("goods", item.getItemName());
            // Quantity is stored through String.valueOf so that it is text like every other cell.
            row.put("quantity", String.valueOf(item.getQty()));
            rows.add(row);
        }
        // Drop optional columns that are empty in every row
        List keys = CollectionsKt.listOf(new String[]{"batch", "lpn", "lot", "agingDate", "manufactureDate", "expirationDate", "attribute1", "attribute2", "attribute3", "attribute4", "attribute5", "attribute6", "attribute7", "attribute8"});
        // Keys missing from this list, goods and quantity, are never dropped. Example: if every
        // item has an empty lpn, lpn is removed from all maps, while batch stays because one item
        // has a batch.
        Iterator keyIterator = keys.iterator();
        while (true) {
            if (!keyIterator.hasNext()) {
                break;
            }
            String key = (String) keyIterator.next();
            boolean allEmpty = true;
            Iterator rowIterator = rows.iterator();
            while (true) {
                if (rowIterator.hasNext()) {
                    // A column is kept as soon as one row has non-empty text by
                    // ViewUtils.isEmptyText; the inner loop stops at that row.
                    if (!ViewUtils.isEmptyText((String) ((Map) rowIterator.next()).get(key))) {
                        allEmpty = false;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (allEmpty) {
                // Removing the key from every map keeps all maps on the same key set, which is
                // what lets the first row stand for the column layout below.
                Iterator removeIterator = rows.iterator();
                while (removeIterator.hasNext()) {
                    ((Map) removeIterator.next()).remove(key);
                }
            }
        }
        // headers holds the display titles and headerKeys the matching map keys, index for index;
        // the two lists must grow together.
        List headers = new ArrayList();
        ArrayList headerKeys = new ArrayList();
        // Column order comes from the first map's insertion order; the list is known to be
        // non-empty here.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) rows.get(0)).entrySet()) {
            String key = (String) entry.getKey();
            String title;
            // Dispatches on the key's hash and then confirms with equals, so a hash match with a
            // different key still gets an empty title.
            switch (key.hashCode()) {
                case -1285004149:
                    if (key.equals("quantity")) {
                        title = Strings.getString(ResourceIds.StringRes2.quantity);
                        break;
                    }
                    title = "";
                    break;
                case -668811523:
                    if (key.equals("expirationDate")) {
                        title = Strings.getString(ResourceIds.StringRes2.expirationdate);
                        break;
                    }
                    title = "";
                    break;
                case 107345:
                    if (key.equals("lot")) {
                        title = Strings.getString(ResourceIds.StringRes2.lot);
                        break;
                    }
                    title = "";
                    break;
                case 107370:
                    if (key.equals("lpn")) {
                        title = Strings.getString(ResourceIds.StringRes2.lpn);
                        break;
                    }
                    title = "";
                    break;
                case 93509434:
                    if (key.equals("batch")) {
                        title = Strings.getString(ResourceIds.StringRes2.batch);
                        break;
                    }
                    title = "";
                    break;
                case 98539350:
                    if (key.equals("goods")) {
                        title = Strings.getString(ResourceIds.StringRes2.goods);
                        break;
                    }
                    title = "";
                    break;
                case 416714767:
                    if (key.equals("manufactureDate")) {
                        title = Strings.getString(ResourceIds.StringRes2.manufacturedate);
                        break;
                    }
                    title = "";
                    break;
                case 1836472266:
                    if (key.equals("agingDate")) {
                        title = Strings.getString(ResourceIds.StringRes2.agingdate);
                        break;
                    }
                    title = "";
                    break;
                default:
                    // Second dispatch for the eight attribute keys, each titled from its own
                    // string resource; any other key gets an empty title.
                    switch (key.hashCode()) {
                        case 405645589:
                            if (key.equals("attribute1")) {
                                title = Strings.getString(ResourceIds.StringRes2.attribute1);
                                break;
                            }
                            title = "";
                            break;
                        case 405645590:
                            if (key.equals("attribute2")) {
                                title = Strings.getString(ResourceIds.StringRes2.attribute2);
                                break;
                            }
                            title = "";
                            break;
                        case 405645591:
                            if (key.equals("attribute3")) {
                                title = Strings.getString(ResourceIds.StringRes2.attribute3);
                                break;
                            }
                            title = "";
                            break;
                        case 405645592:
                            if (key.equals("attribute4")) {
                                title = Strings.getString(ResourceIds.StringRes2.attribute4);
                                break;
                            }
                            title = "";
                            break;
                        case 405645593:
                            if (key.equals("attribute5")) {
                                title = Strings.getString(ResourceIds.StringRes2.attribute5);
                                break;
                            }
                            title = "";
                            break;
                        case 405645594:
                            if (key.equals("attribute6")) {
                                title = Strings.getString(ResourceIds.StringRes2.attribute6);
                                break;
                            }
                            title = "";
                            break;
                        case 405645595:
                            if (key.equals("attribute7")) {
                                title = Strings.getString(ResourceIds.StringRes2.attribute7);
                                break;
                            }
                            title = "";
                            break;
                        case 405645596:
                            if (key.equals("attribute8")) {
                                title = Strings.getString(ResourceIds.StringRes2.attribute8);
                                break;
                            }
                            title = "";
                            break;
                        default:
                            title = "";
                            break;
                    }
            }
            // Every branch assigns title, so this check only catches a null returned by
            // Strings.getString.
            Intrinsics.checkNotNull(title);
            headers.add(title);
            headerKeys.add(key);
            // Stops once columnCount titles are collected, so trailing columns such as goods and
            // quantity are cut when the count is small. Because the check follows the add, a
            // columnCount of zero or less still yields one column.
            if (headers.size() >= columnCount) {
                break;
            }
        }
        // Example: columnCount 6 with batch, lot, goods and quantity left gives 4 titles, so 2
        // padding columns are added.
        int missing = columnCount - headers.size();
        if (missing > 0) {
            for (int index = 0; index < missing; index++) {
                headers.add(defaultValue);
                // Padding keys equal defaultValue, so the cell lookup below normally finds no
                // entry and the cell falls back to defaultValue as well.
                headerKeys.add(defaultValue);
            }
        }
        // The header row is index 0; each item row follows in input order, with one cell per
        // header key.
        ArrayList table = new ArrayList();
        table.add(headers);
        Iterator tableRowIterator = rows.iterator();
        while (tableRowIterator.hasNext()) {
            Map map = (Map) tableRowIterator.next();
            ArrayList cells = new ArrayList();
            Iterator cellKeyIterator = headerKeys.iterator();
            while (cellKeyIterator.hasNext()) {
                String value = (String) map.get((String) cellKeyIterator.next());
                // Missing keys and null field values both become defaultValue, so every row has
                // exactly as many cells as the header.
                if (value == null) {
                    value = defaultValue;
                }
                cells.add(value);
            }
            table.add(cells);
        }
        return table;
    }
}
