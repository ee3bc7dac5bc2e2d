package fenladex.xwms.hd.database.commen;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

@Entity(tableName = "check_detail")
public final class CheckingEntity {
    @NonNull
    public final String getTime() {
        return this.time;
    }

    public final void setTime(@NonNull String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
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
     * Left at 0 on a new entity; the insert statement turns 0 into NULL so SQLite assigns the id.
     */
    @PrimaryKey(
            autoGenerate = true
    )
    @ColumnInfo(
            name = "id"
    )
    private int id;
    @ColumnInfo(
            name = "value"
    )
    private int value = -1;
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
}
