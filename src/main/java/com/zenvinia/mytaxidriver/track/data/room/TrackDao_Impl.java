/*
 * Keeps GPS track points in the SQLite table `tracking` and reads them back, implementing the
 * TrackDao interface on top of Room. Writes go through prebuilt insert, update and delete adapters
 * or shared delete statements, each inside its own transaction. Reads map every column of a cursor
 * row onto a new TrackLocation. One-shot calls suspend through Continuation objects, while
 * LiveData and Flow readers re-run their query each time `tracking` changes. A Sentry child span
 * is opened around each database call whenever a Sentry span is active on the calling thread. The
 * rows carry an isSent flag that ties the calls together: unsent rows are fetched,
 * updateProcessingStatus marks them sent, and the two bulk deletes clear sent rows or unsent rows
 * with driverStatus at or below zero.
 */
package com.zenvinia.mytaxidriver.track.data.room;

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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation;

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

/**
 * Holds only final references set in the constructor and keeps no other mutable state, so one
 * instance serves every call against the database it was built with.
 */
public final class TrackDao_Impl implements TrackDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against;
   * transactions, the invalidation tracker and statement compiling all come from it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement; used by both insert overloads, so a single
   * row and an array of rows go through the same column binding.
   */
  private final EntityInsertionAdapter<TrackLocation> __insertionAdapterOfTrackLocation;

  /**
   * Deletes a row by primary key only; the other fields of the TrackLocation passed in have no
   * effect on which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<TrackLocation> __deletionAdapterOfTrackLocation;

  /**
   * Rewrites all sixteen columns of the row whose id matches the object's id; it has seventeen
   * placeholders, the last one for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<TrackLocation> __updateAdapterOfTrackLocation;

  /**
   * Reusable compiled statement that removes every row with isSent = 1; acquired and released per
   * call in deleteSentLocations.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSentLocations;

  /**
   * Reusable compiled statement that removes unsent rows whose driverStatus is zero or negative;
   * acquired and released per call in deleteNonSentLocations.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNonSentLocations;

  /**
   * Builds each adapter and shared statement once against the given database; the SQL text is only
   * requested from createQuery when a statement is first compiled.
   */
  public TrackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackLocation = new EntityInsertionAdapter<TrackLocation>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row whose id already exists is removed and the new one stored in its
        // place instead of failing on the primary-key conflict. The column order here fixes the
        // placeholder positions used in bind below.
        return "INSERT OR REPLACE INTO `tracking` (`id`,`latitude`,`longitude`,`satelliteCount`,`gpsTime`,`altitude`,`azimuth`,`accuracy`,`speed`,`systemTime`,`driverStatus`,`isSent`,`waitingStatus`,`socketStatus`,`lastLocTime`,`isCountrySide`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TrackLocation value) {
        // Positions 1 to 16 follow the column list of the INSERT exactly; reordering either the
        // SQL or these calls would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindLong(4, value.getSatelliteCount());
        stmt.bindLong(5, value.getGpsTime());
        stmt.bindDouble(6, value.getAltitude());
        // Azimuth, accuracy and speed are nullable boxed values, so a missing reading is stored as
        // SQL NULL rather than zero; for example azimuth null binds NULL at position 7, while
        // azimuth 90.5 binds 90.5.
        if (value.getAzimuth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getAzimuth());
        }
        if (value.getAccuracy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getAccuracy());
        }
        if (value.getSpeed() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getSpeed());
        }
        stmt.bindLong(10, value.getSystemTime());
        stmt.bindLong(11, value.getDriverStatus());
        final int _tmp;
        // SQLite has no boolean type, so isSent is stored as 1 for true and 0 for false; the
        // queries filter on these exact values.
        _tmp = value.isSent() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        stmt.bindLong(13, value.getWaitingStatus());
        stmt.bindLong(14, value.getSocketStatus());
        stmt.bindLong(15, value.getLastLocTime());
        final int _tmp_1;
        // isCountrySide uses the same 1 or 0 encoding as isSent.
        _tmp_1 = value.isCountrySide() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
      }
    };
    this.__deletionAdapterOfTrackLocation = new EntityDeletionOrUpdateAdapter<TrackLocation>(__db) {
      @Override
      protected String createQuery() {
        // Matches only on the primary key; if no row has that id the statement changes nothing and
        // no error is raised.
        return "DELETE FROM `tracking` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TrackLocation value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTrackLocation = new EntityDeletionOrUpdateAdapter<TrackLocation>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure, such as changing id to one already taken, abort the
        // statement and throw; a missing id simply updates zero rows.
        return "UPDATE OR ABORT `tracking` SET `id` = ?,`latitude` = ?,`longitude` = ?,`satelliteCount` = ?,`gpsTime` = ?,`altitude` = ?,`azimuth` = ?,`accuracy` = ?,`speed` = ?,`systemTime` = ?,`driverStatus` = ?,`isSent` = ?,`waitingStatus` = ?,`socketStatus` = ?,`lastLocTime` = ?,`isCountrySide` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TrackLocation value) {
        // Positions 1 to 16 write the new values, including id itself, in the same order as the
        // SET list.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindLong(4, value.getSatelliteCount());
        stmt.bindLong(5, value.getGpsTime());
        stmt.bindDouble(6, value.getAltitude());
        if (value.getAzimuth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getAzimuth());
        }
        if (value.getAccuracy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getAccuracy());
        }
        if (value.getSpeed() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getSpeed());
        }
        stmt.bindLong(10, value.getSystemTime());
        stmt.bindLong(11, value.getDriverStatus());
        final int _tmp;
        _tmp = value.isSent() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        stmt.bindLong(13, value.getWaitingStatus());
        stmt.bindLong(14, value.getSocketStatus());
        stmt.bindLong(15, value.getLastLocTime());
        final int _tmp_1;
        _tmp_1 = value.isCountrySide() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        // Position 17 is the WHERE id value; because it is read from the same object as position
        // 1, the row is always located by its current id and the id is rewritten to itself.
        stmt.bindLong(17, value.getId());
      }
    };
    this.__preparedStmtOfDeleteSentLocations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows already marked sent by updateProcessingStatus.
        final String _query = "DELETE FROM tracking WHERE isSent = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNonSentLocations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold: an unsent row with driverStatus 1 or more survives, as does
        // any sent row; these surviving unsent rows are what getNonSendOrderLocation later reads.
        final String _query = "DELETE FROM tracking WHERE isSent = 0 AND driverStatus <= 0";
        return _query;
      }
    };
  }

  /**
   * Suspends until the row is stored; the Continuation receives Unit once the transaction has
   * ended.
   */
  @Override
  public Object insert(final TrackLocation obj,
      Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable as a transaction-level write, off the caller's
    // thread unless already inside a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Sentry.getSpan returns the span active for the current scope or null; a child span is
        // opened only when a parent exists, so every later span call is guarded by a null check.
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.zenvinia.mytaxidriver.track.data.room.TrackDao") : null;
        // The transaction is begun before the write so a failure inside insert rolls the row back
        // when endTransaction runs without a success mark.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTrackLocation.insert(obj);
          // Marking success must come after the write and before endTransaction; without this call
          // endTransaction would roll the insert back.
          __db.setTransactionSuccessful();
          if (_sentry_span != null) {
            // Status OK is set only on the success path, so a span for a failed write finishes
            // with no status set.
            _sentry_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure, committing if the transaction was marked successful
          // and rolling back otherwise; the span is finished afterwards so its duration covers the
          // commit.
          __db.endTransaction();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * Inserts every element of the array in one transaction, so either all rows are stored or, if
   * any insert throws, none are; each one replaces any existing row with the same id.
   */
  @Override
  public Object insert(final TrackLocation[] obj,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.zenvinia.mytaxidriver.track.data.room.TrackDao") : null;
        __db.beginTransaction();
        try {
          // The adapter binds and executes the same compiled statement once per element; an empty
          // array begins and commits a transaction without writing anything.
          __insertionAdapterOfTrackLocation.insert(obj);
          __db.setTransactionSuccessful();
          if (_sentry_span != null) {
            _sentry_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * Deletes the row with the object's id inside a write transaction and resumes with Unit.
   */
  @Override
  public Object delete(final TrackLocation obj,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.zenvinia.mytaxidriver.track.data.room.TrackDao") : null;
        __db.beginTransaction();
        try {
          // handle binds the id and executes the delete; its affected-row count is not used, so
          // deleting an absent row is silent.
          __deletionAdapterOfTrackLocation.handle(obj);
          __db.setTransactionSuccessful();
          if (_sentry_span != null) {
            _sentry_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * Overwrites the stored row that has the object's id with every field of the object, inside its
   * own transaction.
   */
  @Override
  public Object update(final TrackLocation obj,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.zenvinia.mytaxidriver.track.data.room.TrackDao") : null;
        __db.beginTransaction();
        try {
          // A row that does not exist is not created here; the update just affects zero rows,
          // unlike insert which would add it.
          __updateAdapterOfTrackLocation.handle(obj);
          __db.setTransactionSuccessful();
          if (_sentry_span != null) {
            _sentry_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * Clears every row flagged as sent, regardless of driverStatus or time.
   */
  @Override
  public Object deleteSentLocations(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.zenvinia.mytaxidriver.track.data.room.TrackDao") : null;
        // The shared statement is acquired before the transaction starts and released in the outer
        // finally, so it is handed back even if beginning the transaction or executing the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSentLocations.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of removed rows, which is discarded here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
            if (_sentry_span != null) {
              _sentry_span.finish();
            }
          }
        } finally {
          // Releasing returns the compiled statement for reuse by the next call; skipping this
          // would keep it locked to this call.
          __preparedStmtOfDeleteSentLocations.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Removes unsent rows with driverStatus 0 or below, leaving unsent rows with a positive
   * driverStatus and all sent rows in place.
   */
  @Override
  public Object deleteNonSentLocations(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.zenvinia.mytaxidriver.track.data.room.TrackDao") : null;
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNonSentLocations.acquire();
        try {
          __db.beginTransaction();
          try {
            // With rows (isSent 0, driverStatus 0), (0, 2) and (1, 0), only the first is deleted.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
            if (_sentry_span != null) {
              _sentry_span.finish();
            }
          }
        } finally {
          __preparedStmtOfDeleteNonSentLocations.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns a LiveData that holds the number of unsent rows and recomputes it each time the
   * tracking table is modified while it has active observers.
   */
  @Override
  public LiveData<Integer> getNonSentCount() {
    // COUNT collapses all matching rows into one, so the ORDER BY has no effect on the value; with
    // no unsent rows the single result row holds 0.
    final String _sql = "SELECT COUNT(id) FROM tracking WHERE isSent = 0 ORDER BY gpsTime DESC";
    // The query has no placeholders, so it is acquired with zero arguments and reused for every
    // recomputation instead of being released after one run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing tracking as the observed table makes any write to it trigger a new run of the
    // callable; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tracking"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.zenvinia.mytaxidriver.track.data.room.TrackDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // A COUNT query yields one row even on an empty table, so the null branches cover only a
          // cursor that returns no row or a NULL value.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // Boxed into Integer so the LiveData value can also carry null from the branches
              // above.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the query object is kept, since this
          // callable is invoked again on each table change.
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }

      // The pooled query is given back only when the callable itself is garbage-collected, because
      // the LiveData may run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fetches up to limit unsent rows, newest gpsTime first, and resumes with them as a list; an
   * empty table or no unsent rows gives an empty list, not null.
   */
  @Override
  public Object getNonSendLocation(final int limit,
      Continuation<? super List<? extends TrackLocation>> $completion) {
    // DESC with a limit keeps the most recent points; for unsent rows with gpsTime 10, 20 and 30
    // and limit 2, the result is the rows at 30 then 20.
    final String _sql = "SELECT * FROM tracking WHERE isSent = 0 ORDER BY gpsTime DESC limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound as the only argument at position 1; SQLite treats a negative LIMIT as no
    // limit.
    _statement.bindLong(_argIndex, limit);
    // The signal lets cancelling the calling coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks this as a plain read, not a transaction, and passing the signal ties
    // query cancellation to the coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TrackLocation>>() {
      @Override
      public List<TrackLocation> call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.zenvinia.mytaxidriver.track.data.room.TrackDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are looked up by name once per query rather than per row;
          // getColumnIndexOrThrow throws if the table lacks any of these columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfSatelliteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
          final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTime");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfAzimuth = CursorUtil.getColumnIndexOrThrow(_cursor, "azimuth");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTime");
          final int _cursorIndexOfDriverStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "driverStatus");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
          final int _cursorIndexOfWaitingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingStatus");
          final int _cursorIndexOfSocketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "socketStatus");
          final int _cursorIndexOfLastLocTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLocTime");
          final int _cursorIndexOfIsCountrySide = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountrySide");
          // getCount sizes the list up front to the number of rows the query returned.
          final List<TrackLocation> _result = new ArrayList<TrackLocation>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each returned row once and
          // exits immediately on an empty cursor.
          while(_cursor.moveToNext()) {
            final TrackLocation _item;
            // A new TrackLocation is filled for each row, so the returned objects do not share
            // state with one another.
            _item = new TrackLocation();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final int _tmpSatelliteCount;
            _tmpSatelliteCount = _cursor.getInt(_cursorIndexOfSatelliteCount);
            _item.setSatelliteCount(_tmpSatelliteCount);
            final long _tmpGpsTime;
            _tmpGpsTime = _cursor.getLong(_cursorIndexOfGpsTime);
            _item.setGpsTime(_tmpGpsTime);
            final double _tmpAltitude;
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            _item.setAltitude(_tmpAltitude);
            // A NULL column becomes a null Float rather than 0, mirroring how the insert adapter
            // stores a missing azimuth; the accuracy and speed columns below follow the same rule.
            final Float _tmpAzimuth;
            if (_cursor.isNull(_cursorIndexOfAzimuth)) {
              _tmpAzimuth = null;
            } else {
              _tmpAzimuth = _cursor.getFloat(_cursorIndexOfAzimuth);
            }
            _item.setAzimuth(_tmpAzimuth);
            final Float _tmpAccuracy;
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _tmpAccuracy = null;
            } else {
              _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
            }
            _item.setAccuracy(_tmpAccuracy);
            final Float _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            }
            _item.setSpeed(_tmpSpeed);
            final long _tmpSystemTime;
            _tmpSystemTime = _cursor.getLong(_cursorIndexOfSystemTime);
            _item.setSystemTime(_tmpSystemTime);
            final int _tmpDriverStatus;
            _tmpDriverStatus = _cursor.getInt(_cursorIndexOfDriverStatus);
            _item.setDriverStatus(_tmpDriverStatus);
            final boolean _tmpSent;
            final int _tmp;
            // Any non-zero stored value reads back as true, so only 0 maps to false.
            _tmp = _cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmp != 0;
            _item.setSent(_tmpSent);
            final int _tmpWaitingStatus;
            _tmpWaitingStatus = _cursor.getInt(_cursorIndexOfWaitingStatus);
            _item.setWaitingStatus(_tmpWaitingStatus);
            final int _tmpSocketStatus;
            _tmpSocketStatus = _cursor.getInt(_cursorIndexOfSocketStatus);
            _item.setSocketStatus(_tmpSocketStatus);
            final long _tmpLastLocTime;
            _tmpLastLocTime = _cursor.getLong(_cursorIndexOfLastLocTime);
            _item.setLastLocTime(_tmpLastLocTime);
            final boolean _tmpIsCountrySide;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCountrySide);
            _tmpIsCountrySide = _tmp_1 != 0;
            _item.setCountrySide(_tmpIsCountrySide);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
          // One-shot queries release their pooled statement right after the single run, in the
          // same finally that closes the cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Fetches up to limit unsent rows whose driverStatus is positive, oldest gpsTime first, so
   * repeated calls that mark rows sent walk forward through the track in time order.
   */
  @Override
  public Object getNonSendOrderLocation(final int limit,
      Continuation<? super List<? extends TrackLocation>> $completion) {
    // These are exactly the unsent rows that deleteNonSentLocations leaves in place; ascending
    // order with limit 2 over gpsTime 10, 20, 30 gives 10 then 20.
    final String _sql = "SELECT * FROM tracking WHERE isSent = 0 AND driverStatus > 0 ORDER BY gpsTime ASC limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TrackLocation>>() {
      @Override
      public List<TrackLocation> call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.zenvinia.mytaxidriver.track.data.room.TrackDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfSatelliteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
          final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTime");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfAzimuth = CursorUtil.getColumnIndexOrThrow(_cursor, "azimuth");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTime");
          final int _cursorIndexOfDriverStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "driverStatus");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
          final int _cursorIndexOfWaitingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingStatus");
          final int _cursorIndexOfSocketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "socketStatus");
          final int _cursorIndexOfLastLocTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLocTime");
          final int _cursorIndexOfIsCountrySide = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountrySide");
          // The list is never null; with no matching rows it is empty.
          final List<TrackLocation> _result = new ArrayList<TrackLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrackLocation _item;
            _item = new TrackLocation();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final int _tmpSatelliteCount;
            _tmpSatelliteCount = _cursor.getInt(_cursorIndexOfSatelliteCount);
            _item.setSatelliteCount(_tmpSatelliteCount);
            final long _tmpGpsTime;
            _tmpGpsTime = _cursor.getLong(_cursorIndexOfGpsTime);
            _item.setGpsTime(_tmpGpsTime);
            final double _tmpAltitude;
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            _item.setAltitude(_tmpAltitude);
            final Float _tmpAzimuth;
            if (_cursor.isNull(_cursorIndexOfAzimuth)) {
              _tmpAzimuth = null;
            } else {
              _tmpAzimuth = _cursor.getFloat(_cursorIndexOfAzimuth);
            }
            _item.setAzimuth(_tmpAzimuth);
            final Float _tmpAccuracy;
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _tmpAccuracy = null;
            } else {
              _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
            }
            _item.setAccuracy(_tmpAccuracy);
            final Float _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            }
            _item.setSpeed(_tmpSpeed);
            final long _tmpSystemTime;
            _tmpSystemTime = _cursor.getLong(_cursorIndexOfSystemTime);
            _item.setSystemTime(_tmpSystemTime);
            final int _tmpDriverStatus;
            _tmpDriverStatus = _cursor.getInt(_cursorIndexOfDriverStatus);
            _item.setDriverStatus(_tmpDriverStatus);
            final boolean _tmpSent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmp != 0;
            _item.setSent(_tmpSent);
            final int _tmpWaitingStatus;
            _tmpWaitingStatus = _cursor.getInt(_cursorIndexOfWaitingStatus);
            _item.setWaitingStatus(_tmpWaitingStatus);
            final int _tmpSocketStatus;
            _tmpSocketStatus = _cursor.getInt(_cursorIndexOfSocketStatus);
            _item.setSocketStatus(_tmpSocketStatus);
            final long _tmpLastLocTime;
            _tmpLastLocTime = _cursor.getLong(_cursorIndexOfLastLocTime);
            _item.setLastLocTime(_tmpLastLocTime);
            final boolean _tmpIsCountrySide;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCountrySide);
            _tmpIsCountrySide = _tmp_1 != 0;
            _item.setCountrySide(_tmpIsCountrySide);
            // Rows are added in cursor order, so the list keeps the ascending gpsTime order from
            // the SQL.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns a list holding at most one row: among rows with systemTime at or after startTime, the
   * one with the smallest gpsTime.
   */
  @Override
  public Object getLocations(final long startTime,
      Continuation<? super List<? extends TrackLocation>> $completion) {
    // The filter is on systemTime but the order is on gpsTime; with rows (systemTime 100, gpsTime
    // 5), (200, 9), (300, 7) and startTime 150, the result holds the row with gpsTime 7.
    final String _sql = "SELECT * FROM tracking WHERE systemTime >= ? ORDER BY gpsTime ASC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // startTime is the single bound argument; a startTime above every stored systemTime yields an
    // empty list.
    _statement.bindLong(_argIndex, startTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TrackLocation>>() {
      @Override
      public List<TrackLocation> call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.zenvinia.mytaxidriver.track.data.room.TrackDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfSatelliteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
          final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTime");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfAzimuth = CursorUtil.getColumnIndexOrThrow(_cursor, "azimuth");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTime");
          final int _cursorIndexOfDriverStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "driverStatus");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
          final int _cursorIndexOfWaitingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingStatus");
          final int _cursorIndexOfSocketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "socketStatus");
          final int _cursorIndexOfLastLocTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLocTime");
          final int _cursorIndexOfIsCountrySide = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountrySide");
          // Because of LIMIT 1 this list is created with capacity 0 or 1.
          final List<TrackLocation> _result = new ArrayList<TrackLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrackLocation _item;
            _item = new TrackLocation();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final int _tmpSatelliteCount;
            _tmpSatelliteCount = _cursor.getInt(_cursorIndexOfSatelliteCount);
            _item.setSatelliteCount(_tmpSatelliteCount);
            final long _tmpGpsTime;
            _tmpGpsTime = _cursor.getLong(_cursorIndexOfGpsTime);
            _item.setGpsTime(_tmpGpsTime);
            final double _tmpAltitude;
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            _item.setAltitude(_tmpAltitude);
            final Float _tmpAzimuth;
            if (_cursor.isNull(_cursorIndexOfAzimuth)) {
              _tmpAzimuth = null;
            } else {
              _tmpAzimuth = _cursor.getFloat(_cursorIndexOfAzimuth);
            }
            _item.setAzimuth(_tmpAzimuth);
            final Float _tmpAccuracy;
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _tmpAccuracy = null;
            } else {
              _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
            }
            _item.setAccuracy(_tmpAccuracy);
            final Float _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            }
            _item.setSpeed(_tmpSpeed);
            final long _tmpSystemTime;
            _tmpSystemTime = _cursor.getLong(_cursorIndexOfSystemTime);
            _item.setSystemTime(_tmpSystemTime);
            final int _tmpDriverStatus;
            _tmpDriverStatus = _cursor.getInt(_cursorIndexOfDriverStatus);
            _item.setDriverStatus(_tmpDriverStatus);
            final boolean _tmpSent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmp != 0;
            _item.setSent(_tmpSent);
            final int _tmpWaitingStatus;
            _tmpWaitingStatus = _cursor.getInt(_cursorIndexOfWaitingStatus);
            _item.setWaitingStatus(_tmpWaitingStatus);
            final int _tmpSocketStatus;
            _tmpSocketStatus = _cursor.getInt(_cursorIndexOfSocketStatus);
            _item.setSocketStatus(_tmpSocketStatus);
            final long _tmpLastLocTime;
            _tmpLastLocTime = _cursor.getLong(_cursorIndexOfLastLocTime);
            _item.setLastLocTime(_tmpLastLocTime);
            final boolean _tmpIsCountrySide;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCountrySide);
            _tmpIsCountrySide = _tmp_1 != 0;
            _item.setCountrySide(_tmpIsCountrySide);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns every row whose systemTime lies in the closed range from startTime to endTime, ordered
   * by gpsTime ascending, with no limit on the count.
   */
  @Override
  public Object getLocations(final long startTime, final long endTime,
      Continuation<? super List<? extends TrackLocation>> $completion) {
    // Both bounds are inclusive, so a row with systemTime exactly equal to either end is included;
    // startTime greater than endTime yields an empty list.
    final String _sql = "SELECT * FROM tracking WHERE systemTime >= ? AND systemTime <= ? ORDER BY gpsTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    // The second placeholder takes endTime; the argument count of 2 given to acquire must match
    // the number of question marks.
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TrackLocation>>() {
      @Override
      public List<TrackLocation> call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.zenvinia.mytaxidriver.track.data.room.TrackDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfSatelliteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
          final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTime");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfAzimuth = CursorUtil.getColumnIndexOrThrow(_cursor, "azimuth");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTime");
          final int _cursorIndexOfDriverStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "driverStatus");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
          final int _cursorIndexOfWaitingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingStatus");
          final int _cursorIndexOfSocketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "socketStatus");
          final int _cursorIndexOfLastLocTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLocTime");
          final int _cursorIndexOfIsCountrySide = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountrySide");
          // The whole matching range is loaded into memory at once, so the list grows with the
          // width of the time window.
          final List<TrackLocation> _result = new ArrayList<TrackLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrackLocation _item;
            _item = new TrackLocation();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final int _tmpSatelliteCount;
            _tmpSatelliteCount = _cursor.getInt(_cursorIndexOfSatelliteCount);
            _item.setSatelliteCount(_tmpSatelliteCount);
            final long _tmpGpsTime;
            _tmpGpsTime = _cursor.getLong(_cursorIndexOfGpsTime);
            _item.setGpsTime(_tmpGpsTime);
            final double _tmpAltitude;
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            _item.setAltitude(_tmpAltitude);
            final Float _tmpAzimuth;
            if (_cursor.isNull(_cursorIndexOfAzimuth)) {
              _tmpAzimuth = null;
            } else {
              _tmpAzimuth = _cursor.getFloat(_cursorIndexOfAzimuth);
            }
            _item.setAzimuth(_tmpAzimuth);
            final Float _tmpAccuracy;
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _tmpAccuracy = null;
            } else {
              _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
            }
            _item.setAccuracy(_tmpAccuracy);
            final Float _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            }
            _item.setSpeed(_tmpSpeed);
            final long _tmpSystemTime;
            _tmpSystemTime = _cursor.getLong(_cursorIndexOfSystemTime);
            _item.setSystemTime(_tmpSystemTime);
            final int _tmpDriverStatus;
            _tmpDriverStatus = _cursor.getInt(_cursorIndexOfDriverStatus);
            _item.setDriverStatus(_tmpDriverStatus);
            final boolean _tmpSent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmp != 0;
            _item.setSent(_tmpSent);
            final int _tmpWaitingStatus;
            _tmpWaitingStatus = _cursor.getInt(_cursorIndexOfWaitingStatus);
            _item.setWaitingStatus(_tmpWaitingStatus);
            final int _tmpSocketStatus;
            _tmpSocketStatus = _cursor.getInt(_cursorIndexOfSocketStatus);
            _item.setSocketStatus(_tmpSocketStatus);
            final long _tmpLastLocTime;
            _tmpLastLocTime = _cursor.getLong(_cursorIndexOfLastLocTime);
            _item.setLastLocTime(_tmpLastLocTime);
            final boolean _tmpIsCountrySide;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCountrySide);
            _tmpIsCountrySide = _tmp_1 != 0;
            _item.setCountrySide(_tmpIsCountrySide);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow that emits the row with the largest gpsTime, or null when the table is empty,
   * and emits again whenever the tracking table changes.
   */
  @Override
  public Flow<TrackLocation> getCurrentLocationFlow() {
    // Ordering by gpsTime, not id, means a point inserted later but stamped with an earlier GPS
    // time does not become current.
    final String _sql = "SELECT * FROM tracking ORDER BY gpsTime DESC LIMIT  1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow re-runs the callable for each invalidation of the tracking table while the Flow
    // is being collected; false means no transaction wraps the query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tracking"}, new Callable<TrackLocation>() {
      @Override
      public TrackLocation call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.zenvinia.mytaxidriver.track.data.room.TrackDao") : null;
        // No cancellation signal is passed here, unlike the suspending reads, so a running query
        // is not interrupted by cancelling the collector.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfSatelliteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
          final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTime");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfAzimuth = CursorUtil.getColumnIndexOrThrow(_cursor, "azimuth");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTime");
          final int _cursorIndexOfDriverStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "driverStatus");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
          final int _cursorIndexOfWaitingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingStatus");
          final int _cursorIndexOfSocketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "socketStatus");
          final int _cursorIndexOfLastLocTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLocTime");
          final int _cursorIndexOfIsCountrySide = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountrySide");
          final TrackLocation _result;
          // An empty table leaves the cursor with no first row, and the Flow then emits null
          // instead of throwing.
          if (_cursor.moveToFirst()) {
            _result = new TrackLocation();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _result.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result.setLongitude(_tmpLongitude);
            final int _tmpSatelliteCount;
            _tmpSatelliteCount = _cursor.getInt(_cursorIndexOfSatelliteCount);
            _result.setSatelliteCount(_tmpSatelliteCount);
            final long _tmpGpsTime;
            _tmpGpsTime = _cursor.getLong(_cursorIndexOfGpsTime);
            _result.setGpsTime(_tmpGpsTime);
            final double _tmpAltitude;
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            _result.setAltitude(_tmpAltitude);
            final Float _tmpAzimuth;
            if (_cursor.isNull(_cursorIndexOfAzimuth)) {
              _tmpAzimuth = null;
            } else {
              _tmpAzimuth = _cursor.getFloat(_cursorIndexOfAzimuth);
            }
            _result.setAzimuth(_tmpAzimuth);
            final Float _tmpAccuracy;
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _tmpAccuracy = null;
            } else {
              _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
            }
            _result.setAccuracy(_tmpAccuracy);
            final Float _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            }
            _result.setSpeed(_tmpSpeed);
            final long _tmpSystemTime;
            _tmpSystemTime = _cursor.getLong(_cursorIndexOfSystemTime);
            _result.setSystemTime(_tmpSystemTime);
            final int _tmpDriverStatus;
            _tmpDriverStatus = _cursor.getInt(_cursorIndexOfDriverStatus);
            _result.setDriverStatus(_tmpDriverStatus);
            final boolean _tmpSent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmp != 0;
            _result.setSent(_tmpSent);
            final int _tmpWaitingStatus;
            _tmpWaitingStatus = _cursor.getInt(_cursorIndexOfWaitingStatus);
            _result.setWaitingStatus(_tmpWaitingStatus);
            final int _tmpSocketStatus;
            _tmpSocketStatus = _cursor.getInt(_cursorIndexOfSocketStatus);
            _result.setSocketStatus(_tmpSocketStatus);
            final long _tmpLastLocTime;
            _tmpLastLocTime = _cursor.getLong(_cursorIndexOfLastLocTime);
            _result.setLastLocTime(_tmpLastLocTime);
            final boolean _tmpIsCountrySide;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCountrySide);
            _tmpIsCountrySide = _tmp_1 != 0;
            _result.setCountrySide(_tmpIsCountrySide);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object stays alive for the next emission.
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }

      // Released only when the callable object is garbage-collected, since the Flow may run it
      // repeatedly before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot version of getCurrentLocationFlow: suspends and resumes with the row having the
   * largest gpsTime, or null if the table is empty.
   */
  @Override
  public Object getCurrentLocation(Continuation<? super TrackLocation> $completion) {
    final String _sql = "SELECT * FROM tracking ORDER BY gpsTime DESC LIMIT  1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as a cancellable read; cancelling the coroutine triggers the signal passed to the
    // query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TrackLocation>() {
      @Override
      public TrackLocation call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.zenvinia.mytaxidriver.track.data.room.TrackDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfSatelliteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
          final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTime");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfAzimuth = CursorUtil.getColumnIndexOrThrow(_cursor, "azimuth");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTime");
          final int _cursorIndexOfDriverStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "driverStatus");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
          final int _cursorIndexOfWaitingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingStatus");
          final int _cursorIndexOfSocketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "socketStatus");
          final int _cursorIndexOfLastLocTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLocTime");
          final int _cursorIndexOfIsCountrySide = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountrySide");
          final TrackLocation _result;
          // At most one row can come back because of LIMIT 1, so only the first row is read.
          if (_cursor.moveToFirst()) {
            _result = new TrackLocation();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _result.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result.setLongitude(_tmpLongitude);
            final int _tmpSatelliteCount;
            _tmpSatelliteCount = _cursor.getInt(_cursorIndexOfSatelliteCount);
            _result.setSatelliteCount(_tmpSatelliteCount);
            final long _tmpGpsTime;
            _tmpGpsTime = _cursor.getLong(_cursorIndexOfGpsTime);
            _result.setGpsTime(_tmpGpsTime);
            final double _tmpAltitude;
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            _result.setAltitude(_tmpAltitude);
            final Float _tmpAzimuth;
            if (_cursor.isNull(_cursorIndexOfAzimuth)) {
              _tmpAzimuth = null;
            } else {
              _tmpAzimuth = _cursor.getFloat(_cursorIndexOfAzimuth);
            }
            _result.setAzimuth(_tmpAzimuth);
            final Float _tmpAccuracy;
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _tmpAccuracy = null;
            } else {
              _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
            }
            _result.setAccuracy(_tmpAccuracy);
            final Float _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            }
            _result.setSpeed(_tmpSpeed);
            final long _tmpSystemTime;
            _tmpSystemTime = _cursor.getLong(_cursorIndexOfSystemTime);
            _result.setSystemTime(_tmpSystemTime);
            final int _tmpDriverStatus;
            _tmpDriverStatus = _cursor.getInt(_cursorIndexOfDriverStatus);
            _result.setDriverStatus(_tmpDriverStatus);
            final boolean _tmpSent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmp != 0;
            _result.setSent(_tmpSent);
            final int _tmpWaitingStatus;
            _tmpWaitingStatus = _cursor.getInt(_cursorIndexOfWaitingStatus);
            _result.setWaitingStatus(_tmpWaitingStatus);
            final int _tmpSocketStatus;
            _tmpSocketStatus = _cursor.getInt(_cursorIndexOfSocketStatus);
            _result.setSocketStatus(_tmpSocketStatus);
            final long _tmpLastLocTime;
            _tmpLastLocTime = _cursor.getLong(_cursorIndexOfLastLocTime);
            _result.setLastLocTime(_tmpLastLocTime);
            final boolean _tmpIsCountrySide;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCountrySide);
            _tmpIsCountrySide = _tmp_1 != 0;
            _result.setCountrySide(_tmpIsCountrySide);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
          // The pooled query is released after this single execution, unlike the Flow variant
          // which keeps it.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow emitting the row with the second-largest gpsTime, or null when fewer than two
   * rows exist, refreshed on each change to tracking.
   */
  @Override
  public Flow<TrackLocation> getPreviousLocationFlow() {
    // OFFSET 1 skips the newest row and the cursor's first remaining row is the one read; with
    // gpsTime 300, 200 and 100 stored, the rows returned are 200 and 100 and the Flow emits the
    // row at 200.
    final String _sql = "SELECT * FROM tracking ORDER BY gpsTime DESC LIMIT 2 OFFSET 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tracking"}, new Callable<TrackLocation>() {
      @Override
      public TrackLocation call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.zenvinia.mytaxidriver.track.data.room.TrackDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfSatelliteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
          final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTime");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfAzimuth = CursorUtil.getColumnIndexOrThrow(_cursor, "azimuth");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTime");
          final int _cursorIndexOfDriverStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "driverStatus");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
          final int _cursorIndexOfWaitingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingStatus");
          final int _cursorIndexOfSocketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "socketStatus");
          final int _cursorIndexOfLastLocTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLocTime");
          final int _cursorIndexOfIsCountrySide = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountrySide");
          final TrackLocation _result;
          // Only the first row is mapped, so any second row the LIMIT allows is ignored.
          if (_cursor.moveToFirst()) {
            _result = new TrackLocation();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _result.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result.setLongitude(_tmpLongitude);
            final int _tmpSatelliteCount;
            _tmpSatelliteCount = _cursor.getInt(_cursorIndexOfSatelliteCount);
            _result.setSatelliteCount(_tmpSatelliteCount);
            final long _tmpGpsTime;
            _tmpGpsTime = _cursor.getLong(_cursorIndexOfGpsTime);
            _result.setGpsTime(_tmpGpsTime);
            final double _tmpAltitude;
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            _result.setAltitude(_tmpAltitude);
            final Float _tmpAzimuth;
            if (_cursor.isNull(_cursorIndexOfAzimuth)) {
              _tmpAzimuth = null;
            } else {
              _tmpAzimuth = _cursor.getFloat(_cursorIndexOfAzimuth);
            }
            _result.setAzimuth(_tmpAzimuth);
            final Float _tmpAccuracy;
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _tmpAccuracy = null;
            } else {
              _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
            }
            _result.setAccuracy(_tmpAccuracy);
            final Float _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            }
            _result.setSpeed(_tmpSpeed);
            final long _tmpSystemTime;
            _tmpSystemTime = _cursor.getLong(_cursorIndexOfSystemTime);
            _result.setSystemTime(_tmpSystemTime);
            final int _tmpDriverStatus;
            _tmpDriverStatus = _cursor.getInt(_cursorIndexOfDriverStatus);
            _result.setDriverStatus(_tmpDriverStatus);
            final boolean _tmpSent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmp != 0;
            _result.setSent(_tmpSent);
            final int _tmpWaitingStatus;
            _tmpWaitingStatus = _cursor.getInt(_cursorIndexOfWaitingStatus);
            _result.setWaitingStatus(_tmpWaitingStatus);
            final int _tmpSocketStatus;
            _tmpSocketStatus = _cursor.getInt(_cursorIndexOfSocketStatus);
            _result.setSocketStatus(_tmpSocketStatus);
            final long _tmpLastLocTime;
            _tmpLastLocTime = _cursor.getLong(_cursorIndexOfLastLocTime);
            _result.setLastLocTime(_tmpLastLocTime);
            final boolean _tmpIsCountrySide;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCountrySide);
            _tmpIsCountrySide = _tmp_1 != 0;
            _result.setCountrySide(_tmpIsCountrySide);
          } else {
            _result = null;
          }
          // With zero or one row in the table the offset leaves nothing and null is emitted.
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspends and resumes with the row having the largest gpsTime among rows whose systemTime is at
   * or before endTime, or null if none qualify.
   */
  @Override
  public Object getLastLocation(final long endTime,
      Continuation<? super TrackLocation> $completion) {
    // The cut-off is on systemTime but the choice is by gpsTime; with rows (systemTime 100,
    // gpsTime 9) and (200, 4) and endTime 250, the row with gpsTime 9 is returned.
    final String _sql = "SELECT * FROM tracking WHERE systemTime <= ? ORDER BY gpsTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // endTime is bound as the only argument; an endTime below every stored systemTime gives null.
    _statement.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TrackLocation>() {
      @Override
      public TrackLocation call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.zenvinia.mytaxidriver.track.data.room.TrackDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfSatelliteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
          final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTime");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfAzimuth = CursorUtil.getColumnIndexOrThrow(_cursor, "azimuth");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTime");
          final int _cursorIndexOfDriverStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "driverStatus");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
          final int _cursorIndexOfWaitingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingStatus");
          final int _cursorIndexOfSocketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "socketStatus");
          final int _cursorIndexOfLastLocTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLocTime");
          final int _cursorIndexOfIsCountrySide = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountrySide");
          final TrackLocation _result;
          if (_cursor.moveToFirst()) {
            _result = new TrackLocation();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _result.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result.setLongitude(_tmpLongitude);
            final int _tmpSatelliteCount;
            _tmpSatelliteCount = _cursor.getInt(_cursorIndexOfSatelliteCount);
            _result.setSatelliteCount(_tmpSatelliteCount);
            final long _tmpGpsTime;
            _tmpGpsTime = _cursor.getLong(_cursorIndexOfGpsTime);
            _result.setGpsTime(_tmpGpsTime);
            final double _tmpAltitude;
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            _result.setAltitude(_tmpAltitude);
            final Float _tmpAzimuth;
            if (_cursor.isNull(_cursorIndexOfAzimuth)) {
              _tmpAzimuth = null;
            } else {
              _tmpAzimuth = _cursor.getFloat(_cursorIndexOfAzimuth);
            }
            _result.setAzimuth(_tmpAzimuth);
            final Float _tmpAccuracy;
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _tmpAccuracy = null;
            } else {
              _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
            }
            _result.setAccuracy(_tmpAccuracy);
            final Float _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            }
            _result.setSpeed(_tmpSpeed);
            final long _tmpSystemTime;
            _tmpSystemTime = _cursor.getLong(_cursorIndexOfSystemTime);
            _result.setSystemTime(_tmpSystemTime);
            final int _tmpDriverStatus;
            _tmpDriverStatus = _cursor.getInt(_cursorIndexOfDriverStatus);
            _result.setDriverStatus(_tmpDriverStatus);
            final boolean _tmpSent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmp != 0;
            _result.setSent(_tmpSent);
            final int _tmpWaitingStatus;
            _tmpWaitingStatus = _cursor.getInt(_cursorIndexOfWaitingStatus);
            _result.setWaitingStatus(_tmpWaitingStatus);
            final int _tmpSocketStatus;
            _tmpSocketStatus = _cursor.getInt(_cursorIndexOfSocketStatus);
            _result.setSocketStatus(_tmpSocketStatus);
            final long _tmpLastLocTime;
            _tmpLastLocTime = _cursor.getLong(_cursorIndexOfLastLocTime);
            _result.setLastLocTime(_tmpLastLocTime);
            final boolean _tmpIsCountrySide;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCountrySide);
            _tmpIsCountrySide = _tmp_1 != 0;
            _result.setCountrySide(_tmpIsCountrySide);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow that emits the row with the highest id, or null on an empty table, re-emitting
   * whenever tracking changes.
   */
  @Override
  public Flow<TrackLocation> getLatestLocationFlow() {
    // Orders by id rather than gpsTime, so this follows the most recently stored row by key even
    // if its GPS time is older; SQLite matches the ID identifier to the id column regardless of
    // case.
    final String _sql = "SELECT * FROM tracking ORDER BY ID DESC LIMIT  1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tracking"}, new Callable<TrackLocation>() {
      @Override
      public TrackLocation call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.zenvinia.mytaxidriver.track.data.room.TrackDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfSatelliteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
          final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTime");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfAzimuth = CursorUtil.getColumnIndexOrThrow(_cursor, "azimuth");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTime");
          final int _cursorIndexOfDriverStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "driverStatus");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
          final int _cursorIndexOfWaitingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingStatus");
          final int _cursorIndexOfSocketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "socketStatus");
          final int _cursorIndexOfLastLocTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLocTime");
          final int _cursorIndexOfIsCountrySide = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountrySide");
          final TrackLocation _result;
          // When the table is empty the Flow emits null rather than skipping the emission.
          if (_cursor.moveToFirst()) {
            _result = new TrackLocation();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _result.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result.setLongitude(_tmpLongitude);
            final int _tmpSatelliteCount;
            _tmpSatelliteCount = _cursor.getInt(_cursorIndexOfSatelliteCount);
            _result.setSatelliteCount(_tmpSatelliteCount);
            final long _tmpGpsTime;
            _tmpGpsTime = _cursor.getLong(_cursorIndexOfGpsTime);
            _result.setGpsTime(_tmpGpsTime);
            final double _tmpAltitude;
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            _result.setAltitude(_tmpAltitude);
            final Float _tmpAzimuth;
            if (_cursor.isNull(_cursorIndexOfAzimuth)) {
              _tmpAzimuth = null;
            } else {
              _tmpAzimuth = _cursor.getFloat(_cursorIndexOfAzimuth);
            }
            _result.setAzimuth(_tmpAzimuth);
            final Float _tmpAccuracy;
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _tmpAccuracy = null;
            } else {
              _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
            }
            _result.setAccuracy(_tmpAccuracy);
            final Float _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            }
            _result.setSpeed(_tmpSpeed);
            final long _tmpSystemTime;
            _tmpSystemTime = _cursor.getLong(_cursorIndexOfSystemTime);
            _result.setSystemTime(_tmpSystemTime);
            final int _tmpDriverStatus;
            _tmpDriverStatus = _cursor.getInt(_cursorIndexOfDriverStatus);
            _result.setDriverStatus(_tmpDriverStatus);
            final boolean _tmpSent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmp != 0;
            _result.setSent(_tmpSent);
            final int _tmpWaitingStatus;
            _tmpWaitingStatus = _cursor.getInt(_cursorIndexOfWaitingStatus);
            _result.setWaitingStatus(_tmpWaitingStatus);
            final int _tmpSocketStatus;
            _tmpSocketStatus = _cursor.getInt(_cursorIndexOfSocketStatus);
            _result.setSocketStatus(_tmpSocketStatus);
            final long _tmpLastLocTime;
            _tmpLastLocTime = _cursor.getLong(_cursorIndexOfLastLocTime);
            _result.setLastLocTime(_tmpLastLocTime);
            final boolean _tmpIsCountrySide;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCountrySide);
            _tmpIsCountrySide = _tmp_1 != 0;
            _result.setCountrySide(_tmpIsCountrySide);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Gives the pooled query back only once the callable is collected by the garbage
        // collector.
        _statement.release();
      }
    });
  }

  /**
   * Sets isSent to 1 on every row whose id appears in items, in one transaction, so those rows
   * drop out of the unsent queries and become targets of deleteSentLocations.
   */
  @Override
  public Object updateProcessingStatus(final List<Long> items,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.zenvinia.mytaxidriver.track.data.room.TrackDao") : null;
        // The SQL text depends on the number of ids, so it is built and compiled on each call
        // instead of using a shared statement.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE tracking SET isSent=1 WHERE id in (");
        final int _inputSize = (items.size());
        // One placeholder is appended per element; for items [5, 9, 12] the SQL becomes UPDATE
        // tracking SET isSent=1 WHERE id in (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiling happens on the executor thread inside the callable, after the text is complete
        // and before any binding.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Values are bound at positions 1, 2, 3 and so on in list order; a null element cannot be
        // bound because unboxing it throws NullPointerException. Duplicate ids only repeat a
        // placeholder and update the row once.
        for (Long _item : items) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        // Binding is finished before the transaction begins, so only the execution itself runs
        // inside it.
        __db.beginTransaction();
        try {
          // Ids not present in the table are ignored; the number of updated rows is not returned
          // to the caller.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_span != null) {
            _sentry_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because every column maps directly onto a primitive, a boxed number or a
   * boolean stored as an integer, so no type converter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
