/*
 * Writes and reads serial rows through the RoomDatabase given to the constructor. Two adapters are
 * built once and reused: one inserts or replaces all eleven columns, and the other deletes by id.
 * insert and delete each run over a whole list inside one transaction, so a failure anywhere rolls
 * back the batch. queryAll opens a cursor over the table and turns every row into a new Serial
 * through its setters, closing the cursor and releasing the statement even if conversion throws.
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

public final class SerialDao_Impl implements SerialDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Serial> __insertionAdapterOfSerial;

    private final EntityDeletionOrUpdateAdapter<Serial> __deletionAdapterOfSerial;

    public SerialDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSerial = new EntityInsertionAdapter<Serial>(__db) {
            @Override
            public String createQuery() {
                // Eleven columns, eleven placeholders; nullif on the first one turns id 0 into
                // NULL so SQLite assigns a new key. Example: id 0 adds a row, while id 12
                // overwrites row 12 through OR REPLACE, or creates it if missing.
                return "INSERT OR REPLACE INTO `serial` (`id`,`serialId`,`attachId`,`serialNumber`,`unitCode`,`unitQty`,`actualQty`,`itemCode`,`companyCode`,`user`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Serial value) {
                // Bind positions 1 to 11 match the column list above; reordering either side
                // writes values into the wrong columns.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getSerialId());
                stmt.bindLong(3, value.getAttachId());
                if (value.getSerialNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSerialNumber());
                }
                if (value.getUnitCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUnitCode());
                }
                // Both quantities are bound as longs from their int getters and read back with
                // getInt, so every int value round-trips unchanged.
                stmt.bindLong(6, value.getUnitQty());
                stmt.bindLong(7, value.getActualQty());
                if (value.getItemCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getItemCode());
                }
                if (value.getCompanyCode() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCompanyCode());
                }
                if (value.getUser() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUser());
                }
                if (value.getTime() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getTime());
                }
            }
        };
        this.__deletionAdapterOfSerial = new EntityDeletionOrUpdateAdapter<Serial>(__db) {
            @Override
            public String createQuery() {
                // Matches on id alone; any other field of the passed Serial is ignored, and an
                // unknown id deletes nothing.
                return "DELETE FROM `serial` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Serial value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void delete(final List<Serial> list) {
        // Blocking call, so Room asserts it is not running inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // If any element throws, setTransactionSuccessful is never reached and endTransaction
        // rolls back the deletes already made.
        __db.beginTransaction();
        try {
            // Executes the DELETE once per element; an empty list runs none and commits an empty
            // transaction.
            __deletionAdapterOfSerial.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final List<Serial> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Elements run in order inside the transaction; with duplicate nonzero ids, the last
            // element's values are what remain.
            __insertionAdapterOfSerial.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Serial> queryAll() {
        final String _sql = "SELECT * From serial";
        // Pooled statement with zero arguments; it is handed back by release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each index is resolved by column name before iterating; a missing column throws at
            // this point.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "serialId");
            final int _cursorIndexOfAttachId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachId");
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
            final int _cursorIndexOfUnitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCode");
            final int _cursorIndexOfUnitQty = CursorUtil.getColumnIndexOrThrow(_cursor, "unitQty");
            final int _cursorIndexOfActualQty = CursorUtil.getColumnIndexOrThrow(_cursor, "actualQty");
            final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
            final int _cursorIndexOfCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCode");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // Pre-sized from the row count; an empty table returns an empty list.
            final List<Serial> _result = new ArrayList<Serial>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Serial _item;
                _item = new Serial();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setSerialId(_cursor.getInt(_cursorIndexOfSerialId));
                _item.setAttachId(_cursor.getInt(_cursorIndexOfAttachId));
                // A NULL in any text column would come back as null from getString and make the
                // setter throw, ending the read.
                _item.setSerialNumber(_cursor.getString(_cursorIndexOfSerialNumber));
                _item.setUnitCode(_cursor.getString(_cursorIndexOfUnitCode));
                _item.setUnitQty(_cursor.getInt(_cursorIndexOfUnitQty));
                _item.setActualQty(_cursor.getInt(_cursorIndexOfActualQty));
                _item.setItemCode(_cursor.getString(_cursorIndexOfItemCode));
                _item.setCompanyCode(_cursor.getString(_cursorIndexOfCompanyCode));
                _item.setUser(_cursor.getString(_cursorIndexOfUser));
                _item.setTime(_cursor.getString(_cursorIndexOfTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on both normal return and exception, so neither the cursor nor the pooled
            // statement is left open.
            _cursor.close();
            _statement.release();
        }
    }
}
