/*
 * Implements NotificationDao with Room for the notification table. The constructor prepares an
 * insert adapter that replaces on conflict, delete and update adapters keyed on id, and three
 * shared statements for marking rows read and clearing the table. bindNotification and
 * readNotification keep the eleven columns in one order. Suspending writes run inside a
 * transaction on Room's executor, while updateNotificationChecked and deleteAll block on the
 * caller's thread. Reads return lists, distinct dates, or a LiveData or Flow of the unread count
 * that Room re-queries when the table changes. Queries and writes open a Sentry child span
 * whenever a span is active.
 */
package com.zenvinia.mytaxidriver.notification.data.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvinia.mytaxidriver.notification.data.room.entity.Notification;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  private final EntityDeletionOrUpdateAdapter<Notification> __deletionAdapterOfNotification;

  private final EntityDeletionOrUpdateAdapter<Notification> __updateAdapterOfNotification;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNotificationChecked;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllChecked;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only the SQL text is supplied here. The adapters and shared statements compile it when first
  // used.
  public NotificationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that inserting a row whose key already exists deletes the old row and
        // writes the new one instead of failing. insert and save therefore both overwrite.
        return "INSERT OR REPLACE INTO `notification` (`date`,`dateOfMonth`,`isRead`,`isOneSignal`,`image`,`preview`,`title`,`body`,`notificationId`,`id`,`content`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Notification entity) {
        bindNotification(statement, entity);
      }
    };
    this.__deletionAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `notification` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Notification entity) {
        // A null id binds NULL. Since NULL = NULL is not true in SQL, deleting an entity that has
        // no id removes no row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure undo this statement and throw. Parameter 10 writes
        // the id back and parameter 12 selects the row by it, so the id normally stays the same.
        return "UPDATE OR ABORT `notification` SET `date` = ?,`dateOfMonth` = ?,`isRead` = ?,`isOneSignal` = ?,`image` = ?,`preview` = ?,`title` = ?,`body` = ?,`notificationId` = ?,`id` = ?,`content` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Notification entity) {
        bindNotification(statement, entity);
        // As with delete, a null id in the WHERE parameter matches no row, so the update changes
        // nothing.
        if (entity.getId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateNotificationChecked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This marks every row with the given notificationId as read. A match count of zero is not
        // an error.
        final String _query = "UPDATE notification SET isRead = 1 WHERE notificationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllChecked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is marked read.
        final String _query = "UPDATE notification SET isRead = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed.
        final String _query = "DELETE FROM notification";
        return _query;
      }
    };
  }

  // Binds the eleven columns in the order of the insert and update column lists.
  private static void bindNotification(final SupportSQLiteStatement statement,
      final Notification entity) {
    // dateOfMonth and notificationId are bound with bindString without a null check, so the entity
    // must carry non-null values there.
    statement.bindLong(1, entity.getDate());
    statement.bindString(2, entity.getDateOfMonth());
    // Booleans are stored as 1 or 0, and readNotification turns them back with != 0.
    statement.bindLong(3, entity.isRead() ? 1 : 0);
    statement.bindLong(4, entity.isOneSignal() ? 1 : 0);
    bindNullableString(statement, 5, entity.getImage());
    bindNullableString(statement, 6, entity.getPreview());
    bindNullableString(statement, 7, entity.getTitle());
    bindNullableString(statement, 8, entity.getBody());
    statement.bindString(9, entity.getNotificationId());
    // A null id lets SQLite assign the next rowid.
    if (entity.getId() == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, entity.getId());
    }
    bindNullableString(statement, 11, entity.getContent());
  }

  private static void bindNullableString(final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Reads the current row; the indexes come from the cursor's own column names.
  private static Notification readNotification(final Cursor _cursor) {
    // Each lookup throws if the result lacks the column, so a change to the table must also be
    // reflected in these names.
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfDateOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfMonth");
    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
    final int _cursorIndexOfIsOneSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneSignal");
    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
    final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
    final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    // The four constructor values come first. The remaining columns are set afterwards, with SQL
    // NULL kept as null rather than 0 or an empty string.
    final Notification _item = new Notification(_cursor.getLong(_cursorIndexOfDate),
        _cursor.getString(_cursorIndexOfDateOfMonth), _cursor.getInt(_cursorIndexOfIsRead) != 0,
        _cursor.getInt(_cursorIndexOfIsOneSignal) != 0);
    _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
    _item.setPreview(_cursor.isNull(_cursorIndexOfPreview) ? null : _cursor.getString(_cursorIndexOfPreview));
    _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
    _item.setBody(_cursor.isNull(_cursorIndexOfBody) ? null : _cursor.getString(_cursorIndexOfBody));
    _item.setNotificationId(_cursor.getString(_cursorIndexOfNotificationId));
    _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId));
    _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
    return _item;
  }

  // Returns null when no Sentry span is active, and every caller checks for null before setting a
  // status or finishing the span.
  private static ISpan startSpan() {
    final ISpan _ISpan = Sentry.getSpan();
    return _ISpan != null ? _ISpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.notification.data.room.NotificationDao") : null;
  }

  // Runs one write inside a transaction on Room's transaction executor.
  private Object write(final Runnable body, final Continuation<? super Unit> $completion) {
    // The true flag makes CoroutinesRoom.execute run the callable in Room's transaction context,
    // and the coroutine suspends until the callable finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _ISpan_1 = startSpan();
        __db.beginTransaction();
        try {
          body.run();
          // Success is marked only after body returns. If body throws, endTransaction rolls the
          // write back, the span finishes without an OK status, and the exception reaches the
          // suspended caller.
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

  // Executes a shared statement in a transaction and always hands it back.
  private void executeShared(final SharedSQLiteStatement shared, final String arg) {
    // The argument is bound only when it is non-null. updateAllChecked and deleteAll pass null
    // because their statements have no parameter.
    final ISpan _ISpan_1 = startSpan();
    final SupportSQLiteStatement _stmt = shared.acquire();
    if (arg != null) {
      _stmt.bindString(1, arg);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_ISpan_1 != null) {
          _ISpan_1.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_ISpan_1 != null) {
          _ISpan_1.finish();
        }
      }
    } finally {
      // The release sits in the outer finally, so the statement goes back to its pool even if
      // beginTransaction or the update throws.
      shared.release(_stmt);
    }
  }

  @Override
  public Object insert(final Notification obj, final Continuation<? super Unit> $completion) {
    // Single and array inserts use the same REPLACE adapter. The array form writes all of its rows
    // in one transaction, so a failure leaves none of them.
    return write(() -> __insertionAdapterOfNotification.insert(obj), $completion);
  }

  @Override
  public Object insert(final Notification[] obj, final Continuation<? super Unit> $completion) {
    return write(() -> __insertionAdapterOfNotification.insert(obj), $completion);
  }

  @Override
  public Object save(final Notification notification, final Continuation<? super Unit> $completion) {
    // save is an insert with REPLACE, so it both adds new rows and overwrites existing ones.
    return write(() -> __insertionAdapterOfNotification.insert(notification), $completion);
  }

  @Override
  public Object delete(final Notification obj, final Continuation<? super Unit> $completion) {
    return write(() -> __deletionAdapterOfNotification.handle(obj), $completion);
  }

  @Override
  public Object update(final Notification obj, final Continuation<? super Unit> $completion) {
    return write(() -> __updateAdapterOfNotification.handle(obj), $completion);
  }

  @Override
  public void updateNotificationChecked(final String osNotificationId) {
    // This blocks the calling thread. assertNotSuspendingTransaction rejects a call made from
    // inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    executeShared(__preparedStmtOfUpdateNotificationChecked, osNotificationId);
  }

  @Override
  public Object updateAllChecked(final Continuation<? super Unit> $completion) {
    // This is the suspending counterpart of the blocking statements: the same shared-statement
    // path, run on Room's executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        executeShared(__preparedStmtOfUpdateAllChecked, null);
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    executeShared(__preparedStmtOfDeleteAll, null);
  }

  @Override
  public Flow<List<Notification>> getList() {
    // Newest first. The Flow re-runs the query and emits a new list whenever the notification
    // table is invalidated.
    final String _sql = "SELECT * FROM notification ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"notification"}, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        return queryList(_statement);
      }

      // Released when collected: every emission of the Flow reuses this statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getListByDate(final long date,
      final Continuation<? super List<Notification>> $completion) {
    // Rows from one date, in ascending id order. This is a one-shot query, so the statement is
    // released as soon as it has run.
    final String _sql = "SELECT * FROM notification WHERE date = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, date);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        try {
          return queryList(_statement);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  private List<Notification> queryList(final RoomSQLiteQuery _statement) {
    final ISpan _ISpan_1 = startSpan();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the cursor's row count. An empty table gives an empty list, never
      // null.
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(readNotification(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      if (_ISpan_1 != null) {
        _ISpan_1.finish();
      }
    }
  }

  @Override
  public Object getDateList(final Continuation<? super List<Long>> $completion) {
    // Distinct dates, newest first. For example, rows dated 5, 5 and 3 give the list [5, 3].
    final String _sql = "SELECT DISTINCT date FROM notification ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final ISpan _ISpan_1 = startSpan();
        // The cancellation signal is passed to the query, so cancelling the coroutine can stop the
        // query while it runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(_cursor.getLong(0));
          }
          return _result;
        } finally {
          _cursor.close();
          if (_ISpan_1 != null) {
            _ISpan_1.finish();
          }
          // The statement is released only after the cursor has been closed, in the finally block.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<Integer> getUnreadNotificationCount() {
    // COUNT(id) skips rows whose id is NULL. Unread means isRead = 0, the value bindNotification
    // writes for false.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM notification WHERE isRead = 0", 0);
    // The LiveData re-runs the query while it is active and the notification table changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notification"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        return queryCount(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> getUnreadNotificationCountFlow() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM notification WHERE isRead = 0", 0);
    // This is the same count as getUnreadNotificationCount, delivered as a Flow;
    // MenuRepositoryImpl passes it on.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"notification"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        return queryCount(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private Integer queryCount(final RoomSQLiteQuery _statement) {
    final ISpan _ISpan_1 = startSpan();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT without GROUP BY always returns one row. The fallback to 0 covers a cursor that
      // returns no row.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      if (_ISpan_1 != null) {
        _ISpan_1.finish();
      }
    }
  }

  // The entity needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
