package fenladex.xwms.hd.database.commen;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import unnamed.NonNull2;

/**
 * Room contract for rf_serial_print_data; single and list variants share one conflict policy.
 */
@Dao
public interface SerializableDao {
    /**
     * REPLACE overwrites an existing row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull2 List<SerializableEntity> serialList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull2 SerializableEntity serial);

    @Query("SELECT * From rf_serial_print_data")
    @NonNull2
    List<SerializableEntity> query();

    /**
     * Deletes by id; an entity with id 0 removes nothing.
     */
    @Delete
    void delete(@NonNull2 SerializableEntity serial);

    @Delete
    void delete(@NonNull2 List<SerializableEntity> serial);
}
