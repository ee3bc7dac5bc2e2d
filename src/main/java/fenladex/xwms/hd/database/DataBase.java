/*
 * Defines the app's Room database at schema version 4 with seven entity tables, and exposes one
 * DAO accessor for each area. Companion.getInstance lazily builds a single process-wide instance
 * on the application context, using double-checked locking on the volatile instance field. The
 * builder registers migrations 1→2, 2→3 and 3→4, each of which creates new tables. Room chains
 * them, so a version-1 file runs all three in order on open. Changing the entities requires
 * raising the version and adding a matching Migration; otherwise Room cannot find a path from the
 * stored version and fails when it opens the database.
 */
package fenladex.xwms.hd.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import fenladex.xwms.hd.database.commen.CheckDao;
import fenladex.xwms.hd.database.commen.CheckingEntity;
import fenladex.xwms.hd.database.commen.CycleDao;
import fenladex.xwms.hd.database.commen.CycleDetailDao;
import fenladex.xwms.hd.database.commen.CycleDetailEntity;
import fenladex.xwms.hd.database.commen.CycleEntity;
import fenladex.xwms.hd.database.commen.PickDao;
import fenladex.xwms.hd.database.commen.PickEntity;
import fenladex.xwms.hd.database.commen.Serial;
import fenladex.xwms.hd.database.commen.SerialDao;
import fenladex.xwms.hd.database.commen.SerializableDao;
import fenladex.xwms.hd.database.commen.SerializableEntity;
import fenladex.xwms.hd.database.error.ErrorDao;
import fenladex.xwms.hd.database.error.ErrorEntity;
import fenladex.xwms.hd.global.WmsApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each table created in a migration must match the schema Room derives from these entities, in
 * column names, types, nullability and primary key. Otherwise Room's validation after migration
 * throws when the database is opened.
 */
@Database(entities = {ErrorEntity.class, SerializableEntity.class, CycleEntity.class, CycleDetailEntity.class, CheckingEntity.class, Serial.class, PickEntity.class}, version = 4)
public abstract class DataBase extends RoomDatabase {
    // volatile makes a fully built database visible to threads that read the field on the unlocked
    // fast path.
    @Nullable
    private static volatile DataBase instance;

    @NotNull
    public static final Companion Companion = new Companion(null);

    // These abstract DAO accessors are implemented by the Room-generated subclass.
    @NotNull
    public abstract ErrorDao errorDao();

    @NotNull
    public abstract SerializableDao serializableDao();

    @NotNull
    public abstract CheckDao checkDao();

    @NotNull
    public abstract SerialDao serialDao();

    @NotNull
    public abstract CycleDetailDao cycleDetailDao();

    @NotNull
    public abstract CycleDao cycleDao();

    @NotNull
    public abstract PickDao pickDao();

    @SourceDebugExtension("SMAP\nDataBase.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DataBase.kt\nfenladex/xwms/hd/database/DataBase$Companion\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,57:1\n1#2:58\n*E\n")
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Always returns the same instance once it has been built; the first caller pays the cost
         * of building it.
         */
        @NotNull
        public final DataBase getInstance() {
            DataBase it = DataBase.instance;
            if (it == null) {
                // The lock is the Companion object, so concurrent first calls are serialized here.
                synchronized (this) {
                    // The field is read again under the lock because another thread may have
                    // finished building while this one waited.
                    it = DataBase.instance;
                    if (it == null) {
                        // The file name "wms-rf-database" identifies the on-disk database;
                        // changing it would open a new, empty database instead of migrating the
                        // old one.
                        it = ((DataBase)Room.databaseBuilder(WmsApplication.instance, DataBase.class, "wms-rf-database").addCallback(new RoomDatabase.Callback() {

                        }).addMigrations(new Migration(1, 2) {

                            @Override 
                            public void migrate(@NotNull SupportSQLiteDatabase database) {
                                Intrinsics.checkNotNullParameter(database, "database");
                                // Every column is NOT NULL with an autoincrement integer id, and
                                // these constraints must agree with the matching entity's non-null
                                // fields.
                                String createTable = "CREATE TABLE IF NOT EXISTS `rf_cycle_detail_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `headerId` INTEGER NOT NULL, `csValue` TEXT NOT NULL, `eaValue` TEXT NOT NULL, `time` TEXT NOT NULL, `user` TEXT NOT NULL)";
                                database.execSQL(createTable);
                            }
                        }).addMigrations(new Migration(2, 3) {

                            @Override
                            public void migrate(@NotNull SupportSQLiteDatabase database) {
                                Intrinsics.checkNotNullParameter(database, "database");
                                // This step creates two tables, serial and check_detail, so a
                                // device on version 2 gets both in one upgrade.
                                String createTable = "CREATE TABLE IF NOT EXISTS `serial`  (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serialId` INTEGER NOT NULL, `attachId` INTEGER NOT NULL, `serialNumber` TEXT NOT NULL, `unitCode` TEXT NOT NULL, `unitQty` INTEGER NOT NULL, `actualQty` INTEGER NOT NULL, `itemCode` TEXT NOT NULL, `companyCode` TEXT NOT NULL, `user` TEXT NOT NULL, `time` TEXT NOT NULL)";
                                database.execSQL(createTable);
                                String createTable2 = "CREATE TABLE IF NOT EXISTS `check_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `time` TEXT NOT NULL, `user` TEXT NOT NULL)";
                                database.execSQL(createTable2);
                            }
                        }).addMigrations(new Migration(3, 4) {

                            @Override
                            public void migrate(@NotNull SupportSQLiteDatabase database) {
                                Intrinsics.checkNotNullParameter(database, "database");
                                // The split string joins as "...NOT NULL,`unitQty`...", which
                                // SQLite accepts without a space after the comma.
                                String createTable = "CREATE TABLE IF NOT EXISTS `pick_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `qty` INTEGER NOT NULL, `skuCode` TEXT NOT NULL, `skuName` TEXT NOT NULL, `taskId` TEXT NOT NULL, `unitName` TEXT NOT NULL, `time` TEXT NOT NULL," +
                                        "`unitQty` INTEGER NOT NULL, `unitCode` TEXT NOT NULL)";
                                database.execSQL(createTable);
                            }
                        }).build());
                        // The instance is published to the volatile field only after build() has
                        // returned a complete object.
                        DataBase dataBase = (DataBase) it;
                        DataBase.instance = dataBase;
                        Intrinsics.checkNotNullExpressionValue(it, "also(...)");
                    }
                }
            }
            return it;
        }
    }
}
