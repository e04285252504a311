/*
 * Stores key/value settings in the `settings` table through Room and exposes suspending insert,
 * delete and update, plus a blocking lookup and a suspending lookup. The constructor builds three
 * statement adapters once, and each write method hands its adapter to Room's executor inside its
 * own transaction. Each database call opens a Sentry child span when the current thread already
 * has an active span. Writes mark that span OK only after the transaction is flagged successful,
 * and every path finishes the span in a finally block. Both lookups map the first matching row
 * into a Setting, or return null when no row has the key.
 */
package com.zenvinia.mytaxidriver.old.data.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvinia.mytaxidriver.old.data.room.entity.Setting;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingDao_Impl implements SettingDao {
  // Single database handle that all adapters, transactions and queries in this class go through.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Setting> __insertionAdapterOfSetting;

  private final EntityDeletionOrUpdateAdapter<Setting> __deletionAdapterOfSetting;

  private final EntityDeletionOrUpdateAdapter<Setting> __updateAdapterOfSetting;

  public SettingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that clashes on a unique constraint is replaced instead of
    // making the insert fail, so inserting an existing key overwrites its value.
    this.__insertionAdapterOfSetting = new EntityInsertionAdapter<Setting>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `settings` (`settingKey`,`settingValue`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Setting entity) {
        // Key and value are bound with bindString and no null check, so both must be non-null when
        // a Setting is written.
        statement.bindString(1, entity.getKey());
        statement.bindString(2, entity.getValue());
      }
    };
    // Deletion matches on the key alone and ignores the stored value; deleting a key that is not
    // present affects zero rows and raises no error.
    this.__deletionAdapterOfSetting = new EntityDeletionOrUpdateAdapter<Setting>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `settings` WHERE `settingKey` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Setting entity) {
        statement.bindString(1, entity.getKey());
      }
    };
    this.__updateAdapterOfSetting = new EntityDeletionOrUpdateAdapter<Setting>(__db) {
      @Override
      protected String createQuery() {
        // The WHERE clause uses the entity's own key, so an update can change only the value and
        // never move a row to a new key; if no row has that key, nothing changes.
        return "UPDATE OR ABORT `settings` SET `settingKey` = ?,`settingValue` = ? WHERE `settingKey` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Setting entity) {
        statement.bindString(1, entity.getKey());
        statement.bindString(2, entity.getValue());
        // The third placeholder feeds the WHERE clause, so the key is bound twice.
        statement.bindString(3, entity.getKey());
      }
    };
  }

  @Override
  public Object insert(final Setting obj, final Continuation<? super Unit> $completion) {
    // Passing true runs the callable as a write transaction on Room's transaction executor, and
    // the result is resumed through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _ISpan_1 = null;
        if (_ISpan != null) {
          _ISpan_1 = _ISpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.old.data.room.dao.SettingDao");
        }
        // The transaction begins after the span starts. If the insert throws,
        // setTransactionSuccessful is skipped, endTransaction rolls the insert back, and the span
        // finishes with no OK status.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSetting.insert(obj);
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

  // All rows are inserted inside one transaction, so a failure on any element rolls back the whole
  // array; an empty array commits with no change.
  @Override
  public Object insert(final Setting[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _ISpan_1 = null;
        if (_ISpan != null) {
          _ISpan_1 = _ISpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.old.data.room.dao.SettingDao");
        }
        __db.beginTransaction();
        try {
          __insertionAdapterOfSetting.insert(obj);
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

  // Uses the same transaction and span pattern as insert; the adapter's handle call binds only the
  // key.
  @Override
  public Object delete(final Setting obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _ISpan_1 = null;
        if (_ISpan != null) {
          _ISpan_1 = _ISpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.old.data.room.dao.SettingDao");
        }
        __db.beginTransaction();
        try {
          __deletionAdapterOfSetting.handle(obj);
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

  // Uses the same transaction and span pattern; UPDATE OR ABORT stops the statement if it would
  // break a constraint, and the exception then rolls the transaction back.
  @Override
  public Object update(final Setting obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _ISpan_1 = null;
        if (_ISpan != null) {
          _ISpan_1 = _ISpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.old.data.room.dao.SettingDao");
        }
        __db.beginTransaction();
        try {
          __updateAdapterOfSetting.handle(obj);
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

  // Blocking lookup that runs on the caller's thread instead of Room's executor, so it must not be
  // called from the main thread unless the database allows that.
  @Override
  public Setting getSetting(final String key) {
    ISpan _ISpan = Sentry.getSpan();
    ISpan _ISpan_1 = null;
    if (_ISpan != null) {
      _ISpan_1 = _ISpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.old.data.room.dao.SettingDao");
    }
    final String _sql = "SELECT * FROM settings WHERE settingKey == ?";
    // Pooled query with one argument slot; it must go back to the pool through release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    // Room check that throws if this blocking query is issued while a suspending transaction is in
    // progress, which stops it reading outside that transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "settingKey");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "settingValue");
      final Setting _result;
      // Only the first row is read. For example, a lookup of a key with no row leaves the cursor
      // empty and returns null.
      if(_cursor.moveToFirst()) {
        _result = new Setting();
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_ISpan_1 != null) {
        _ISpan_1.finish();
      }
      // The query object is released after the cursor closes and the span finishes, so the pool
      // can hand it out again.
      _statement.release();
    }
  }

  // The statement is built and bound on the caller's thread before dispatch. The false flag runs
  // the read outside a transaction, and the cancellation signal lets a cancelled coroutine
  // interrupt the running query.
  @Override
  public Object getSettingAsync(final String key, final Continuation<? super Setting> $completion) {
    final String _sql = "SELECT * FROM settings WHERE settingKey == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Setting>() {
      @Override
      public Setting call() throws Exception {
        ISpan _ISpan = Sentry.getSpan();
        ISpan _ISpan_1 = null;
        if (_ISpan != null) {
          _ISpan_1 = _ISpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.old.data.room.dao.SettingDao");
        }
        // The same cancellation signal is passed to the query, linking coroutine cancellation to
        // SQLite.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "settingKey");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "settingValue");
          final Setting _result;
          if(_cursor.moveToFirst()) {
            _result = new Setting();
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _result.setKey(_tmpKey);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            _result.setValue(_tmpValue);
          } else {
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

  // No type converters are needed, because both columns are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
