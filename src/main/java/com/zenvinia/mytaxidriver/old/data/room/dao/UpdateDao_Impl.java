/*
 * Persists Update records, made up of a force flag, a stable version string, a checksum, a date
 * and an optional description, in the `updates` table through Room. Three entity adapters and one
 * shared DELETE statement are built once in the constructor. The suspending insert, update, delete
 * and deleteAll methods each run them in their own transaction. get reads a single row with LIMIT
 * 1, and create wraps the interface's default create logic in one suspending transaction. Each
 * database call opens a Sentry child span when a span is active; writes mark it OK on success and
 * every path finishes it in a finally block.
 */
package com.zenvinia.mytaxidriver.old.data.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvinia.mytaxidriver.old.data.room.entity.Update;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdateDao_Impl implements UpdateDao {
  private final RoomDatabase __db;

  // The boolean force flag is bound as 1 or 0 because SQLite has no boolean type; get turns it
  // back into a boolean.
  private final EntityInsertionAdapter<Update> __insertionAdapterOfUpdate;

  private final EntityDeletionOrUpdateAdapter<Update> __deletionAdapterOfUpdate;

  private final EntityDeletionOrUpdateAdapter<Update> __updateAdapterOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UpdateDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdate = new EntityInsertionAdapter<Update>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means an insert that clashes on a unique constraint overwrites the existing
        // row instead of failing.
        return "INSERT OR REPLACE INTO `updates` (`isForceUpdate`,`stableVersion`,`checksum`,`date`,`description`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Update entity) {
        final int _tmp;
        _tmp = entity.isForceUpdate() ? 1 : 0;
        statement.bindLong(1, _tmp);
        statement.bindString(2, entity.getStableVersion());
        statement.bindLong(3, entity.getChecksum());
        statement.bindLong(4, entity.getDate());
        // The description is the only nullable column, so it gets an explicit bindNull; the read
        // in get matches this with an isNull check.
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
      }
    };
    this.__deletionAdapterOfUpdate = new EntityDeletionOrUpdateAdapter<Update>(__db) {
      @Override
      protected String createQuery() {
        // Deletion matches on stableVersion alone, so any other field values in the passed object
        // are ignored.
        return "DELETE FROM `updates` WHERE `stableVersion` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Update entity) {
        statement.bindString(1, entity.getStableVersion());
      }
    };
    this.__updateAdapterOfUpdate = new EntityDeletionOrUpdateAdapter<Update>(__db) {
      @Override
      protected String createQuery() {
        // The row is found by its own stableVersion, so this update cannot rename the version; a
        // version with no row changes nothing.
        return "UPDATE OR ABORT `updates` SET `isForceUpdate` = ?,`stableVersion` = ?,`checksum` = ?,`date` = ?,`description` = ? WHERE `stableVersion` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Update entity) {
        final int _tmp;
        _tmp = entity.isForceUpdate() ? 1 : 0;
        statement.bindLong(1, _tmp);
        statement.bindString(2, entity.getStableVersion());
        statement.bindLong(3, entity.getChecksum());
        statement.bindLong(4, entity.getDate());
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        // The sixth placeholder feeds the WHERE clause, which repeats the version bound in slot 2.
        statement.bindString(6, entity.getStableVersion());
      }
    };
    // One compiled statement is shared across deleteAll calls; callers must pair acquire with
    // release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM updates";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Update obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _ISpan_1 = null;
        if (_ISpan != null) {
          _ISpan_1 = _ISpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.old.data.room.dao.UpdateDao");
        }
        __db.beginTransaction();
        try {
          __insertionAdapterOfUpdate.insert(obj);
          __db.setTransactionSuccessful();
          if (_ISpan_1 != null) {
            _ISpan_1.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_ISpan_1 != null) {
            _ISpan_1.finish();
          }
        }
      }
    }, $completion);
  }

  // The whole array is inserted in one transaction, so a failure on any element rolls back every
  // row in the batch.
  @Override
  public Object insert(final Update[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _ISpan_1 = null;
        if (_ISpan != null) {
          _ISpan_1 = _ISpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.old.data.room.dao.UpdateDao");
        }
        __db.beginTransaction();
        try {
          __insertionAdapterOfUpdate.insert(obj);
          __db.setTransactionSuccessful();
          if (_ISpan_1 != null) {
            _ISpan_1.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_ISpan_1 != null) {
            _ISpan_1.finish();
          }
        }
      }
    }, $completion);
  }

  // Uses the same transaction and span pattern as insert; only stableVersion is bound.
  @Override
  public Object delete(final Update obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _ISpan_1 = null;
        if (_ISpan != null) {
          _ISpan_1 = _ISpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.old.data.room.dao.UpdateDao");
        }
        __db.beginTransaction();
        try {
          __deletionAdapterOfUpdate.handle(obj);
          __db.setTransactionSuccessful();
          if (_ISpan_1 != null) {
            _ISpan_1.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_ISpan_1 != null) {
            _ISpan_1.finish();
          }
        }
      }
    }, $completion);
  }

  // UPDATE OR ABORT stops the statement if it would break a constraint, and the thrown exception
  // makes endTransaction roll back.
  @Override
  public Object update(final Update obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _ISpan_1 = null;
        if (_ISpan != null) {
          _ISpan_1 = _ISpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.old.data.room.dao.UpdateDao");
        }
        __db.beginTransaction();
        try {
          __updateAdapterOfUpdate.handle(obj);
          __db.setTransactionSuccessful();
          if (_ISpan_1 != null) {
            _ISpan_1.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_ISpan_1 != null) {
            _ISpan_1.finish();
          }
        }
      }
    }, $completion);
  }

  // withTransaction runs the interface's default create inside a single suspending transaction.
  // All database work that create does therefore commits together, or rolls back together if it
  // throws.
  @Override
  public Object create(final Update obj, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (continuation) -> UpdateDao.DefaultImpls.create(UpdateDao_Impl.this, obj, continuation), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _ISpan_1 = null;
        if (_ISpan != null) {
          _ISpan_1 = _ISpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.old.data.room.dao.UpdateDao");
        }
        // The statement is acquired before the transaction starts and released in the outer
        // finally block, so it returns to the shared slot even if beginning or ending the
        // transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded; clearing an already empty table succeeds
            // with zero rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_ISpan_1 != null) {
              _ISpan_1.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
            if (_ISpan_1 != null) {
              _ISpan_1.finish();
            }
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object get(final Continuation<? super Update> $completion) {
    // LIMIT 1 without ORDER BY returns whichever row SQLite reads first when several rows exist.
    final String _sql = "SELECT * FROM updates LIMIT 1";
    // Zero argument slots, since the query has no placeholders; the query is still returned to the
    // pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as a read outside a transaction, and the cancellation signal lets a cancelled coroutine
    // abort the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Update>() {
      @Override
      public Update call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _ISpan_1 = null;
        if (_ISpan != null) {
          _ISpan_1 = _ISpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.old.data.room.dao.UpdateDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfIsForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isForceUpdate");
          final int _cursorIndexOfStableVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "stableVersion");
          final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final Update _result;
          if(_cursor.moveToFirst()) {
            _result = new Update();
            final boolean _tmpIsForceUpdate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsForceUpdate);
            // Any nonzero stored value reads as true. For example, 1 gives true and 0 gives false.
            _tmpIsForceUpdate = _tmp != 0;
            _result.setForceUpdate(_tmpIsForceUpdate);
            final String _tmpStableVersion;
            _tmpStableVersion = _cursor.getString(_cursorIndexOfStableVersion);
            _result.setStableVersion(_tmpStableVersion);
            final long _tmpChecksum;
            _tmpChecksum = _cursor.getLong(_cursorIndexOfChecksum);
            _result.setChecksum(_tmpChecksum);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _result.setDate(_tmpDate);
            final String _tmpDescription;
            // The null check keeps a missing description as null instead of reading it through
            // getString.
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
          } else {
            // An empty table yields null, so callers must handle the case where no update is
            // stored.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_ISpan_1 != null) {
            _ISpan_1.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  // No type converters are needed, because every column maps to a primitive or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
