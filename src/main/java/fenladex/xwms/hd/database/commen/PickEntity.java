package fenladex.xwms.hd.database.commen;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;
import unnamed.NonNull2;

/**
 * Row of the pick_detail table; column names must stay in step with the SQL strings in
 * PickDao_Impl.
 */
@Entity(tableName = "pick_detail")
public final class PickEntity {
    /**
     * autoGenerate keeps 0 as the "not yet saved" id; inserting with 0 gets a fresh id assigned.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "qty")
    private int qty;

    /**
     * String fields start as "" so a new entity never binds NULL for them.
     */
    @NonNull2
    @ColumnInfo(name = "skuCode")
    private String skuCode = "";

    @NonNull2
    @ColumnInfo(name = "skuName")
    private String skuName = "";

    @NonNull2
    @ColumnInfo(name = "taskId")
    private String taskId = "";

    @NonNull2
    @ColumnInfo(name = "unitName")
    private String unitName = "";

    @NonNull2
    @ColumnInfo(name = "time")
    private String time = "";

    @ColumnInfo(name = "unitQty")
    private int unitQty;

    @NonNull2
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

    @NonNull2
    public final String getSkuCode() {
        return this.skuCode;
    }

    public final void setSkuCode(@NonNull2 String skuCode) {
        // Rejects null so reads and writes through the DAO can rely on non-null strings.
        Intrinsics.checkNotNullParameter(skuCode, "<set-?>");
        this.skuCode = skuCode;
    }

    @NonNull2
    public final String getSkuName() {
        return this.skuName;
    }

    public final void setSkuName(@NonNull2 String skuName) {
        Intrinsics.checkNotNullParameter(skuName, "<set-?>");
        this.skuName = skuName;
    }

    @NonNull2
    public final String getTaskId() {
        return this.taskId;
    }

    public final void setTaskId(@NonNull2 String taskId) {
        Intrinsics.checkNotNullParameter(taskId, "<set-?>");
        this.taskId = taskId;
    }

    @NonNull2
    public final String getUnitName() {
        return this.unitName;
    }

    public final void setUnitName(@NonNull2 String unitName) {
        Intrinsics.checkNotNullParameter(unitName, "<set-?>");
        this.unitName = unitName;
    }

    @NonNull2
    public final String getTime() {
        return this.time;
    }

    public final void setTime(@NonNull2 String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    public final int getUnitQty() {
        return this.unitQty;
    }

    public final void setUnitQty(int unitQty) {
        this.unitQty = unitQty;
    }

    @NonNull2
    public final String getUnitCode() {
        return unitCode;
    }

    public final void setUnitCode(@NonNull2 String unitCode) {
        Intrinsics.checkNotNullParameter(unitCode, "<set-?>");
        this.unitCode = unitCode;
    }


}
