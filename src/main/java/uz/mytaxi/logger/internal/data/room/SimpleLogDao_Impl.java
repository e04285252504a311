/*
 * Stores and reads log rows in the `simple_logs` SQLite table through Room, mapping each row to
 * and from `SimpleLogEntity`. Insert, update and `deleteBefore` take a Kotlin `Continuation` and
 * run their work through `CoroutinesRoom.execute`, each inside its own transaction. The three
 * reads block the calling thread, run one `SELECT`, and copy every cursor row into a new entity.
 * Every operation opens a Sentry child span when a current span exists and finishes it in a
 * `finally`, but only the writes mark it OK. The statement adapters and the shared delete
 * statement are built once in the constructor and reused by every call.
 */
package uz.mytaxi.logger.internal.data.room;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import uz.mytaxi.logger.internal.data.entity.SimpleLogEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SimpleLogDao_Impl implements SimpleLogDao {
  // Database that owns the transactions and compiled statements used by the adapters and queries
  // below.
  private final RoomDatabase db;

  // Builds the insert statement and binds an entity's six fields into it. `insert` uses it to
  // obtain the new row's id.
  private final EntityInsertionAdapter<SimpleLogEntity> __insertionAdapterOfSimpleLogEntity;

  // Builds the update statement that rewrites all six columns of the row whose id matches the
  // entity's id.
  private final EntityDeletionOrUpdateAdapter<SimpleLogEntity> __updateAdapterOfSimpleLogEntity;

  // Holds one compiled delete statement. `deleteBefore` borrows it with `acquire` and must hand it
  // back with `release`.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public SimpleLogDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfSimpleLogEntity = new EntityInsertionAdapter<SimpleLogEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // `nullif(?, 0)` turns a bound id of 0 into SQL NULL, so an entity carrying id 0 does not
        // insert the literal value 0 as its key. `OR ABORT` makes a constraint conflict abort the
        // statement with an exception rather than skip the row.
        return "INSERT OR ABORT INTO `simple_logs` (`id`,`time`,`tag`,`message`,`data`,`insertedDate`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SimpleLogEntity entity) {
        // Parameter indexes follow the column order in the query: 1 is id, 6 is insertedDate. Id
        // is bound unconditionally because it is read as a primitive. Each nullable field is bound
        // as NULL when absent, so the column stores NULL rather than a placeholder value.
        statement.bindLong(1, entity.getId());
        if (entity.getTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTime());
        }
        if (entity.getTag() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTag());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMessage());
        }
        if (entity.getData() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getData());
        }
        if (entity.getInsertedDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getInsertedDate());
        }
      }
    };
    this.__updateAdapterOfSimpleLogEntity = new EntityDeletionOrUpdateAdapter<SimpleLogEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // `OR REPLACE` means a uniqueness conflict caused by the new values replaces the
        // conflicting row instead of failing. The trailing `WHERE id = ?` selects the row to
        // change.
        return "UPDATE OR REPLACE `simple_logs` SET `id` = ?,`time` = ?,`tag` = ?,`message` = ?,`data` = ?,`insertedDate` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SimpleLogEntity entity) {
        // Indexes 1–6 fill the `SET` list in column order. Index 7 fills the `WHERE` clause.
        statement.bindLong(1, entity.getId());
        if (entity.getTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTime());
        }
        if (entity.getTag() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTag());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMessage());
        }
        if (entity.getData() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getData());
        }
        if (entity.getInsertedDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getInsertedDate());
        }
        // The same id is used to locate the row, so this update can never move a row to a
        // different key.
        statement.bindLong(7, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // The comparison is inclusive. Under SQL comparison rules, rows whose time is NULL never
        // satisfy it and so are never deleted.
        final String _query = "DELETE FROM simple_logs WHERE time <= ?";
        return _query;
      }
    };
  }

  // Resolves with the id of the inserted row. The `true` argument asks Room to run the callable as
  // a transactional write.
  @Override
  public Object insert(final SimpleLogEntity log, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The child span is created only if a span is already active, so tracing is a no-op when
        // nothing is being traced.
        final io.sentry.ISpan __sentry_span = io.sentry.Sentry.getSpan();
        final io.sentry.ISpan __sentry_span_child = __sentry_span != null ? __sentry_span.startChild("db.sql.room", "uz.mytaxi.logger.internal.data.room.SimpleLogDao") : null;
        // Changes are kept only if `setTransactionSuccessful` runs before `endTransaction`. If
        // `insertAndReturnId` throws, that step is skipped and the insert is rolled back.
        db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfSimpleLogEntity.insertAndReturnId(log);
          db.setTransactionSuccessful();
          if (__sentry_span_child != null) {
            __sentry_span_child.setStatus(io.sentry.SpanStatus.OK);
          }
          return _result;
        } finally {
          // Runs on both success and failure, closing the transaction and then the span. On
          // failure the span is finished without the OK status.
          db.endTransaction();
          if (__sentry_span_child != null) {
            __sentry_span_child.finish();
          }
        }
      }
    }, $completion);
  }

  // Resolves with the number of rows changed. The count is 0 when no row has the entity's id, and
  // that case raises no error.
  @Override
  public Object update(final SimpleLogEntity log, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final io.sentry.ISpan __sentry_span = io.sentry.Sentry.getSpan();
        final io.sentry.ISpan __sentry_span_child = __sentry_span != null ? __sentry_span.startChild("db.sql.room", "uz.mytaxi.logger.internal.data.room.SimpleLogDao") : null;
        db.beginTransaction();
        try {
          // `handle` binds the entity, executes the update and returns the affected-row count.
          final int _total = __updateAdapterOfSimpleLogEntity.handle(log);
          db.setTransactionSuccessful();
          if (__sentry_span_child != null) {
            __sentry_span_child.setStatus(io.sentry.SpanStatus.OK);
          }
          return _total;
        } finally {
          db.endTransaction();
          if (__sentry_span_child != null) {
            __sentry_span_child.finish();
          }
        }
      }
    }, $completion);
  }

  // Resolves with the number of rows deleted whose time is at or below `threshold`. For example, a
  // threshold of 1000 removes rows with time 1000 and earlier and keeps 1001.
  @Override
  public Object deleteBefore(final long threshold, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final io.sentry.ISpan __sentry_span = io.sentry.Sentry.getSpan();
        final io.sentry.ISpan __sentry_span_child = __sentry_span != null ? __sentry_span.startChild("db.sql.room", "uz.mytaxi.logger.internal.data.room.SimpleLogDao") : null;
        // The parameter is bound before the transaction opens. The outer `try` exists so the
        // statement is released even if opening the transaction or executing the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, threshold);
        try {
          db.beginTransaction();
          try {
            // `executeUpdateDelete` reports how many rows the `DELETE` removed.
            final Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            if (__sentry_span_child != null) {
              __sentry_span_child.setStatus(io.sentry.SpanStatus.OK);
            }
            return _result;
          } finally {
            db.endTransaction();
            if (__sentry_span_child != null) {
              __sentry_span_child.finish();
            }
          }
        } finally {
          // Returning the statement lets later `deleteBefore` calls reuse the same compiled
          // `DELETE`.
          __preparedStmtOfDeleteBefore.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking read with only a lower bound. For a timestamp of 500 it returns every row with time
  // 500 or later, and never a row whose time is NULL.
  @Override
  public List<SimpleLogEntity> getSimpleLogsInTimeRange(final long timestamp) {
    final io.sentry.ISpan __sentry_span = io.sentry.Sentry.getSpan();
    final io.sentry.ISpan __sentry_span_child = __sentry_span != null ? __sentry_span.startChild("db.sql.room", "uz.mytaxi.logger.internal.data.room.SimpleLogDao") : null;
    final String _sql = "SELECT * FROM simple_logs WHERE time >= ?";
    // The `1` is the number of bind arguments the pooled query object must hold.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    // Room raises an error here if this blocking query is called inside a suspending transaction
    // on this thread.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop. `getColumnIndexOrThrow` fails
      // immediately if a column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfInsertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insertedDate");
      // The list is presized to the row count, so it does not grow while the loop appends.
      final List<SimpleLogEntity> _result = new ArrayList<SimpleLogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SimpleLogEntity _item;
        final long _tmpId;
        // Id is read without a null check because the entity takes it as a primitive `long`.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpTime;
        // Each nullable column is tested with `isNull` first, because `getLong` and `getString`
        // cannot express SQL NULL as a Java null.
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final String _tmpInsertedDate;
        if (_cursor.isNull(_cursorIndexOfInsertedDate)) {
          _tmpInsertedDate = null;
        } else {
          _tmpInsertedDate = _cursor.getString(_cursorIndexOfInsertedDate);
        }
        // The constructor arguments follow the same column order as the insert binding.
        _item = new SimpleLogEntity(_tmpId,_tmpTime,_tmpTag,_tmpMessage,_tmpData,_tmpInsertedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup always runs, even if mapping a row throws. It closes the cursor, ends the span and
      // returns the query object to Room's pool, so the statement must not be used after this.
      _cursor.close();
      if (__sentry_span_child != null) {
        __sentry_span_child.finish();
      }
      _statement.release();
    }
  }

  // Both bounds are inclusive. Start 100 and end 200 return rows with time 100 through 200. If
  // start is greater than end, the result is empty.
  @Override
  public List<SimpleLogEntity> getSimpleLogsInRange(final long startTime, final long endTime) {
    final io.sentry.ISpan __sentry_span = io.sentry.Sentry.getSpan();
    final io.sentry.ISpan __sentry_span_child = __sentry_span != null ? __sentry_span.startChild("db.sql.room", "uz.mytaxi.logger.internal.data.room.SimpleLogDao") : null;
    final String _sql = "SELECT * FROM simple_logs WHERE time >= ? AND time <= ?";
    // The pooled query object is sized for two arguments, bound in order as the start and the end
    // of the range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfInsertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insertedDate");
      final List<SimpleLogEntity> _result = new ArrayList<SimpleLogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SimpleLogEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpTime;
        // The result mapping is the same as in `getSimpleLogsInTimeRange`, and each row becomes a
        // new entity.
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final String _tmpInsertedDate;
        if (_cursor.isNull(_cursorIndexOfInsertedDate)) {
          _tmpInsertedDate = null;
        } else {
          _tmpInsertedDate = _cursor.getString(_cursorIndexOfInsertedDate);
        }
        _item = new SimpleLogEntity(_tmpId,_tmpTime,_tmpTag,_tmpMessage,_tmpData,_tmpInsertedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor, span and pooled query are released in the same order as in the other reads.
      _cursor.close();
      if (__sentry_span_child != null) {
        __sentry_span_child.finish();
      }
      _statement.release();
    }
  }

  @Override
  public List<SimpleLogEntity> getSimpleLogsFromDate(final String date) {
    final io.sentry.ISpan __sentry_span = io.sentry.Sentry.getSpan();
    final io.sentry.ISpan __sentry_span_child = __sentry_span != null ? __sentry_span.startChild("db.sql.room", "uz.mytaxi.logger.internal.data.room.SimpleLogDao") : null;
    // Matches `insertedDate` by exact text equality, so `date` must be in the same string format
    // that was stored. Rows with a NULL `insertedDate` never match.
    final String _sql = "SELECT * FROM simple_logs WHERE insertedDate == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The date is bound as a string parameter rather than concatenated into the SQL.
    _statement.bindString(_argIndex, date);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfInsertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insertedDate");
      final List<SimpleLogEntity> _result = new ArrayList<SimpleLogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SimpleLogEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpTime;
        // Same per-column null handling as the other reads. The returned list is empty when no row
        // has that date.
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final String _tmpInsertedDate;
        if (_cursor.isNull(_cursorIndexOfInsertedDate)) {
          _tmpInsertedDate = null;
        } else {
          _tmpInsertedDate = _cursor.getString(_cursorIndexOfInsertedDate);
        }
        _item = new SimpleLogEntity(_tmpId,_tmpTime,_tmpTag,_tmpMessage,_tmpData,_tmpInsertedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup mirrors the other reads and runs whether or not mapping succeeded.
      _cursor.close();
      if (__sentry_span_child != null) {
        __sentry_span_child.finish();
      }
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a `long` or `String`, so this DAO
  // needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
