/*
 * Implements CheckDao over a RoomDatabase with one INSERT OR REPLACE statement and one
 * DELETE-by-id statement, each built once in the constructor and reused by every call. insert and
 * delete run their whole list inside a single transaction, so a failure midway undoes the batch.
 * queryAll runs a plain SELECT and builds a fresh CheckingEntity per cursor row, so an empty table
 * gives an empty list. It frees the cursor and the pooled query even when mapping throws.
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
public final class CheckDao_Impl implements CheckDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CheckingEntity> __insertionAdapterOfCheckingEntity;

  private final EntityDeletionOrUpdateAdapter<CheckingEntity> __deletionAdapterOfCheckingEntity;

  public CheckDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCheckingEntity = new EntityInsertionAdapter<CheckingEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns id 0 into NULL, so SQLite assigns a fresh id. An entity still at id 0
        // becomes a new row, while one with id 7 replaces row 7 whole.
        return "INSERT OR REPLACE INTO `check_detail` (`id`,`value`,`time`,`user`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckingEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getValue());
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
    this.__deletionAdapterOfCheckingEntity = new EntityDeletionOrUpdateAdapter<CheckingEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `check_detail` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckingEntity value) {
        // Only the id is bound, so rows match on primary key alone and the entity's other fields
        // play no part.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void delete(final List<CheckingEntity> list) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per entity. An id with no row deletes nothing without error, and an
      // empty list runs nothing.
      __deletionAdapterOfCheckingEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      // If a delete throws, this is reached without setTransactionSuccessful, which rolls back
      // every delete of this call.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<CheckingEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCheckingEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CheckingEntity> queryAll() {
    final String _sql = "SELECT * From check_detail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looked up by name, so a table lacking any of these four columns throws rather than
      // returning partial rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final List<CheckingEntity> _result = new ArrayList<CheckingEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckingEntity _item;
        _item = new CheckingEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final String _tmpTime;
        // A NULL time or user in the table reaches a setter that throws on null, ending the whole
        // query.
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
