package fenladex.xwms.hd.database.error

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "rf_crash_info")
data class ErrorEntity(
    var msg:String?){

    /**
     * Left at 0 so Room assigns the id on insert; msg may be null.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id:Int=0

}
