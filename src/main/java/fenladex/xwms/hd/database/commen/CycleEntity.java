package fenladex.xwms.hd.database.commen;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;
import unnamed.NonNull2;

/**
 * Row of rf_cycle_data; value, time and user default to "" until set.
 */
@Entity(tableName = "rf_cycle_data")
public final class CycleEntity {
   @NonNull2
   public final String getValue() {
      return this.value;
   }

   public final void setValue(@NonNull2 String value) {
      // Rejects null, so a row read back with a NULL value column fails while mapping.
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.value = value;
   }

   @NonNull2
   public final String getTime() {
      return this.time;
   }

   public final void setTime(@NonNull2 String time) {
      Intrinsics.checkNotNullParameter(time, "<set-?>");
      this.time = time;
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
   @NonNull2
   @ColumnInfo(
      name = "value"
   )
   private String value = "";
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
