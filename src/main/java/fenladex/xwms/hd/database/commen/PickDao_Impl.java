/*
 * Stores and reads pick_detail rows for PickEntity through the RoomDatabase given to the
 * constructor. The constructor builds two reusable statement adapters: one inserts or replaces a
 * whole row, and one deletes a row by id. insert and delete each run their adapter over a list
 * inside one transaction, so a batch is written completely or not at all. query reads every row
 * through a cursor and copies each column into a new PickEntity using its setters.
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

public final class PickDao_Impl implements PickDao {
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insert call; it prepares the statement
     * from createQuery and calls bind once for each entity.
     */
    private final EntityInsertionAdapter<PickEntity> __insertionAdapterOfPickEntity;

    private final EntityDeletionOrUpdateAdapter<PickEntity> __deletionAdapterOfPickEntity;

    public PickDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPickEntity = new EntityInsertionAdapter<PickEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh key to the
                // autoGenerate column; any other id targets that row and OR REPLACE overwrites it.
                // Example: id 0 adds a new row, while id 7 replaces row 7, or creates it with id 7
                // if no such row exists.
                return "INSERT OR REPLACE INTO `pick_detail` (`id`,`qty`,`skuCode`,`skuName`,`taskId`,`unitName`,`time`,`unitQty`,`unitCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PickEntity value) {
                // Placeholder numbers follow the column order in the SQL above, so the two lists
                // must change together.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getQty());
                if (value.getSkuCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSkuCode());
                }
                if (value.getSkuName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSkuName());
                }
                if (value.getTaskId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTaskId());
                }
                if (value.getUnitName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUnitName());
                }
                if (value.getTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTime());
                }
                stmt.bindLong(8, value.getUnitQty());
                if (value.getUnitCode() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUnitCode());
                }
            }
        };
        this.__deletionAdapterOfPickEntity = new EntityDeletionOrUpdateAdapter<PickEntity>(__db) {
            @Override
            public String createQuery() {
                // Only the id is matched, so the entity's other fields play no part; an id with no
                // matching row deletes nothing and raises no error.
                return "DELETE FROM `pick_detail` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PickEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void delete(final List<PickEntity> list) {
        // Blocking call, so Room asserts it is not made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // If any row throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls back the whole list.
        __db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per element; an empty list executes nothing and
            // commits an empty transaction.
            __deletionAdapterOfPickEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final List<PickEntity> list) {
        __db.assertNotSuspendingTransaction();
        // Same all-or-nothing transaction as delete: a row that fails also undoes the rows
        // inserted before it.
        __db.beginTransaction();
        try {
            // Entities run in list order, so with two entities sharing a nonzero id, the later
            // one's values are what remain.
            __insertionAdapterOfPickEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<PickEntity> query() {
        final String _sql = "SELECT * From pick_detail";
        // Pooled statement with no bind arguments; the release in finally returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws instead of yielding a partial list.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
            final int _cursorIndexOfSkuCode = CursorUtil.getColumnIndexOrThrow(_cursor, "skuCode");
            final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfUnitQty = CursorUtil.getColumnIndexOrThrow(_cursor, "unitQty");
            final int _cursorIndexOfUnitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCode");
            // Capacity comes from the row count; an empty table gives an empty list, never null.
            final List<PickEntity> _result = new ArrayList<PickEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PickEntity _item;
                _item = new PickEntity();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setQty(_cursor.getInt(_cursorIndexOfQty));
                // getString returns null for a NULL column, and the setter's null check would then
                // throw, so the text columns are expected to hold non-null values.
                _item.setSkuCode(_cursor.getString(_cursorIndexOfSkuCode));
                _item.setSkuName(_cursor.getString(_cursorIndexOfSkuName));
                _item.setTaskId(_cursor.getString(_cursorIndexOfTaskId));
                _item.setUnitName(_cursor.getString(_cursorIndexOfUnitName));
                _item.setTime(_cursor.getString(_cursorIndexOfTime));
                _item.setUnitQty(_cursor.getInt(_cursorIndexOfUnitQty));
                _item.setUnitCode(_cursor.getString(_cursorIndexOfUnitCode));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if a setter throws partway through the loop, so the cursor is always
            // closed and the statement always released.
            _cursor.close();
            _statement.release();
        }
    }
}
