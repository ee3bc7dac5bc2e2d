package fenladex.xwms.hd.database.commen;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;
import unnamed.NonNull2;

/**
 * Row of check_detail; time and user default to "" and value to -1 until set.
 */
@Entity(tableName = "check_detail")
public final class CheckingEntity {
    @NonNull2
    public final String getTime() {
        return this.time;
    }

    public final void setTime(@NonNull2 String time) {
        // Rejects null, so a row read back with a NULL time fails while mapping.
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    @NonNull2
    public final String getUser() {
        return this.user;
    }

    public final void setUser(@NonNull2 String user) {
        Intrinsics.checkNotNullParameter(user, "<set-?>");
        this.user = user;
    }

    /**
     * Left at 0 on new objects so that insert lets SQLite pick the key.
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
    @NonNull2
    @ColumnInfo(
            name = "time"
    )
    private String time = "";
    @NonNull2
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
