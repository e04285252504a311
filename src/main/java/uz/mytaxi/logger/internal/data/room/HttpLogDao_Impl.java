/*
 * Maps HttpLogEntity rows to and from SQLite for the logger. The constructor builds the insert,
 * update and delete statements once. Insert and update share bindEntity, so their column lists and
 * bind positions must stay in the same order. Writes suspend through CoroutinesRoom, while the
 * three reads block the calling thread and share query() to turn rows back into entities, newest
 * request first.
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
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import uz.mytaxi.logger.internal.data.entity.HttpLogEntity;
import uz.mytaxi.logger.internal.data.entity.Status;

/**
 * Room access to the http_logs table. Dates go through DateTypeConverters and the status through
 * NotificationStateConverters; insert, update and delete are suspend calls, each in its own
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HttpLogDao_Impl implements HttpLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HttpLogEntity> __insertionAdapterOfHttpLogEntity;

  private final DateTypeConverters __dateTypeConverters = new DateTypeConverters();

  private final NotificationStateConverters __notificationStateConverters = new NotificationStateConverters();

  private final EntityDeletionOrUpdateAdapter<HttpLogEntity> __updateAdapterOfHttpLogEntity;

  // One compiled DELETE reused across calls; each use acquires it and must release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public HttpLogDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHttpLogEntity = new EntityInsertionAdapter<HttpLogEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next rowid; an id of 42 is
        // inserted as 42, and if that row exists OR ABORT fails the insert with a constraint
        // error.
        return "INSERT OR ABORT INTO `http_logs` (`id`,`requestDate`,`responseDate`,`method`,`url`,`requestHeaders`,`requestBody`,`responseCode`,`responseHeaders`,`responseBody`,`error`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HttpLogEntity entity) {
        bindEntity(statement, entity);
      }
    };
    this.__updateAdapterOfHttpLogEntity = new EntityDeletionOrUpdateAdapter<HttpLogEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column is rewritten, the id included; a log whose id matches no row changes
        // nothing.
        return "UPDATE OR ABORT `http_logs` SET `id` = ?,`requestDate` = ?,`responseDate` = ?,`method` = ?,`url` = ?,`requestHeaders` = ?,`requestBody` = ?,`responseCode` = ?,`responseHeaders` = ?,`responseBody` = ?,`error` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HttpLogEntity entity) {
        bindEntity(statement, entity);
        // Position 13 is the WHERE id, the same value bound to position 1, so the key never
        // changes.
        statement.bindLong(13, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM http_logs WHERE requestDate < ?";
        return _query;
      }
    };
  }

  // Binds the twelve columns in the order of the insert and update statements.
  private void bindEntity(@NonNull final SupportSQLiteStatement statement,
      @NonNull final HttpLogEntity entity) {
    // The id is a non-null Kotlin Long, so it is bound directly without a null check.
    statement.bindLong(1, entity.getId());
    // Dates are stored as epoch milliseconds; a null date becomes a NULL column.
    bindLong(statement, 2, __dateTypeConverters.toTimestamp(entity.getRequestDate()));
    bindLong(statement, 3, __dateTypeConverters.toTimestamp(entity.getResponseDate()));
    bindString(statement, 4, entity.getMethod());
    bindString(statement, 5, entity.getUrl());
    bindString(statement, 6, entity.getRequestHeaders());
    bindString(statement, 7, entity.getRequestBody());
    final Integer _tmpResponseCode = entity.getResponseCode();
    // The response code is widened to long because the statement binds integers only as long.
    bindLong(statement, 8, _tmpResponseCode == null ? null : _tmpResponseCode.longValue());
    bindString(statement, 9, entity.getResponseHeaders());
    bindString(statement, 10, entity.getResponseBody());
    bindString(statement, 11, entity.getError());
    // The status goes through the converter to an Integer; a null result is stored as NULL.
    final Integer _tmpStatus = __notificationStateConverters.fromStatus(entity.getStatus());
    bindLong(statement, 12, _tmpStatus == null ? null : _tmpStatus.longValue());
  }

  // SupportSQLiteStatement.bindLong takes a primitive, so a null must go through bindNull instead.
  private static void bindLong(final SupportSQLiteStatement statement, final int index,
      final Long value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  private static void bindString(final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public Object insert(final HttpLogEntity log, final Continuation<? super Long> $completion) {
    // The true flag runs the callable on Room's transaction executor and suspends the caller until
    // it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row's id, the key SQLite assigned when the entity's id was 0.
          final Long _result = __insertionAdapterOfHttpLogEntity.insertAndReturnId(log);
          // Marked successful only after the insert returns; if it throws, endTransaction rolls
          // the transaction back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final HttpLogEntity log, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the rows changed: 1 when the id exists, 0 when it does not.
          _total += __updateAdapterOfHttpLogEntity.handle(log);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteBefore(final long threshold, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Released in the outer finally, so the statement goes back for reuse even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
        int _argIndex = 1;
        // The threshold is epoch milliseconds: with 1000 a row dated 999 is deleted and one dated
        // 1000 is kept; rows with a NULL requestDate never match.
        _stmt.bindLong(_argIndex, threshold);
        try {
          __db.beginTransaction();
          try {
            // Returns how many rows were deleted, 0 when none are older.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBefore.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public List<HttpLogEntity> getHttpLogsFromDate(final String date) {
    final String _sql = "SELECT * FROM http_logs WHERE requestDate >= ? ORDER BY requestDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, date);
    return query(_statement);
  }

  @Override
  public List<HttpLogEntity> getHttpLogsInRange(final long startTime, final long endTime) {
    // BETWEEN includes both ends: start 1000 and end 2000 keep rows at 1000 and at 2000; a start
    // after the end gives an empty list.
    final String _sql = "SELECT * FROM http_logs WHERE requestDate BETWEEN ? AND ? ORDER BY requestDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    return query(_statement);
  }

  @Override
  public List<HttpLogEntity> getHttpLogsInTimeRange(final long timestamp) {
    // Rows at or after the timestamp in epoch milliseconds.
    final String _sql = "SELECT * FROM http_logs WHERE requestDate >= ? ORDER BY requestDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    return query(_statement);
  }

  // Runs a bound SELECT * on the calling thread and maps every row; a stored NULL comes back as
  // null.
  private List<HttpLogEntity> query(final RoomSQLiteQuery _statement) {
    // Fails fast when called inside a suspending Room transaction, where a blocking read on the
    // caller's thread is not allowed.
    __db.assertNotSuspendingTransaction();
    // The cursor is read as is, without being copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and throw if a column is
      // absent.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "requestDate");
      final int _cursorIndexOfResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDate");
      final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfRequestHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "requestHeaders");
      final int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBody");
      final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "responseCode");
      final int _cursorIndexOfResponseHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "responseHeaders");
      final int _cursorIndexOfResponseBody = CursorUtil.getColumnIndexOrThrow(_cursor, "responseBody");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Sized from the row count so the list does not grow while filling; no rows give an empty
      // list.
      final List<HttpLogEntity> _result = new ArrayList<HttpLogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The key column is never NULL, so it is read without a null check.
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Date _tmpRequestDate = __dateTypeConverters.fromTimestamp(getLong(_cursor, _cursorIndexOfRequestDate));
        final Date _tmpResponseDate = __dateTypeConverters.fromTimestamp(getLong(_cursor, _cursorIndexOfResponseDate));
        // Checked for NULL first, since getInt would turn a NULL into 0.
        final Integer _tmpResponseCode = _cursor.isNull(_cursorIndexOfResponseCode) ? null : _cursor.getInt(_cursorIndexOfResponseCode);
        final Integer _tmpStatusValue = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getInt(_cursorIndexOfStatus);
        final Status _tmpStatus = __notificationStateConverters.toStatus(_tmpStatusValue);
        // Arguments follow the entity's constructor order, which matches its column order.
        final HttpLogEntity _item = new HttpLogEntity(_tmpId, _tmpRequestDate, _tmpResponseDate,
            getString(_cursor, _cursorIndexOfMethod), getString(_cursor, _cursorIndexOfUrl),
            getString(_cursor, _cursorIndexOfRequestHeaders), getString(_cursor, _cursorIndexOfRequestBody),
            _tmpResponseCode, getString(_cursor, _cursorIndexOfResponseHeaders),
            getString(_cursor, _cursorIndexOfResponseBody), getString(_cursor, _cursorIndexOfError),
            _tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both run even when mapping throws: the cursor is closed and the query goes back to Room's
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Shared by the reads so a NULL stays null instead of becoming 0 or a default.
  private static Long getLong(final Cursor cursor, final int index) {
    return cursor.isNull(index) ? null : cursor.getLong(index);
  }

  private static String getString(final Cursor cursor, final int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because this class creates both converters itself; none has to be supplied through the
    // database builder.
    return Collections.emptyList();
  }
}
