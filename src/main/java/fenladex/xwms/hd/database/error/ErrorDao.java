/*
 * Declares Room access to the rf_crash_info table: read every row as an ErrorEntity, insert one
 * row that replaces any conflicting row, and delete one row or a list of rows.
 */
package fenladex.xwms.hd.database.error;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import androidx.annotation.NonNull;

@Dao
public interface ErrorDao {
  @Query("SELECT * From rf_crash_info")
  @NonNull List<ErrorEntity> query();

  @Delete
  void delete(@NonNull List<ErrorEntity> products);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(@NonNull ErrorEntity product);

  @Delete
  void delete(@NonNull ErrorEntity product);
}
