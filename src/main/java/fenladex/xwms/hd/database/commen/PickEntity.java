package fenladex.xwms.hd.database.commen;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

@Entity(tableName = "pick_detail")
public final class PickEntity {
    /**
     * Leave this at 0 for a new row: the insert turns 0 into NULL so the database picks the id. A
     * nonzero value replaces the row that has that id.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "qty")
    private int qty;

    @NonNull
    @ColumnInfo(name = "skuCode")
    private String skuCode = "";

    @NonNull
    @ColumnInfo(name = "skuName")
    private String skuName = "";

    @NonNull
    @ColumnInfo(name = "taskId")
    private String taskId = "";

    @NonNull
    @ColumnInfo(name = "unitName")
    private String unitName = "";

    /**
     * Kept as plain text; neither this class nor the DAO enforces any format.
     */
    @NonNull
    @ColumnInfo(name = "time")
    private String time = "";

    /**
     * Stored in a column separate from qty; nothing in this class keeps the two values in step.
     */
    @ColumnInfo(name = "unitQty")
    private int unitQty;

    @NonNull
    @ColumnInfo(name = "unitCode")
    private String unitCode = "";


    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getQty() {
        return this.qty;
    }

    public final void setQty(int qty) {
        this.qty = qty;
    }

    @NonNull
    public final String getSkuCode() {
        return this.skuCode;
    }

    public final void setSkuCode(@NonNull String skuCode) {
        // The null check throws before assignment, so a rejected call leaves the previous value in
        // place.
        Intrinsics.checkNotNullParameter(skuCode, "<set-?>");
        this.skuCode = skuCode;
    }

    @NonNull
    public final String getSkuName() {
        return this.skuName;
    }

    public final void setSkuName(@NonNull String skuName) {
        Intrinsics.checkNotNullParameter(skuName, "<set-?>");
        this.skuName = skuName;
    }

    @NonNull
    public final String getTaskId() {
        return this.taskId;
    }

    public final void setTaskId(@NonNull String taskId) {
        Intrinsics.checkNotNullParameter(taskId, "<set-?>");
        this.taskId = taskId;
    }

    @NonNull
    public final String getUnitName() {
        return this.unitName;
    }

    public final void setUnitName(@NonNull String unitName) {
        Intrinsics.checkNotNullParameter(unitName, "<set-?>");
        this.unitName = unitName;
    }

    @NonNull
    public final String getTime() {
        return this.time;
    }

    public final void setTime(@NonNull String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    public final int getUnitQty() {
        return this.unitQty;
    }

    public final void setUnitQty(int unitQty) {
        this.unitQty = unitQty;
    }

    @NonNull
    public final String getUnitCode() {
        return unitCode;
    }

    public final void setUnitCode(@NonNull String unitCode) {
        Intrinsics.checkNotNullParameter(unitCode, "<set-?>");
        this.unitCode = unitCode;
    }


}
