/*
 * Declares the batch insert, batch delete and full-table read for serial rows. The insert uses
 * REPLACE, so a row whose id already exists is overwritten; the delete matches rows by primary
 * key.
 */
package fenladex.xwms.hd.database.commen;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

@Dao
public interface SerialDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull List<Serial> list);

    @Delete
    void delete(@NonNull List<Serial> list);

    @Query("SELECT * From serial")
    @Nullable
    List<Serial> queryAll();
}
