/*
 * Implements CycleDao on a RoomDatabase in the same shape as the check_detail DAO, except that
 * value is text. The constructor prepares an INSERT OR REPLACE adapter and a DELETE-by-id adapter,
 * and every insert and delete call reuses them. Each call wraps its full list in one transaction.
 * queryAll maps each row of a plain SELECT onto a new CycleEntity and returns an empty list for an
 * empty table.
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
public final class CycleDao_Impl implements CycleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CycleEntity> __insertionAdapterOfCycleEntity;

  private final EntityDeletionOrUpdateAdapter<CycleEntity> __deletionAdapterOfCycleEntity;

  public CycleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCycleEntity = new EntityInsertionAdapter<CycleEntity>(__db) {
      @Override
      public String createQuery() {
        // Passing id 0 yields NULL through nullif, which makes SQLite pick a new id; any other id
        // overwrites the row already stored under it.
        return "INSERT OR REPLACE INTO `rf_cycle_data` (`id`,`value`,`time`,`user`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CycleEntity value) {
        stmt.bindLong(1, value.getId());
        // Each text column is bound as NULL when its getter returns null, otherwise as a string.
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
        if (value.getUser() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser());
        }
      }
    };
    this.__deletionAdapterOfCycleEntity = new EntityDeletionOrUpdateAdapter<CycleEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `rf_cycle_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CycleEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void delete(final List<CycleEntity> list) {
    // Fails fast when called inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCycleEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      // If handleMultiple threw, the transaction ends unmarked and all deletes in this call are
      // undone.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<CycleEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // List order matters only for duplicate ids: the later entity's row wins.
      __insertionAdapterOfCycleEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CycleEntity> queryAll() {
    final String _sql = "SELECT * From rf_cycle_data";
    // The pooled query takes no bind arguments and is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the read directly, with no cancellation signal and no copied cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final List<CycleEntity> _result = new ArrayList<CycleEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CycleEntity _item;
        _item = new CycleEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpValue;
        // Read as text here; a NULL in the column throws in the non-null setter.
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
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
