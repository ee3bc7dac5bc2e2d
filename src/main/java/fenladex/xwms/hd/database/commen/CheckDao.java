/*
 * Declares Room access to the check_detail table: read every row, upsert a batch and delete a
 * batch matched on primary key.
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
public interface CheckDao {
    @Query("SELECT * From check_detail")
    @Nullable
    List<CheckingEntity> queryAll();

    /**
     * On an id clash the stored row is replaced whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull List<CheckingEntity> list);

    @Delete
    void delete(@NonNull List<CheckingEntity> list);
}
