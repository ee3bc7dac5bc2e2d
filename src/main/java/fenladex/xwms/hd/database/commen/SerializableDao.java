/*
 * Declares the writes and the read for rf_serial_print_data rows, with each write offered for one
 * entity or a list. REPLACE means that inserting an entity whose id already exists overwrites that
 * row, and the delete methods match rows by primary key only.
 */
package fenladex.xwms.hd.database.commen;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import androidx.annotation.NonNull;

@Dao
public interface SerializableDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull List<SerializableEntity> serialList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull SerializableEntity serial);

    /**
     * Never null; SerializableDao_Impl returns an empty list when the table is empty.
     */
    @Query("SELECT * From rf_serial_print_data")
    @NonNull
    List<SerializableEntity> query();

    @Delete
    void delete(@NonNull SerializableEntity serial);

    @Delete
    void delete(@NonNull List<SerializableEntity> serial);
}
