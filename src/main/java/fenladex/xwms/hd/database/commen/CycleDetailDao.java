/*
 * Declares Room access to rf_cycle_detail_data, whose rows carry a headerId: fetch all rows,
 * upsert a batch and delete a batch by primary key.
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
public interface CycleDetailDao {
    @Query("SELECT * From rf_cycle_detail_data")
    @Nullable
    List<CycleDetailEntity> queryAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull List<CycleDetailEntity> list);

    /**
     * Matching is by id only.
     */
    @Delete
    void delete(@NonNull List<CycleDetailEntity> list);


}
