/*
 * Implements ErrorDao with Room's runtime helpers. The constructor prepares one insertion adapter
 * and one deletion adapter over the shared RoomDatabase, and each write method runs its adapter
 * inside a transaction. query() builds entities straight from a cursor. Every method first asserts
 * that no suspending transaction is active, so callers must use it from blocking code.
 */
package fenladex.xwms.hd.database.error;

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

public final class ErrorDao_Impl implements ErrorDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ErrorEntity> __insertionAdapterOfErrorEntity;

  private final EntityDeletionOrUpdateAdapter<ErrorEntity> __deletionAdapterOfErrorEntity;

  public ErrorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfErrorEntity = new EntityInsertionAdapter<ErrorEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity that was never saved is written without
        // a key; if id is an INTEGER PRIMARY KEY, SQLite then picks a new rowid, while any
        // non-zero id replaces the row with that key.
        return "INSERT OR REPLACE INTO `rf_crash_info` (`msg`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorEntity value) {
        // A null message is stored as SQL NULL, because bindString does not take null.
        if (value.getMsg() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMsg());
        }
        stmt.bindLong(2, value.getId());
      }
    };
    this.__deletionAdapterOfErrorEntity = new EntityDeletionOrUpdateAdapter<ErrorEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the message of the entity passed in plays no part in
        // which row is deleted.
        return "DELETE FROM `rf_crash_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void delete(final ErrorEntity product) {
    __db.assertNotSuspendingTransaction();
    // endTransaction commits only when setTransactionSuccessful was reached, so an exception
    // thrown by handle rolls the delete back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfErrorEntity.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ErrorEntity product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and the finally block rolls the
      // write back.
      __insertionAdapterOfErrorEntity.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ErrorEntity> query() {
    final String _sql = "SELECT * From rf_crash_info";
    // A pooled statement with 0 bind arguments; it must be released in the finally block so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The cursor's row count is used as the capacity, so a table with no rows returns an empty
      // list and never null.
      final List<ErrorEntity> _result = new ArrayList<ErrorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ErrorEntity _item;
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        // The id is not a constructor argument, so it is set afterwards; a NULL id cell reads as 0
        // through getInt.
        _item = new ErrorEntity(_tmpMsg);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final List<ErrorEntity> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are deleted in one transaction, so a failure partway through leaves every row
      // in place. Entities whose id matches no row are passed over without error.
      __deletionAdapterOfErrorEntity.handleMultiple(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
