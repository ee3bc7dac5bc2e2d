package fenladex.xwms.hd.database.commen;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import unnamed.Nullable2;
import unnamed.NonNull2;

/**
 * Room contract for the serial table.
 */
@Dao
public interface SerialDao {
    /**
     * Rows with an existing id are overwritten, not duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull2 List<Serial> list);

    @Delete
    void delete(@NonNull2 List<Serial> list);

    /**
     * Declared nullable, though the generated query always returns a list.
     */
    @Query("SELECT * From serial")
    @Nullable2
    List<Serial> queryAll();
}
