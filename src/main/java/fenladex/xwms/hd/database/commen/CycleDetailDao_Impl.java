/*
 * Implements CycleDetailDao on a RoomDatabase with two reusable statements created in the
 * constructor: an INSERT OR REPLACE over six columns and a DELETE by id. Each insert or delete
 * call processes its whole list in one transaction, committing only if every entity succeeds.
 * queryAll reads every row and copies the six columns into a new CycleDetailEntity per row. It
 * closes the cursor and releases the pooled query whatever happens.
 */
package fenladex.xwms.hd.database.commen;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CycleDetailDao_Impl implements CycleDetailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CycleDetailEntity> __insertionAdapterOfCycleDetailEntity;

  private final EntityDeletionOrUpdateAdapter<CycleDetailEntity> __deletionAdapterOfCycleDetailEntity;

  public CycleDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCycleDetailEntity = new EntityInsertionAdapter<CycleDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // The caValue property is written to the column named csValue, and reading back must use
        // that same name. nullif(?, 0) sends id 0 as NULL so SQLite assigns a new id.
        return "INSERT OR REPLACE INTO `rf_cycle_detail_data` (`id`,`headerId`,`csValue`,`eaValue`,`time`,`user`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CycleDetailEntity value) {
        stmt.bindLong(1, value.getId());
        // headerId is bound as given. Its default of 0 is stored as 0, not NULL, because only the
        // id passes through nullif.
        stmt.bindLong(2, value.getHeaderId());
        // Text fields become NULL only when the getter returns null; empty strings are stored as
        // empty.
        if (value.getCaValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCaValue());
        }
        if (value.getEaValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEaValue());
        }
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime());
        }
        if (value.getUser() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUser());
        }
      }
    };
    this.__deletionAdapterOfCycleDetailEntity = new EntityDeletionOrUpdateAdapter<CycleDetailEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `rf_cycle_detail_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CycleDetailEntity value) {
        // Only the primary key is bound, so an entity with an outdated headerId or values still
        // deletes the row holding its id.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void delete(final List<CycleDetailEntity> list) {
    // Guards against use inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCycleDetailEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      // Ending without the success mark, as when a delete throws, rolls back every delete of this
      // call.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<CycleDetailEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list commits an empty transaction; duplicate ids in one list leave the last
      // entity's row.
      __insertionAdapterOfCycleDetailEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CycleDetailEntity> queryAll() {
    final String _sql = "SELECT * From rf_cycle_detail_data";
    // No bind arguments; the query is borrowed from Room's pool and released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "headerId");
      // Reads the csValue column into caValue, matching the name used on insert.
      final int _cursorIndexOfCaValue = CursorUtil.getColumnIndexOrThrow(_cursor, "csValue");
      final int _cursorIndexOfEaValue = CursorUtil.getColumnIndexOrThrow(_cursor, "eaValue");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final List<CycleDetailEntity> _result = new ArrayList<CycleDetailEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CycleDetailEntity _item;
        _item = new CycleDetailEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpHeaderId;
        _tmpHeaderId = _cursor.getInt(_cursorIndexOfHeaderId);
        _item.setHeaderId(_tmpHeaderId);
        final String _tmpCaValue;
        // getString returns null for a NULL column, which the entity setters reject with an
        // exception.
        _tmpCaValue = _cursor.getString(_cursorIndexOfCaValue);
        _item.setCaValue(_tmpCaValue);
        final String _tmpEaValue;
        _tmpEaValue = _cursor.getString(_cursorIndexOfEaValue);
        _item.setEaValue(_tmpEaValue);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        _item.setUser(_tmpUser);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
