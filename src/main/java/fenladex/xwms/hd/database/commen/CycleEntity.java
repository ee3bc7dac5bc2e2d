package fenladex.xwms.hd.database.commen;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

@Entity(tableName = "rf_cycle_data")
public final class CycleEntity {
   @NonNull
   public final String getValue() {
      return this.value;
   }

   public final void setValue(@NonNull String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.value = value;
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
    * A new entity keeps id 0, which insert sends as NULL so SQLite picks the next id; a saved id
    * makes insert replace that row.
    */
   @PrimaryKey(
      autoGenerate = true
   )
   @ColumnInfo(
      name = "id"
   )
   private int id;
   @NonNull
   @ColumnInfo(
      name = "value"
   )
   private String value = "";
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
