/*
 * Declares Room access to the pick_detail table: read all rows as PickEntity, upsert a batch that
 * replaces rows on key conflict, and delete a batch by primary key.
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
public interface PickDao {
    @Query("SELECT * From pick_detail")
    @NonNull
    List<PickEntity> query();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull List<PickEntity> list);

    @Delete
    void delete(@NonNull List<PickEntity> list);


}
