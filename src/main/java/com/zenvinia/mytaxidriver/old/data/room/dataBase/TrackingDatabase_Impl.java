/*
 * Implements a Room database holding one `tracking` table of location fixes, and hands out a
 * single shared `TrackDao`. `createOpenHelper` wires a `RoomOpenHelper` delegate into the
 * configured SQLite helper factory. That delegate then drives creation, destructive drops, schema
 * validation and open-time setup. Opening stores the live database and starts invalidation
 * tracking before user callbacks run. `clearAllTables` empties the table and then compacts the
 * file.
 */
package com.zenvinia.mytaxidriver.old.data.room.dataBase;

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

import com.zenvinia.mytaxidriver.track.data.room.TrackDao;
import com.zenvinia.mytaxidriver.track.data.room.TrackDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TrackingDatabase_Impl extends TrackingDatabase {

    /**
     * Volatile, so the unlocked null check in `trackDao` sees a fully built instance published by
     * another thread.
     */
    private volatile TrackDao _trackDao;

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate's argument is schema version 5. Of the two hashes, the first is written to
        // `room_master_table` and compared on later opens to detect a schema mismatch.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(5) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Column nullability here must match `onValidateSchema`. Only `azimuth`,
                // `accuracy` and `speed` may be null.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `tracking` (`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `satelliteCount` INTEGER NOT NULL, `gpsTime` INTEGER NOT NULL, `altitude` REAL NOT NULL, `azimuth` REAL, `accuracy` REAL, `speed` REAL, `systemTime` INTEGER NOT NULL, `driverStatus` INTEGER NOT NULL, `isSent` INTEGER NOT NULL, `waitingStatus` INTEGER NOT NULL, `socketStatus` INTEGER NOT NULL, `lastLocTime` INTEGER NOT NULL, `isCountrySide` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // `OR REPLACE` keeps a single master row even when this runs after a destructive
                // drop, which leaves the master table in place.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a744bb977731ffbe6c1f59e94c2e4559')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Only `tracking` is dropped. Every registered callback is then told of the
                // destructive migration, in registration order.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `tracking`");
                if (TrackingDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0; i < TrackingDatabase_Impl.this.mCallbacks.size(); i++) {
                        ((RoomDatabase.Callback) TrackingDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // `mCallbacks` is null when none were registered, so each loop guards before
                // iterating.
                if (TrackingDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0; i < TrackingDatabase_Impl.this.mCallbacks.size(); i++) {
                        ((RoomDatabase.Callback) TrackingDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The order matters: the database is stored first, then the invalidation tracker
                // is initialised on it. User `onOpen` callbacks run last, so they see a ready
                // instance.
                TrackingDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                TrackingDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (TrackingDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0; i < TrackingDatabase_Impl.this.mCallbacks.size(); i++) {
                        ((RoomDatabase.Callback) TrackingDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Room's FTS sync triggers are removed before any migration runs, so migrations
                // can change tables without them firing.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Column arguments are name, type, notNull, primary-key position, default and
                // origin. For example, `id` is notNull with position 1, while the other columns
                // use 0.
                HashMap hashMap = new HashMap(16);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                hashMap.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                hashMap.put("satelliteCount", new TableInfo.Column("satelliteCount", "INTEGER", true, 0, null, 1));
                hashMap.put("gpsTime", new TableInfo.Column("gpsTime", "INTEGER", true, 0, null, 1));
                hashMap.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, 1));
                hashMap.put("azimuth", new TableInfo.Column("azimuth", "REAL", false, 0, null, 1));
                hashMap.put("accuracy", new TableInfo.Column("accuracy", "REAL", false, 0, null, 1));
                hashMap.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, 1));
                hashMap.put("systemTime", new TableInfo.Column("systemTime", "INTEGER", true, 0, null, 1));
                hashMap.put("driverStatus", new TableInfo.Column("driverStatus", "INTEGER", true, 0, null, 1));
                hashMap.put("isSent", new TableInfo.Column("isSent", "INTEGER", true, 0, null, 1));
                hashMap.put("waitingStatus", new TableInfo.Column("waitingStatus", "INTEGER", true, 0, null, 1));
                hashMap.put("socketStatus", new TableInfo.Column("socketStatus", "INTEGER", true, 0, null, 1));
                hashMap.put("lastLocTime", new TableInfo.Column("lastLocTime", "INTEGER", true, 0, null, 1));
                hashMap.put("isCountrySide", new TableInfo.Column("isCountrySide", "INTEGER", true, 0, null, 1));
                // No foreign keys and no indices are expected. An index found on the real table
                // therefore makes validation fail.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("tracking", hashMap, hashSet, hashSet2);
                // The live schema is read from SQLite and compared with the expected one on
                // columns, foreign keys and indices.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "tracking");
                if (!tableInfo.equals(read)) {
                    // The message names the entity and prints expected against found schema, which
                    // Room reports as a failed open.
                    return new RoomOpenHelper.ValidationResult(false, "tracking(com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a744bb977731ffbe6c1f59e94c2e4559", "bd021b27c0716a108cf515c0a5237a9c");
        // The `RoomOpenHelper` becomes the callback of the factory-made helper, so create, upgrade
        // and open events reach the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Only `tracking` is observed. The empty maps mean no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "tracking");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // This throws on the main thread unless main-thread queries were allowed.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `tracking`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Being in `finally`, the full checkpoint runs even if the delete failed. It flushes
            // the write-ahead log into the main file, and the cursor is closed at once.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // `VACUUM` cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO's needed type converters are listed so Room can check that each was supplied.
        hashMap.put(TrackDao.class, TrackDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, because no auto-migration specs are needed.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No generated migrations are registered for this database.
        return new ArrayList();
    }

    @Override // com.zenvinia.mytaxidriver.old.data.room.dataBase.TrackingDatabase
    public TrackDao trackDao() {
        TrackDao trackDao;
        // Double-checked locking: the fast path skips the lock once the DAO exists. The second
        // check inside the lock stops two threads each building one.
        if (this._trackDao != null) {
            return this._trackDao;
        }
        synchronized (this) {
            if (this._trackDao == null) {
                this._trackDao = new TrackDao_Impl(this);
            }
            trackDao = this._trackDao;
        }
        return trackDao;
    }
}
