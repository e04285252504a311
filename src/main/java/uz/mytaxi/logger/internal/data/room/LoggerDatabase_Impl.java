/*
 * Builds and runs the logger's SQLite database with Room: createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, opens and validates two tables, `simple_logs` and `http_logs`, at
 * schema version 1. Opening the database stores it in mDatabase and starts the invalidation
 * tracker over both tables, so observers of either table hear of its changes. Each DAO
 * implementation is built lazily, once per database instance, and works through this database.
 * clearAllTables empties both tables in one transaction, then reclaims file space, and must run
 * off the main thread.
 */
package uz.mytaxi.logger.internal.data.room;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of the logger database: `simple_logs` and `http_logs` at schema version 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoggerDatabase_Impl extends LoggerDatabase {
  // Built lazily by getSimpleLogDao; volatile so a thread reading it outside the lock sees a fully
  // built instance.
  private volatile SimpleLogDao _simpleLogDao;

  private volatile HttpLogDao _httpLogDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's 1 is the schema version; the two hash strings passed after the delegate let
    // RoomOpenHelper compare the identity hash stored in room_master_table with this schema when a
    // file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only for a new database file. Column names, types and nullability here must match
        // the TableInfo built in onValidateSchema, or validation reports a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `simple_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER, `tag` TEXT, `message` TEXT, `data` TEXT, `insertedDate` TEXT)");
        // Descending index on the primary key; onValidateSchema expects exactly this index name,
        // column and order.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_simple_logs_id` ON `simple_logs` (`id` DESC)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `http_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requestDate` INTEGER, `responseDate` INTEGER, `method` TEXT, `url` TEXT, `requestHeaders` TEXT, `requestBody` TEXT, `responseCode` INTEGER, `responseHeaders` TEXT, `responseBody` TEXT, `error` TEXT, `status` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema's identity hash so a later open can tell whether the file was made
        // for this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6716d75fc077fec438853841fa6bac62')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped and room_master_table stays; registered callbacks
        // then get onDestructiveMigration with the same database.
        db.execSQL("DROP TABLE IF EXISTS `simple_logs`");
        db.execSQL("DROP TABLE IF EXISTS `http_logs`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored before the tracker starts and before callbacks run, so both can
        // already reach it through this RoomDatabase.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // DBUtil removes Room's FTS sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected shape of `simple_logs`: `id` is the only NOT NULL column and is primary key
        // position 1; every other column is nullable with no default. The capacities 6 and 12
        // match each table's column count.
        final HashMap<String, TableInfo.Column> _columnsSimpleLogs = new HashMap<String, TableInfo.Column>(6);
        _columnsSimpleLogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleLogs.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleLogs.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleLogs.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleLogs.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSimpleLogs.put("insertedDate", new TableInfo.Column("insertedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSimpleLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSimpleLogs = new HashSet<TableInfo.Index>(1);
        _indicesSimpleLogs.add(new TableInfo.Index("index_simple_logs_id", false, Arrays.asList("id"), Arrays.asList("DESC")));
        final TableInfo _infoSimpleLogs = new TableInfo("simple_logs", _columnsSimpleLogs, _foreignKeysSimpleLogs, _indicesSimpleLogs);
        // TableInfo.read inspects the table as it is in the file, and equality compares columns,
        // foreign keys and indices, so a missing index also fails. The first table that differs
        // returns false with both descriptions, and the second table is then not checked.
        final TableInfo _existingSimpleLogs = TableInfo.read(db, "simple_logs");
        if (!_infoSimpleLogs.equals(_existingSimpleLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "simple_logs(uz.mytaxi.logger.internal.data.entity.SimpleLogEntity).\n"
                  + " Expected:\n" + _infoSimpleLogs + "\n"
                  + " Found:\n" + _existingSimpleLogs);
        }
        final HashMap<String, TableInfo.Column> _columnsHttpLogs = new HashMap<String, TableInfo.Column>(12);
        _columnsHttpLogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpLogs.put("requestDate", new TableInfo.Column("requestDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpLogs.put("responseDate", new TableInfo.Column("responseDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpLogs.put("method", new TableInfo.Column("method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpLogs.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpLogs.put("requestHeaders", new TableInfo.Column("requestHeaders", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpLogs.put("requestBody", new TableInfo.Column("requestBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpLogs.put("responseCode", new TableInfo.Column("responseCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpLogs.put("responseHeaders", new TableInfo.Column("responseHeaders", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpLogs.put("responseBody", new TableInfo.Column("responseBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpLogs.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpLogs.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHttpLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHttpLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHttpLogs = new TableInfo("http_logs", _columnsHttpLogs, _foreignKeysHttpLogs, _indicesHttpLogs);
        final TableInfo _existingHttpLogs = TableInfo.read(db, "http_logs");
        if (!_infoHttpLogs.equals(_existingHttpLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "http_logs(uz.mytaxi.logger.internal.data.entity.HttpLogEntity).\n"
                  + " Expected:\n" + _infoHttpLogs + "\n"
                  + " Found:\n" + _existingHttpLogs);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6716d75fc077fec438853841fa6bac62", "b525674aa4fb11b7afa5a9c02efd38aa");
    // The open helper gets its file name and this callback from the configuration; the factory in
    // config decides which SQLite implementation sits behind it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are observed; there are no FTS shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "simple_logs","http_logs");
  }

  @Override
  public void clearAllTables() {
    // Room's check rejects a call made on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction through the RoomDatabase, so either both tables are
      // emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `simple_logs`");
      _db.execSQL("DELETE FROM `http_logs`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when a delete threw. The full WAL checkpoint writes logged pages back into the
      // main file before VACUUM rebuilds it; the cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it is skipped while an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO class maps to the converter classes its implementation declares, which Room checks
    // are supplied when the database is built.
    _typeConvertersMap.put(SimpleLogDao.class, SimpleLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HttpLogDao.class, HttpLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations exist, so both methods return fresh empty
    // collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SimpleLogDao getSimpleLogDao() {
    // Double-checked locking: the unlocked read is the fast path, and the second null check inside
    // the lock keeps two threads from each building a DAO, so one instance serves this database.
    if (_simpleLogDao != null) {
      return _simpleLogDao;
    } else {
      synchronized(this) {
        if(_simpleLogDao == null) {
          _simpleLogDao = new SimpleLogDao_Impl(this);
        }
        return _simpleLogDao;
      }
    }
  }

  @Override
  public HttpLogDao getHttpLogDao() {
    // Same lazy, single-instance pattern as getSimpleLogDao.
    if (_httpLogDao != null) {
      return _httpLogDao;
    } else {
      synchronized(this) {
        if(_httpLogDao == null) {
          _httpLogDao = new HttpLogDao_Impl(this);
        }
        return _httpLogDao;
      }
    }
  }
}
