/*
 * Stores and reads rf_serial_print_data rows, each made of url, typeGet and postStr values plus an
 * int id. The constructor builds one insert-or-replace adapter and one delete-by-id adapter, and
 * the single and list forms of insert and delete both use these two adapters. Each write runs
 * inside its own transaction, so a list is written or removed as a whole. query rebuilds each row
 * through the three-argument constructor and then sets the id separately.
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

public final class SerializableDao_Impl implements SerializableDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SerializableEntity> __insertionAdapterOfSerializableEntity;

    private final EntityDeletionOrUpdateAdapter<SerializableEntity> __deletionAdapterOfSerializableEntity;

    public SerializableDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSerializableEntity = new EntityInsertionAdapter<SerializableEntity>(__db) {
            @Override
            public String createQuery() {
                // Here id is the last column, so nullif applies to the fourth placeholder: an id
                // of 0 becomes NULL and gets a fresh key, while any other id replaces that row.
                return "INSERT OR REPLACE INTO `rf_serial_print_data` (`url`,`typeGet`,`postStr`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SerializableEntity value) {
                if (value.getUrl() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUrl());
                }
                final int _tmp;
                // The boolean is stored as the integer 1 or 0 in this column.
                _tmp = value.getTypeGet() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                if (value.getPostStr() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPostStr());
                }
                // Bound last to match the column order in the SQL, unlike the other DAOs where id
                // comes first.
                stmt.bindLong(4, value.getId());
            }
        };
        this.__deletionAdapterOfSerializableEntity = new EntityDeletionOrUpdateAdapter<SerializableEntity>(__db) {
            @Override
            public String createQuery() {
                // Only the id of the passed entity matters; url, typeGet and postStr are ignored.
                return "DELETE FROM `rf_serial_print_data` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SerializableEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void delete(final SerializableEntity serial) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle deletes exactly one entity; if no row has its id, nothing changes and no
            // error is raised.
            __deletionAdapterOfSerializableEntity.handle(serial);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final List<SerializableEntity> serialList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A failing element rolls back every element inserted before it in this call.
            __insertionAdapterOfSerializableEntity.insert(serialList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<SerializableEntity> query() {
        final String _sql = "SELECT * From rf_serial_print_data";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are resolved by name once; a missing column throws before any row is read.
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTypeGet = CursorUtil.getColumnIndexOrThrow(_cursor, "typeGet");
            final int _cursorIndexOfPostStr = CursorUtil.getColumnIndexOrThrow(_cursor, "postStr");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<SerializableEntity> _result = new ArrayList<SerializableEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SerializableEntity _item;
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final boolean _tmpTypeGet;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfTypeGet);
                // Any nonzero stored value reads as true: 1 or 2 both give true, and only 0 gives
                // false.
                _tmpTypeGet = _tmp != 0;
                final String _tmpPostStr;
                _tmpPostStr = _cursor.getString(_cursorIndexOfPostStr);
                // id is not a constructor argument, so the stored id is applied right after with
                // setId.
                _item = new SerializableEntity(_tmpUrl,_tmpTypeGet,_tmpPostStr);
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if building an entity throws, so the cursor is closed and the statement
            // returned to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final List<SerializableEntity> serial) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the DELETE once per element within this single transaction; an empty list
            // deletes nothing.
            __deletionAdapterOfSerializableEntity.handleMultiple(serial);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final SerializableEntity serial) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Even a single entity gets its own transaction, matching the list form.
            __insertionAdapterOfSerializableEntity.insert(serial);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
