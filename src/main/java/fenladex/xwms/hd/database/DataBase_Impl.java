/*
 * Gives Room the schema of seven tables and the objects that work on it. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and validates the tables and reports open events to
 * the registered callbacks. createInvalidationTracker lists the same seven tables so that
 * observers hear of writes to them. clearAllTables empties them all in one transaction. Each DAO
 * getter builds its implementation once on first use and hands the same instance back afterwards.
 * The table names, column types and nullability written here must stay identical across
 * createAllTables, dropAllTables, onValidateSchema, the tracker and clearAllTables, or the open
 * fails or changes go unnoticed.
 */
package fenladex.xwms.hd.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import fenladex.xwms.hd.database.error.ErrorDao;
import fenladex.xwms.hd.database.error.ErrorDao_Impl;
import fenladex.xwms.hd.database.commen.SerializableDao;
import fenladex.xwms.hd.database.commen.SerializableDao_Impl;
import fenladex.xwms.hd.database.commen.CycleDao;
import fenladex.xwms.hd.database.commen.CycleDao_Impl;
import fenladex.xwms.hd.database.commen.CycleDetailDao;
import fenladex.xwms.hd.database.commen.CycleDetailDao_Impl;
import fenladex.xwms.hd.database.commen.CheckDao;
import fenladex.xwms.hd.database.commen.CheckDao_Impl;
import fenladex.xwms.hd.database.commen.SerialDao;
import fenladex.xwms.hd.database.commen.SerialDao_Impl;
import fenladex.xwms.hd.database.commen.PickDao;
import fenladex.xwms.hd.database.commen.PickDao_Impl;

