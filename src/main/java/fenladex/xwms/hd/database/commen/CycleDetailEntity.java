package fenladex.xwms.hd.database.commen;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

@Entity(tableName = "rf_cycle_detail_data")
public final class CycleDetailEntity {
    @NonNull
    public final String getCaValue() {
        return this.caValue;
    }

    public final void setCaValue(@NonNull String caValue) {
        // Throws at once when given null, before the field changes.
        Intrinsics.checkNotNullParameter(caValue, "<set-?>");
        this.caValue = caValue;
    }

    @NonNull
    public final String getEaValue() {
        return this.eaValue;
    }

    public final void setEaValue(@NonNull String eaValue) {
        Intrinsics.checkNotNullParameter(eaValue, "<set-?>");
        this.eaValue = eaValue;
    }

    @NonNull
    public final String getTime() {
        return this.time;
    }

    public final void setTime(@NonNull String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    @NonNull
    public final String getUser() {
        return this.user;
    }

    public final void setUser(@NonNull String user) {
        Intrinsics.checkNotNullParameter(user, "<set-?>");
        this.user = user;
    }

    /**
     * Left at 0 on a new entity, which the insert statement turns into NULL so SQLite assigns the
     * id.
     */
    @PrimaryKey(
            autoGenerate = true
    )
    @ColumnInfo(
            name = "id"
    )
    private int id;
    /**
     * Defaults to 0 and carries no constraint declared here.
     */
    @ColumnInfo(
            name = "headerId"
    )
    private int headerId;
    @NonNull
    @ColumnInfo(
            name = "csValue"
    )
    private String caValue = "";
    @NonNull
    @ColumnInfo(
            name = "eaValue"
    )
    private String eaValue = "";
    @NonNull
    @ColumnInfo(
            name = "time"
    )
    private String time = "";
    @NonNull
    @ColumnInfo(
            name = "user"
    )
    private String user = "";

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getHeaderId() {
        return this.headerId;
    }

    public final void setHeaderId(int headerId) {
        this.headerId = headerId;
    }
}
