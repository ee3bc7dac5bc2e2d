/*
 * Room entity for table rf_serial_print_data: a url, a typeGet flag that defaults to true, and a
 * nullable postStr that defaults to empty.
 */
package fenladex.xwms.hd.database.commen

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "rf_serial_print_data")
data class SerializableEntity(
    var url:String,
    var typeGet:Boolean = true,
    var postStr:String?=""
    ){
    /**
     * The id is declared in the class body, not the constructor, so data-class equals, hashCode
     * and copy ignore it; 0 lets Room assign it.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id:Int=0

}