/**
 * The Room implementation of DataBase, in the shape room-compiler 2.6.1 generates: it creates and
 * validates the seven tables of the entities, tracks them for invalidation and hands out the
 * hand-written DAO implementations. Room.databaseBuilder loads it by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataBase_Impl extends DataBase {
  // Each field holds one lazily created DAO. It is volatile so the unsynchronized first read in
  // its getter sees a fully built instance or null.
  private volatile ErrorDao _errorDao;

  private volatile SerializableDao _serializableDao;

  private volatile CycleDao _cycleDao;

  private volatile CycleDetailDao _cycleDetailDao;

  private volatile CheckDao _checkDao;

  private volatile SerialDao _serialDao;

  private volatile PickDao _pickDao;

  // Builds the SQLite helper that Room opens the file through. All schema work runs in the
  // delegate callbacks when the file is first opened.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 4 is the schema version. A file at another version goes through Room's migration path, and
    // this class lists no automatic migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps these statements harmless if a table is already there. AUTOINCREMENT
        // ids are never reused, even after rows are deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `rf_crash_info` (`msg` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `rf_serial_print_data` (`url` TEXT NOT NULL, `typeGet` INTEGER NOT NULL, `postStr` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `rf_cycle_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT NOT NULL, `time` TEXT NOT NULL, `user` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `rf_cycle_detail_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `headerId` INTEGER NOT NULL, `csValue` TEXT NOT NULL, `eaValue` TEXT NOT NULL, `time` TEXT NOT NULL, `user` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `check_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `time` TEXT NOT NULL, `user` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `serial` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serialId` INTEGER NOT NULL, `attachId` INTEGER NOT NULL, `serialNumber` TEXT NOT NULL, `unitCode` TEXT NOT NULL, `unitQty` INTEGER NOT NULL, `actualQty` INTEGER NOT NULL, `itemCode` TEXT NOT NULL, `companyCode` TEXT NOT NULL, `user` TEXT NOT NULL, `time` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `pick_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `qty` INTEGER NOT NULL, `skuCode` TEXT NOT NULL, `skuName` TEXT NOT NULL, `taskId` TEXT NOT NULL, `unitName` TEXT NOT NULL, `time` TEXT NOT NULL, `unitQty` INTEGER NOT NULL, `unitCode` TEXT NOT NULL)");
        // The identity hash stored here must equal the first string passed to RoomOpenHelper
        // below. Room compares the two on every open and refuses a file whose stored hash differs.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '17a6dca0aac1d9cb611278c55e5c040d')");
      }

      // Room calls this for a destructive migration. The tables are dropped, rows and all, and
      // registered callbacks are then told through onDestructiveMigration.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `rf_crash_info`");
        db.execSQL("DROP TABLE IF EXISTS `rf_serial_print_data`");
        db.execSQL("DROP TABLE IF EXISTS `rf_cycle_data`");
        db.execSQL("DROP TABLE IF EXISTS `rf_cycle_detail_data`");
        db.execSQL("DROP TABLE IF EXISTS `check_detail`");
        db.execSQL("DROP TABLE IF EXISTS `serial`");
        db.execSQL("DROP TABLE IF EXISTS `pick_detail`");
        // mCallbacks is read once into a local, and a null list simply skips the loop.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only when the file is newly created, after the tables exist, and passes the event to
      // each registered callback.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open. mDatabase is set first because Room's internal calls from here on use
      // it.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        // Sets up the tracker's bookkeeping on this connection. It must run before any observer
        // can be told of changes.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Room calls this before running migrations. It removes FTS sync triggers that Room created,
      // and none of these tables is an FTS table.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs to happen after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Room runs this check after migrations. Each table as read from the file must equal the
      // expected columns, foreign keys and indices, or the open fails with the Expected/Found text
      // built below.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Column arguments are name, type, not-null, primary-key position (0 when not part of the
        // key), default and origin. Here msg is a nullable TEXT column, and id is a not-null
        // INTEGER at key position 1.
        final HashMap<String, TableInfo.Column> _columnsRfCrashInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsRfCrashInfo.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfCrashInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRfCrashInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRfCrashInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRfCrashInfo = new TableInfo("rf_crash_info", _columnsRfCrashInfo, _foreignKeysRfCrashInfo, _indicesRfCrashInfo);
        // TableInfo.read reports what the file really holds. A table created by hand with a
        // different type or nullability fails the equals check.
        final TableInfo _existingRfCrashInfo = TableInfo.read(db, "rf_crash_info");
        // The first mismatch returns at once, so later tables are not checked and only that one
        // table appears in the message.
        if (!_infoRfCrashInfo.equals(_existingRfCrashInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "rf_crash_info(fenladex.xwms.hd.database.error.ErrorEntity).\n"
                  + " Expected:\n" + _infoRfCrashInfo + "\n"
                  + " Found:\n" + _existingRfCrashInfo);
        }
        // url is not null while postStr may be null. typeGet is stored as an INTEGER, so a TEXT
        // column of that name would fail.
        final HashMap<String, TableInfo.Column> _columnsRfSerialPrintData = new HashMap<String, TableInfo.Column>(4);
        _columnsRfSerialPrintData.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfSerialPrintData.put("typeGet", new TableInfo.Column("typeGet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfSerialPrintData.put("postStr", new TableInfo.Column("postStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfSerialPrintData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRfSerialPrintData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRfSerialPrintData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRfSerialPrintData = new TableInfo("rf_serial_print_data", _columnsRfSerialPrintData, _foreignKeysRfSerialPrintData, _indicesRfSerialPrintData);
        final TableInfo _existingRfSerialPrintData = TableInfo.read(db, "rf_serial_print_data");
        if (!_infoRfSerialPrintData.equals(_existingRfSerialPrintData)) {
          return new RoomOpenHelper.ValidationResult(false, "rf_serial_print_data(fenladex.xwms.hd.database.commen.SerializableEntity).\n"
                  + " Expected:\n" + _infoRfSerialPrintData + "\n"
                  + " Found:\n" + _existingRfSerialPrintData);
        }
        // Every column here is not null; only id is part of the key.
        final HashMap<String, TableInfo.Column> _columnsRfCycleData = new HashMap<String, TableInfo.Column>(4);
        _columnsRfCycleData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfCycleData.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfCycleData.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfCycleData.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRfCycleData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRfCycleData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRfCycleData = new TableInfo("rf_cycle_data", _columnsRfCycleData, _foreignKeysRfCycleData, _indicesRfCycleData);
        final TableInfo _existingRfCycleData = TableInfo.read(db, "rf_cycle_data");
        if (!_infoRfCycleData.equals(_existingRfCycleData)) {
          return new RoomOpenHelper.ValidationResult(false, "rf_cycle_data(fenladex.xwms.hd.database.commen.CycleEntity).\n"
                  + " Expected:\n" + _infoRfCycleData + "\n"
                  + " Found:\n" + _existingRfCycleData);
        }
        // headerId is a plain INTEGER. No foreign key or index ties it to rf_cycle_data, so rows
        // are not removed together with their header.
        final HashMap<String, TableInfo.Column> _columnsRfCycleDetailData = new HashMap<String, TableInfo.Column>(6);
        _columnsRfCycleDetailData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfCycleDetailData.put("headerId", new TableInfo.Column("headerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfCycleDetailData.put("csValue", new TableInfo.Column("csValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfCycleDetailData.put("eaValue", new TableInfo.Column("eaValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfCycleDetailData.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRfCycleDetailData.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRfCycleDetailData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRfCycleDetailData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRfCycleDetailData = new TableInfo("rf_cycle_detail_data", _columnsRfCycleDetailData, _foreignKeysRfCycleDetailData, _indicesRfCycleDetailData);
        final TableInfo _existingRfCycleDetailData = TableInfo.read(db, "rf_cycle_detail_data");
        if (!_infoRfCycleDetailData.equals(_existingRfCycleDetailData)) {
          return new RoomOpenHelper.ValidationResult(false, "rf_cycle_detail_data(fenladex.xwms.hd.database.commen.CycleDetailEntity).\n"
                  + " Expected:\n" + _infoRfCycleDetailData + "\n"
                  + " Found:\n" + _existingRfCycleDetailData);
        }
        // value is an INTEGER here, unlike the TEXT value column in rf_cycle_data.
        final HashMap<String, TableInfo.Column> _columnsCheckDetail = new HashMap<String, TableInfo.Column>(4);
        _columnsCheckDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckDetail.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckDetail.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckDetail.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckDetail = new TableInfo("check_detail", _columnsCheckDetail, _foreignKeysCheckDetail, _indicesCheckDetail);
        final TableInfo _existingCheckDetail = TableInfo.read(db, "check_detail");
        if (!_infoCheckDetail.equals(_existingCheckDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "check_detail(fenladex.xwms.hd.database.commen.CheckingEntity).\n"
                  + " Expected:\n" + _infoCheckDetail + "\n"
                  + " Found:\n" + _existingCheckDetail);
        }
        // Eleven columns, all not null. The table has no index, so lookups by serialNumber scan
        // the whole table.
        final HashMap<String, TableInfo.Column> _columnsSerial = new HashMap<String, TableInfo.Column>(11);
        _columnsSerial.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerial.put("serialId", new TableInfo.Column("serialId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerial.put("attachId", new TableInfo.Column("attachId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerial.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerial.put("unitCode", new TableInfo.Column("unitCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerial.put("unitQty", new TableInfo.Column("unitQty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerial.put("actualQty", new TableInfo.Column("actualQty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerial.put("itemCode", new TableInfo.Column("itemCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerial.put("companyCode", new TableInfo.Column("companyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerial.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerial.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSerial = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSerial = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSerial = new TableInfo("serial", _columnsSerial, _foreignKeysSerial, _indicesSerial);
        final TableInfo _existingSerial = TableInfo.read(db, "serial");
        if (!_infoSerial.equals(_existingSerial)) {
          return new RoomOpenHelper.ValidationResult(false, "serial(fenladex.xwms.hd.database.commen.Serial).\n"
                  + " Expected:\n" + _infoSerial + "\n"
                  + " Found:\n" + _existingSerial);
        }
        // taskId is stored as TEXT, and both qty and unitQty are INTEGER columns.
        final HashMap<String, TableInfo.Column> _columnsPickDetail = new HashMap<String, TableInfo.Column>(9);
        _columnsPickDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickDetail.put("qty", new TableInfo.Column("qty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickDetail.put("skuCode", new TableInfo.Column("skuCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickDetail.put("skuName", new TableInfo.Column("skuName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickDetail.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickDetail.put("unitName", new TableInfo.Column("unitName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickDetail.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickDetail.put("unitQty", new TableInfo.Column("unitQty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickDetail.put("unitCode", new TableInfo.Column("unitCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPickDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPickDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPickDetail = new TableInfo("pick_detail", _columnsPickDetail, _foreignKeysPickDetail, _indicesPickDetail);
        final TableInfo _existingPickDetail = TableInfo.read(db, "pick_detail");
        if (!_infoPickDetail.equals(_existingPickDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "pick_detail(fenladex.xwms.hd.database.commen.PickEntity).\n"
                  + " Expected:\n" + _infoPickDetail + "\n"
                  + " Found:\n" + _existingPickDetail);
        }
        // Every table matched, so the open proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "17a6dca0aac1d9cb611278c55e5c040d", "6430137032aaa3dc5cf2b3dc868b0252");
    // The configuration carries the database name from the builder and the callback above, which
    // is what makes the delegate run on open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder, so the actual SQLite implementation is chosen there and
    // not in this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Room builds the tracker once per database. Observers and query results that watch these tables
  // are notified when a write touches them.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table is an FTS table and no view is defined.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table that a DAO query reads must be named here. A table left out would change without
    // notifying its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "rf_crash_info","rf_serial_print_data","rf_cycle_data","rf_cycle_detail_data","check_detail","serial","pick_detail");
  }

  // Deletes every row of every table without dropping the tables.
  @Override
  public void clearAllTables() {
    // This throws when it is called on the main thread and main-thread queries have not been
    // allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The seven deletes share one transaction, so either all tables are emptied or, on failure,
      // none are.
      super.beginTransaction();
      // DELETE does not reset AUTOINCREMENT counters. If rf_crash_info last used id 5, the next
      // insert still gets 6.
      _db.execSQL("DELETE FROM `rf_crash_info`");
      _db.execSQL("DELETE FROM `rf_serial_print_data`");
      _db.execSQL("DELETE FROM `rf_cycle_data`");
      _db.execSQL("DELETE FROM `rf_cycle_detail_data`");
      _db.execSQL("DELETE FROM `check_detail`");
      _db.execSQL("DELETE FROM `serial`");
      _db.execSQL("DELETE FROM `pick_detail`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even when a delete throws. Without
      // setTransactionSuccessful, that end rolls the deletes back.
      super.endTransaction();
      // Forces a full WAL checkpoint so deleted pages are written back to the main file before it
      // is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. When an outer transaction is still open,
      // compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Room checks each DAO's listed converter classes against those supplied to the builder. With
  // every list empty, nothing has to be supplied.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // None of the DAOs uses a type converter.
    _typeConvertersMap.put(ErrorDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SerializableDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CycleDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CycleDetailDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CheckDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SerialDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PickDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // No automatic migration needs a spec object, so the set is empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Room adds these to the builder's migrations. The empty list means every version change relies
  // on migrations or fallback settings given to the builder.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the unsynchronized read serves the common case, and the second check
  // under the lock stops two threads from building two instances.
  @Override
  public ErrorDao errorDao() {
    if (_errorDao != null) {
      return _errorDao;
    } else {
      // All seven getters lock on the database object itself, so creating one DAO briefly blocks
      // the creation of the others.
      synchronized(this) {
        if(_errorDao == null) {
          _errorDao = new ErrorDao_Impl(this);
        }
        return _errorDao;
      }
    }
  }

  // Same lazy single-instance pattern as errorDao.
  @Override
  public SerializableDao serializableDao() {
    if (_serializableDao != null) {
      return _serializableDao;
    } else {
      synchronized(this) {
        if(_serializableDao == null) {
          _serializableDao = new SerializableDao_Impl(this);
        }
        return _serializableDao;
      }
    }
  }

  // Same lazy single-instance pattern, and the instance is kept for the life of the database
  // object.
  @Override
  public CheckDao checkDao() {
    if (_checkDao != null) {
      return _checkDao;
    } else {
      synchronized(this) {
        if(_checkDao == null) {
          _checkDao = new CheckDao_Impl(this);
        }
        return _checkDao;
      }
    }
  }

  // Same lazy single-instance pattern as the getters above.
  @Override
  public SerialDao serialDao() {
    if (_serialDao != null) {
      return _serialDao;
    } else {
      synchronized(this) {
        if(_serialDao == null) {
          _serialDao = new SerialDao_Impl(this);
        }
        return _serialDao;
      }
    }
  }

  // Same lazy single-instance pattern as the getters above.
  @Override
  public CycleDetailDao cycleDetailDao() {
    if (_cycleDetailDao != null) {
      return _cycleDetailDao;
    } else {
      synchronized(this) {
        if(_cycleDetailDao == null) {
          _cycleDetailDao = new CycleDetailDao_Impl(this);
        }
        return _cycleDetailDao;
      }
    }
  }

  // Same lazy single-instance pattern as the getters above.
  @Override
  public CycleDao cycleDao() {
    if (_cycleDao != null) {
      return _cycleDao;
    } else {
      synchronized(this) {
        if(_cycleDao == null) {
          _cycleDao = new CycleDao_Impl(this);
        }
        return _cycleDao;
      }
    }
  }

  // Same lazy single-instance pattern. Each getter's null check and assignment must use its own
  // field, or it would keep building new instances.
  @Override
  public PickDao pickDao() {
    if (_pickDao != null) {
      return _pickDao;
    } else {
      synchronized(this) {
        if(_pickDao == null) {
          _pickDao = new PickDao_Impl(this);
        }
        return _pickDao;
      }
    }
  }
}
