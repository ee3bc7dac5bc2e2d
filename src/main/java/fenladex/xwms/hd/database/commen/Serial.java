package fenladex.xwms.hd.database.commen;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

@Entity(tableName = "serial")
public final class Serial {
    /**
     * 0 means new: on insert the DAO turns 0 into NULL and the database assigns the key, while a
     * nonzero id replaces the existing row.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Ordinary int column with no key, index or foreign key declared in this class; it defaults to
     * 0 when unset.
     */
    @ColumnInfo(name = "serialId")
    private int serialId;

    @ColumnInfo(name = "attachId")
    private int attachId;

    @NonNull
    @ColumnInfo(name = "serialNumber")
    private String serialNumber = "";

    /**
     * Declared before its field; this order changes nothing about the column.
     */
    @NonNull
    public final String getUnitCode() {
        return unitCode;
    }

    @NonNull
    @ColumnInfo(name = "unitCode")
    private String unitCode = "";

    @ColumnInfo(name = "unitQty")
    private int unitQty;//数量

    /**
     * Stored independently of unitQty; this class does not derive one from the other.
     */
    @ColumnInfo(name = "actualQty")
    private int actualQty;//实际数量

    public final int getActualQty() {
        return actualQty;
    }

    public final void setActualQty(int actualQty) {
        this.actualQty = actualQty;
    }
   @NonNull
   @ColumnInfo(name = "itemCode")
    private String  itemCode="";//料号

    @NonNull
    public final String getItemCode() {
        return itemCode;
    }

    public final void setItemCode(@NonNull String itemCode) {
        Intrinsics.checkNotNullParameter(itemCode, "<set-?>");
        this.itemCode = itemCode;
    }

    @NonNull
    public final String getCompanyCode() {
        return companyCode;
    }

    public final void setCompanyCode(@NonNull String companyCode) {
        Intrinsics.checkNotNullParameter(companyCode, "<set-?>");
        this.companyCode = companyCode;
    }

    @NonNull
    public final String getUser() {
        return user;
    }

    public final void setUser(@NonNull String user) {
        Intrinsics.checkNotNullParameter(user, "<set-?>");
        this.user = user;
    }

    @NonNull
    @ColumnInfo(name = "companyCode")
    private String  companyCode="";

    /**
     * Like every column in the DAO's SQL, this name is quoted with backticks there.
     */
    @NonNull
    @ColumnInfo(name = "user")
    private String  user="";
    /**
     * Free text with no format enforced here.
     */
    @NonNull
    @ColumnInfo(name = "time")
    private String  time="";

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getSerialId() {
        return serialId;
    }

    public final void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public final int getAttachId() {
        return attachId;
    }

    public final void setAttachId(int attachId) {
        this.attachId = attachId;
    }

    @NonNull
    public final String getSerialNumber() {
        return serialNumber;
    }

    public final void setSerialNumber(@NonNull String serialNumber) {
        // Throws on null before assignment, so the old value survives a rejected call.
        Intrinsics.checkNotNullParameter(serialNumber, "<set-?>");
        this.serialNumber = serialNumber;
    }

    public final void setUnitCode(@NonNull String unitCode) {
        Intrinsics.checkNotNullParameter(unitCode, "<set-?>");
        this.unitCode = unitCode;
    }

    public final int getUnitQty() {
        return unitQty;
    }

    public final void setUnitQty(int unitQty) {
        this.unitQty = unitQty;
    }

    @NonNull
    public final String getTime() {
        return time;
    }

    public final void setTime(@NonNull String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

}
