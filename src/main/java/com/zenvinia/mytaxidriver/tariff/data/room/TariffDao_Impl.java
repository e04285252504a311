/*
 * Keeps rows of the tariff table in SQLite through Room, turning each row into a Tariff and back
 * across thirteen columns. The constructor builds the write helpers once: insert, delete and
 * update adapters plus two shared update statements. Reads build a pooled query on each call, walk
 * a cursor and fill a Tariff from columns found by name. Methods that return Object take a Kotlin
 * continuation and run on Room's coroutine executors, while the void and List methods block the
 * calling thread. Each database method runs its work inside a Sentry child span when a parent span
 * is active, and each write runs in its own transaction.
 */
package com.zenvinia.mytaxidriver.tariff.data.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvinia.mytaxidriver.tariff.data.room.entity.Tariff;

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
 * Implements TariffDao on top of one RoomDatabase. All statement helpers are final fields set in
 * the constructor and reused by every call. Suspending methods hand a Callable to CoroutinesRoom,
 * which runs it off the caller's coroutine and resumes the continuation with the Callable's
 * result. Blocking methods do the same work on the current thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TariffDao_Impl implements TariffDao {
  // Database that every adapter, shared statement and query in this class runs against, and whose
  // transactions wrap each write.
  private final RoomDatabase __db;

  // Insertion helper used by both insert overloads and by insertAll. It binds all thirteen columns
  // of a Tariff in the order listed in its INSERT statement.
  private final EntityInsertionAdapter<Tariff> __insertionAdapterOfTariff;

  // Deletion helper that matches rows by id alone, so the other fields of the Tariff passed in do
  // not affect which row is removed.
  private final EntityDeletionOrUpdateAdapter<Tariff> __deletionAdapterOfTariff;

  // Update helper that rewrites every column of the row whose id equals the entity's id. The
  // single and list forms of update and updateTariff all use it.
  private final EntityDeletionOrUpdateAdapter<Tariff> __updateAdapterOfTariff;

  // Reusable statement that sets surgePrice for one id. Its two placeholders must be bound on
  // every use, in the order price first and id second.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTariffSurgePrice;

  // Reusable statement with no placeholders that resets every positive surge price to zero.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTariffSurgePriceNullify;

  // Builds each adapter and shared statement against the given database. Each helper gets its SQL
  // from createQuery and fills placeholders through bind, so the column order in a query and the
  // bind indexes must stay in step.
  public TariffDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTariff = new EntityInsertionAdapter<Tariff>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on a unique or primary key
        // makes SQLite delete the old row and write the new one. Inserting a Tariff whose key
        // already exists therefore overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `tariff` (`id`,`name`,`alias`,`isControlled`,`isEnabled`,`minimalCost`,`includedKilometers`,`includedSeconds`,`includedWaitingCost`,`sumPerKmCity`,`sumPerKmCountry`,`surgePrice`,`isMain`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Tariff value) {
        // Bind index n fills the n-th placeholder, so the indexes follow the column list above,
        // from id at 1 to isMain at 13. Adding a column means adding it both to the SQL and here
        // at the matching index.
        stmt.bindLong(1, value.getId());
        // Name and alias are bound with bindString, so they are stored as text.
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getAlias());
        // isControlled and isEnabled are bound straight from their getters as integers. The reads
        // below fetch them back with getInt, and the queries test them against 1 or 0.
        stmt.bindLong(4, value.isControlled());
        stmt.bindLong(5, value.isEnabled());
        stmt.bindLong(6, value.getMinimalCost());
        stmt.bindLong(7, value.getIncludedKilometers());
        stmt.bindLong(8, value.getIncludedSeconds());
        stmt.bindLong(9, value.getIncludedWaitingCost());
        stmt.bindLong(10, value.getSumPerKmCity());
        stmt.bindLong(11, value.getSumPerKmCountry());
        stmt.bindLong(12, value.getSurgePrice());
        final int _tmp;
        // isMain is a boolean on Tariff and SQLite has no boolean type, so true is stored as 1 and
        // false as 0. The read paths turn any non-zero value back into true.
        _tmp = value.isMain() ? 1 : 0;
        stmt.bindLong(13, _tmp);
      }
    };
    this.__deletionAdapterOfTariff = new EntityDeletionOrUpdateAdapter<Tariff>(__db) {
      @Override
      protected String createQuery() {
        // Only the id placeholder is filled. If no row has that id, nothing is deleted and no
        // error is raised.
        return "DELETE FROM `tariff` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Tariff value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTariff = new EntityDeletionOrUpdateAdapter<Tariff>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure cancel this statement and throw, so the enclosing
        // transaction ends without being marked successful and rolls back. The fourteenth
        // placeholder is the WHERE id.
        return "UPDATE OR ABORT `tariff` SET `id` = ?,`name` = ?,`alias` = ?,`isControlled` = ?,`isEnabled` = ?,`minimalCost` = ?,`includedKilometers` = ?,`includedSeconds` = ?,`includedWaitingCost` = ?,`sumPerKmCity` = ?,`sumPerKmCountry` = ?,`surgePrice` = ?,`isMain` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Tariff value) {
        // Indexes 1 to 13 set the new column values in the same order as the insert adapter.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getAlias());
        stmt.bindLong(4, value.isControlled());
        stmt.bindLong(5, value.isEnabled());
        stmt.bindLong(6, value.getMinimalCost());
        stmt.bindLong(7, value.getIncludedKilometers());
        stmt.bindLong(8, value.getIncludedSeconds());
        stmt.bindLong(9, value.getIncludedWaitingCost());
        stmt.bindLong(10, value.getSumPerKmCity());
        stmt.bindLong(11, value.getSumPerKmCountry());
        stmt.bindLong(12, value.getSurgePrice());
        final int _tmp;
        _tmp = value.isMain() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        // The id is bound twice: at 1 as the new id value and at 14 to find the row. Because both
        // come from the same getter, the id itself never changes through this adapter. An entity
        // whose id matches no row updates zero rows without error.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfUpdateTariffSurgePrice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new surgePrice and placeholder 2 is the row id. The method below
        // binds them in that order.
        final String _query = "UPDATE tariff SET surgePrice=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTariffSurgePriceNullify = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows with a positive surgePrice are touched. For example, rows holding 0, 120 and
        // -5 end up holding 0, 0 and -5.
        final String _query = "UPDATE tariff SET surgePrice=0 WHERE surgePrice > 0";
        return _query;
      }
    };
  }

  // Suspends until one Tariff is written with INSERT OR REPLACE. Passing true to
  // CoroutinesRoom.execute runs the Callable inside Room's transaction handling rather than on the
  // plain query path.
  @Override
  public Object insert(final Tariff obj, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentry_tracingSpan;
        // Sentry.getSpan returns the span active for the current scope, if any. A child span is
        // opened only when one exists, so without a running trace the method skips tracing and
        // every span call below is guarded by a null check.
        ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          // The child span carries the operation "db.sql.room" and the DAO interface name as its
          // description, which groups these database calls in traces.
          _sentry_tracingSpan = _parentSpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.tariff.data.room.TariffDao");
        } else {
          _sentry_tracingSpan = null;
        }
        // The write happens between beginTransaction and endTransaction. If the insert throws,
        // setTransactionSuccessful is never reached and endTransaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTariff.insert(obj);
          // Marks the transaction to commit when it ends. The span is marked OK only after this
          // point, so a failed insert leaves the span without an OK status.
          __db.setTransactionSuccessful();
          if (_sentry_tracingSpan != null) {
            _sentry_tracingSpan.setStatus(SpanStatus.OK);
          }
          // The Kotlin suspend function returns Unit, so the Callable returns the Unit singleton
          // for the continuation to resume with.
          return Unit.INSTANCE;
        } finally {
          // endTransaction sits in finally so the transaction is closed even when the insert
          // throws, and the span is finished on both the success and the failure path.
          __db.endTransaction();
          if (_sentry_tracingSpan != null) {
            _sentry_tracingSpan.finish();
          }
        }
      }
    }, $completion);
  }

  // Suspends until every Tariff in the array is written. All rows share one transaction, so a
  // failure on any element rolls back the ones already inserted in this call. An empty array
  // commits an empty transaction.
  @Override
  public Object insert(final Tariff[] obj, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentry_tracingSpan;
        ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          _sentry_tracingSpan = _parentSpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.tariff.data.room.TariffDao");
        } else {
          _sentry_tracingSpan = null;
        }
        __db.beginTransaction();
        try {
          // Inserts the elements one after another with the same prepared INSERT OR REPLACE. If
          // the array holds two entries with the same key, the later one replaces the earlier one.
          __insertionAdapterOfTariff.insert(obj);
          __db.setTransactionSuccessful();
          if (_sentry_tracingSpan != null) {
            _sentry_tracingSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_tracingSpan != null) {
            _sentry_tracingSpan.finish();
          }
        }
      }
    }, $completion);
  }

  // Blocking form of the bulk insert. It runs on the calling thread and returns only when the
  // whole list is committed or the transaction has rolled back.
  @Override
  public void insertAll(final List<Tariff> tariffList) {
    ISpan _sentry_tracingSpan;
    ISpan _parentSpan = Sentry.getSpan();
    if (_parentSpan != null) {
      _sentry_tracingSpan = _parentSpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.tariff.data.room.TariffDao");
    } else {
      _sentry_tracingSpan = null;
    }
    // Throws if the current thread is in the middle of a transaction started from a coroutine.
    // Calling this blocking method there could conflict with that transaction, so the check fails
    // fast instead.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes every list element inside the one transaction opened above, giving all-or-nothing
      // behaviour for the list.
      __insertionAdapterOfTariff.insert(tariffList);
      __db.setTransactionSuccessful();
      if (_sentry_tracingSpan != null) {
        _sentry_tracingSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentry_tracingSpan != null) {
        _sentry_tracingSpan.finish();
      }
    }
  }

  // Suspends until the row whose id matches obj is deleted. A Tariff with no matching row changes
  // nothing.
  @Override
  public Object delete(final Tariff obj, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentry_tracingSpan;
        ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          _sentry_tracingSpan = _parentSpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.tariff.data.room.TariffDao");
        } else {
          _sentry_tracingSpan = null;
        }
        __db.beginTransaction();
        try {
          // handle binds the entity through the deletion adapter and runs the DELETE. The
          // affected-row count it returns is not passed on.
          __deletionAdapterOfTariff.handle(obj);
          __db.setTransactionSuccessful();
          if (_sentry_tracingSpan != null) {
            _sentry_tracingSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_tracingSpan != null) {
            _sentry_tracingSpan.finish();
          }
        }
      }
    }, $completion);
  }

  // Suspends until the row with obj's id is rewritten with all of obj's current values.
  @Override
  public Object update(final Tariff obj, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentry_tracingSpan;
        ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          _sentry_tracingSpan = _parentSpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.tariff.data.room.TariffDao");
        } else {
          _sentry_tracingSpan = null;
        }
        __db.beginTransaction();
        try {
          // Runs the UPDATE OR ABORT for this single entity. If no row has that id, nothing
          // changes and no error is raised.
          __updateAdapterOfTariff.handle(obj);
          __db.setTransactionSuccessful();
          if (_sentry_tracingSpan != null) {
            _sentry_tracingSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_tracingSpan != null) {
            _sentry_tracingSpan.finish();
          }
        }
      }
    }, $completion);
  }

  // Blocking form of the single-entity update, run on the calling thread after the same check
  // against an active suspending transaction.
  @Override
  public void updateTariff(final Tariff tariff) {
    ISpan _sentry_tracingSpan;
    ISpan _parentSpan = Sentry.getSpan();
    if (_parentSpan != null) {
      _sentry_tracingSpan = _parentSpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.tariff.data.room.TariffDao");
    } else {
      _sentry_tracingSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTariff.handle(tariff);
      __db.setTransactionSuccessful();
      if (_sentry_tracingSpan != null) {
        _sentry_tracingSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentry_tracingSpan != null) {
        _sentry_tracingSpan.finish();
      }
    }
  }

  // Blocking bulk update. Every element is applied inside one transaction, so an abort on any
  // element rolls back the updates already made in this call.
  @Override
  public void updateTariff(final List<Tariff> tariffList) {
    ISpan _sentry_tracingSpan;
    ISpan _parentSpan = Sentry.getSpan();
    if (_parentSpan != null) {
      _sentry_tracingSpan = _parentSpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.tariff.data.room.TariffDao");
    } else {
      _sentry_tracingSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update statement once per element in list order. If two elements
      // share an id, the later one's values are the ones left in the row.
      __updateAdapterOfTariff.handleMultiple(tariffList);
      __db.setTransactionSuccessful();
      if (_sentry_tracingSpan != null) {
        _sentry_tracingSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentry_tracingSpan != null) {
        _sentry_tracingSpan.finish();
      }
    }
  }

  // Blocking update of one row's surge price that uses the shared statement rather than the
  // full-entity adapter, so only surgePrice changes. For example, id 7 and surgePrice 150 run
  // UPDATE tariff SET surgePrice=150 WHERE id = 7.
  @Override
  public void updateTariffSurgePrice(final long id, final long surgePrice) {
    ISpan _sentry_tracingSpan;
    ISpan _parentSpan = Sentry.getSpan();
    if (_parentSpan != null) {
      _sentry_tracingSpan = _parentSpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.tariff.data.room.TariffDao");
    } else {
      _sentry_tracingSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and release below must return it. Values
    // bound here stay on the statement, which is why both placeholders are bound on each call
    // before it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTariffSurgePrice.acquire();
    int _argIndex = 1;
    // The price goes to placeholder 1 and the id to placeholder 2. Swapping them would write the
    // id into surgePrice and look up the row by the price.
    _stmt.bindLong(_argIndex, surgePrice);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete runs the UPDATE and returns how many rows changed. An id that
        // matches no row yields 0, and the method still completes normally.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tracingSpan != null) {
          _sentry_tracingSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentry_tracingSpan != null) {
          _sentry_tracingSpan.finish();
        }
      }
    } finally {
      // Runs in the outer finally so the shared statement is returned even when the transaction or
      // the update throws. A leaked statement would force later calls to build a new one.
      __preparedStmtOfUpdateTariffSurgePrice.release(_stmt);
    }
  }

  // Suspends until every positive surgePrice is set to 0, inside one transaction. Afterwards
  // getAllBySurgePrice finds no rows unless another write sets a price again.
  @Override
  public Object updateTariffSurgePriceNullify(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentry_tracingSpan;
        ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          _sentry_tracingSpan = _parentSpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.tariff.data.room.TariffDao");
        } else {
          _sentry_tracingSpan = null;
        }
        // The statement has no placeholders, so nothing is bound before it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTariffSurgePriceNullify.acquire();
        try {
          __db.beginTransaction();
          try {
            // All matching rows are reset by this one statement, and the number changed is not
            // returned.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_sentry_tracingSpan != null) {
              _sentry_tracingSpan.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
            if (_sentry_tracingSpan != null) {
              _sentry_tracingSpan.finish();
            }
          }
        } finally {
          // Returns the shared statement on both the success and the failure path.
          __preparedStmtOfUpdateTariffSurgePriceNullify.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspends and resumes with the Tariff whose id equals the argument, or with null when no row
  // matches.
  @Override
  public Object get(final long id, Continuation<? super Tariff> $completion) {
    final String _sql = "SELECT * FROM tariff WHERE id == ?";
    // RoomSQLiteQuery.acquire takes a query object from Room's pool, sized here for one argument.
    // It is bound now and released in the Callable's finally once the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The cancellation signal is passed to both execute and query, so cancelling the calling
    // coroutine can abort a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs this read without wrapping it in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Tariff>() {
      @Override
      public Tariff call() throws Exception {
        ISpan _sentry_tracingSpan;
        ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          _sentry_tracingSpan = _parentSpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.tariff.data.room.TariffDao");
        } else {
          _sentry_tracingSpan = null;
        }
        // The second argument is false, so the cursor is not copied into memory first. Each row is
        // read from the live cursor while it stays open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Columns are looked up by name instead of assumed positions, so the order of columns in
          // the table does not matter. A missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfIsControlled = CursorUtil.getColumnIndexOrThrow(_cursor, "isControlled");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfMinimalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "minimalCost");
          final int _cursorIndexOfIncludedKilometers = CursorUtil.getColumnIndexOrThrow(_cursor, "includedKilometers");
          final int _cursorIndexOfIncludedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "includedSeconds");
          final int _cursorIndexOfIncludedWaitingCost = CursorUtil.getColumnIndexOrThrow(_cursor, "includedWaitingCost");
          final int _cursorIndexOfSumPerKmCity = CursorUtil.getColumnIndexOrThrow(_cursor, "sumPerKmCity");
          final int _cursorIndexOfSumPerKmCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "sumPerKmCountry");
          final int _cursorIndexOfSurgePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "surgePrice");
          final int _cursorIndexOfIsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "isMain");
          final Tariff _result;
          // moveToFirst returns false on an empty result, which selects the null branch. With a
          // unique id at most one row can match, so only the first row is read.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            final int _tmpIsControlled;
            _tmpIsControlled = _cursor.getInt(_cursorIndexOfIsControlled);
            final int _tmpIsEnabled;
            _tmpIsEnabled = _cursor.getInt(_cursorIndexOfIsEnabled);
            final int _tmpMinimalCost;
            _tmpMinimalCost = _cursor.getInt(_cursorIndexOfMinimalCost);
            final int _tmpIncludedKilometers;
            _tmpIncludedKilometers = _cursor.getInt(_cursorIndexOfIncludedKilometers);
            final int _tmpIncludedSeconds;
            _tmpIncludedSeconds = _cursor.getInt(_cursorIndexOfIncludedSeconds);
            final int _tmpIncludedWaitingCost;
            _tmpIncludedWaitingCost = _cursor.getInt(_cursorIndexOfIncludedWaitingCost);
            final int _tmpSumPerKmCity;
            _tmpSumPerKmCity = _cursor.getInt(_cursorIndexOfSumPerKmCity);
            final int _tmpSumPerKmCountry;
            _tmpSumPerKmCountry = _cursor.getInt(_cursorIndexOfSumPerKmCountry);
            final int _tmpSurgePrice;
            _tmpSurgePrice = _cursor.getInt(_cursorIndexOfSurgePrice);
            final boolean _tmpIsMain;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMain);
            // Rebuilds the boolean from the stored integer: 0 reads as false and any other value,
            // such as 1, reads as true.
            _tmpIsMain = _tmp != 0;
            _result = new Tariff(_tmpId,_tmpName,_tmpAlias,_tmpIsControlled,_tmpIsEnabled,_tmpMinimalCost,_tmpIncludedKilometers,_tmpIncludedSeconds,_tmpIncludedWaitingCost,_tmpSumPerKmCity,_tmpSumPerKmCountry,_tmpSurgePrice,_tmpIsMain);
          } else {
            // A missing id resumes the caller with null rather than throwing, so callers must
            // handle an absent tariff.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed, the span finished and the pooled query returned whether mapping
          // succeeds or throws.
          _cursor.close();
          if (_sentry_tracingSpan != null) {
            _sentry_tracingSpan.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspends and resumes with every tariff whose surgePrice is above zero, in the order SQLite
  // returns them. With no such rows the result is an empty list, not null.
  @Override
  public Object getAllBySurgePrice(final Continuation<? super List<Tariff>> $completion) {
    // The query has no placeholders, so it is acquired with an argument count of zero.
    final String _sql = "SELECT * FROM tariff WHERE surgePrice > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Tariff>>() {
      @Override
      public List<Tariff> call() throws Exception {
        ISpan _sentry_tracingSpan;
        ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          _sentry_tracingSpan = _parentSpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.tariff.data.room.TariffDao");
        } else {
          _sentry_tracingSpan = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfIsControlled = CursorUtil.getColumnIndexOrThrow(_cursor, "isControlled");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfMinimalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "minimalCost");
          final int _cursorIndexOfIncludedKilometers = CursorUtil.getColumnIndexOrThrow(_cursor, "includedKilometers");
          final int _cursorIndexOfIncludedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "includedSeconds");
          final int _cursorIndexOfIncludedWaitingCost = CursorUtil.getColumnIndexOrThrow(_cursor, "includedWaitingCost");
          final int _cursorIndexOfSumPerKmCity = CursorUtil.getColumnIndexOrThrow(_cursor, "sumPerKmCity");
          final int _cursorIndexOfSumPerKmCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "sumPerKmCountry");
          final int _cursorIndexOfSurgePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "surgePrice");
          final int _cursorIndexOfIsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "isMain");
          // getCount sizes the list to the number of rows up front. For example, three matching
          // rows give a list with room for three.
          final List<Tariff> _result = new ArrayList<Tariff>(_cursor.getCount());
          // moveToNext starts before the first row and returns false past the last, so each row is
          // visited once and an empty cursor skips the loop.
          while(_cursor.moveToNext()) {
            final Tariff _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            final int _tmpIsControlled;
            _tmpIsControlled = _cursor.getInt(_cursorIndexOfIsControlled);
            final int _tmpIsEnabled;
            _tmpIsEnabled = _cursor.getInt(_cursorIndexOfIsEnabled);
            final int _tmpMinimalCost;
            _tmpMinimalCost = _cursor.getInt(_cursorIndexOfMinimalCost);
            final int _tmpIncludedKilometers;
            _tmpIncludedKilometers = _cursor.getInt(_cursorIndexOfIncludedKilometers);
            final int _tmpIncludedSeconds;
            _tmpIncludedSeconds = _cursor.getInt(_cursorIndexOfIncludedSeconds);
            final int _tmpIncludedWaitingCost;
            _tmpIncludedWaitingCost = _cursor.getInt(_cursorIndexOfIncludedWaitingCost);
            final int _tmpSumPerKmCity;
            _tmpSumPerKmCity = _cursor.getInt(_cursorIndexOfSumPerKmCity);
            final int _tmpSumPerKmCountry;
            _tmpSumPerKmCountry = _cursor.getInt(_cursorIndexOfSumPerKmCountry);
            final int _tmpSurgePrice;
            _tmpSurgePrice = _cursor.getInt(_cursorIndexOfSurgePrice);
            final boolean _tmpIsMain;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMain);
            _tmpIsMain = _tmp != 0;
            _item = new Tariff(_tmpId,_tmpName,_tmpAlias,_tmpIsControlled,_tmpIsEnabled,_tmpMinimalCost,_tmpIncludedKilometers,_tmpIncludedSeconds,_tmpIncludedWaitingCost,_tmpSumPerKmCity,_tmpSumPerKmCountry,_tmpSurgePrice,_tmpIsMain);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_tracingSpan != null) {
            _sentry_tracingSpan.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking read of every row in the tariff table, run on the calling thread. An empty table
  // gives an empty list.
  @Override
  public List<Tariff> getAllTariffs() {
    ISpan _sentry_tracingSpan;
    ISpan _parentSpan = Sentry.getSpan();
    if (_parentSpan != null) {
      _sentry_tracingSpan = _parentSpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.tariff.data.room.TariffDao");
    } else {
      _sentry_tracingSpan = null;
    }
    final String _sql = "SELECT * FROM tariff";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The check runs before the query, so calling this from inside a coroutine-started transaction
    // fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // A null cancellation signal means this blocking query cannot be cancelled from outside once
    // it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfIsControlled = CursorUtil.getColumnIndexOrThrow(_cursor, "isControlled");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfMinimalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "minimalCost");
      final int _cursorIndexOfIncludedKilometers = CursorUtil.getColumnIndexOrThrow(_cursor, "includedKilometers");
      final int _cursorIndexOfIncludedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "includedSeconds");
      final int _cursorIndexOfIncludedWaitingCost = CursorUtil.getColumnIndexOrThrow(_cursor, "includedWaitingCost");
      final int _cursorIndexOfSumPerKmCity = CursorUtil.getColumnIndexOrThrow(_cursor, "sumPerKmCity");
      final int _cursorIndexOfSumPerKmCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "sumPerKmCountry");
      final int _cursorIndexOfSurgePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "surgePrice");
      final int _cursorIndexOfIsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "isMain");
      final List<Tariff> _result = new ArrayList<Tariff>(_cursor.getCount());
      // Each pass maps one row into a new Tariff using the column indexes found above, then
      // appends it to the list.
      while(_cursor.moveToNext()) {
        final Tariff _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        final int _tmpIsControlled;
        _tmpIsControlled = _cursor.getInt(_cursorIndexOfIsControlled);
        final int _tmpIsEnabled;
        _tmpIsEnabled = _cursor.getInt(_cursorIndexOfIsEnabled);
        final int _tmpMinimalCost;
        _tmpMinimalCost = _cursor.getInt(_cursorIndexOfMinimalCost);
        final int _tmpIncludedKilometers;
        _tmpIncludedKilometers = _cursor.getInt(_cursorIndexOfIncludedKilometers);
        final int _tmpIncludedSeconds;
        _tmpIncludedSeconds = _cursor.getInt(_cursorIndexOfIncludedSeconds);
        final int _tmpIncludedWaitingCost;
        _tmpIncludedWaitingCost = _cursor.getInt(_cursorIndexOfIncludedWaitingCost);
        final int _tmpSumPerKmCity;
        _tmpSumPerKmCity = _cursor.getInt(_cursorIndexOfSumPerKmCity);
        final int _tmpSumPerKmCountry;
        _tmpSumPerKmCountry = _cursor.getInt(_cursorIndexOfSumPerKmCountry);
        final int _tmpSurgePrice;
        _tmpSurgePrice = _cursor.getInt(_cursorIndexOfSurgePrice);
        final boolean _tmpIsMain;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMain);
        _tmpIsMain = _tmp != 0;
        _item = new Tariff(_tmpId,_tmpName,_tmpAlias,_tmpIsControlled,_tmpIsEnabled,_tmpMinimalCost,_tmpIncludedKilometers,_tmpIncludedSeconds,_tmpIncludedWaitingCost,_tmpSumPerKmCity,_tmpSumPerKmCountry,_tmpSurgePrice,_tmpIsMain);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan != null) {
        _sentry_tracingSpan.finish();
      }
      _statement.release();
    }
  }

  // Suspends and resumes with the number of tariffs whose isEnabled is 1. For example, rows with
  // isEnabled values 1, 0 and 1 give 2.
  @Override
  public Object getEnabledTariffCount(final Continuation<? super Integer> $completion) {
    // COUNT(isEnabled) counts non-null isEnabled values, and the WHERE clause already keeps only
    // rows equal to 1, so the result is the number of enabled rows.
    final String _sql = "SELECT COUNT(isEnabled) FROM tariff WHERE isEnabled = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        ISpan _sentry_tracingSpan;
        ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          _sentry_tracingSpan = _parentSpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.tariff.data.room.TariffDao");
        } else {
          _sentry_tracingSpan = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // An aggregate query returns exactly one row even on an empty table, with a count of 0,
          // so column 0 of the first row holds the answer.
          if(_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            // Reached only if the cursor has no rows at all, and gives the same 0 an empty table
            // would.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_tracingSpan != null) {
            _sentry_tracingSpan.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a cold Flow of the enabled-tariff count. Each collector gets the current count first
  // and a fresh count after writes to the tariff table.
  @Override
  public Flow<Integer> getEnabledTariffCountFlow() {
    final String _sql = "SELECT COUNT(isEnabled) FROM tariff WHERE isEnabled = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells Room which invalidations matter: any write to tariff reruns this
    // Callable and emits the new count. Passing false means each run is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tariff"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        ISpan _sentry_tracingSpan;
        ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          _sentry_tracingSpan = _parentSpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.tariff.data.room.TariffDao");
        } else {
          _sentry_tracingSpan = null;
        }
        // No cancellation signal is passed here, so a single count query runs to the end once
        // started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_tracingSpan != null) {
            _sentry_tracingSpan.finish();
          }
        }
      }

      // The same pooled query is reused on every rerun of call, so it cannot be released after
      // each run. It goes back to the pool only when this Callable object is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of the total row count in tariff, recomputed after each write to that table.
  @Override
  public Flow<Integer> getAllTariffCountFlow() {
    // COUNT(*) counts every row regardless of column values, so disabled tariffs are included.
    final String _sql = "SELECT COUNT(*) FROM tariff";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tariff"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        ISpan _sentry_tracingSpan;
        ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          _sentry_tracingSpan = _parentSpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.tariff.data.room.TariffDao");
        } else {
          _sentry_tracingSpan = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_tracingSpan != null) {
            _sentry_tracingSpan.finish();
          }
        }
      }

      // The query is released only when the Callable is finalized, because every rerun of call
      // uses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspends and resumes with the first row whose isControlled is 0, or with null when there is
  // none.
  @Override
  public Object getBaseTariff(final Continuation<? super Tariff> $completion) {
    // The query has no ORDER BY, so if several rows have isControlled = 0, which one comes first
    // is up to SQLite.
    final String _sql = "SELECT * FROM tariff WHERE isControlled = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Tariff>() {
      @Override
      public Tariff call() throws Exception {
        ISpan _sentry_tracingSpan;
        ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          _sentry_tracingSpan = _parentSpan.startChild("db.sql.room", "com.zenvinia.mytaxidriver.tariff.data.room.TariffDao");
        } else {
          _sentry_tracingSpan = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfIsControlled = CursorUtil.getColumnIndexOrThrow(_cursor, "isControlled");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfMinimalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "minimalCost");
          final int _cursorIndexOfIncludedKilometers = CursorUtil.getColumnIndexOrThrow(_cursor, "includedKilometers");
          final int _cursorIndexOfIncludedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "includedSeconds");
          final int _cursorIndexOfIncludedWaitingCost = CursorUtil.getColumnIndexOrThrow(_cursor, "includedWaitingCost");
          final int _cursorIndexOfSumPerKmCity = CursorUtil.getColumnIndexOrThrow(_cursor, "sumPerKmCity");
          final int _cursorIndexOfSumPerKmCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "sumPerKmCountry");
          final int _cursorIndexOfSurgePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "surgePrice");
          final int _cursorIndexOfIsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "isMain");
          final Tariff _result;
          // Only the first row is mapped, and any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            final int _tmpIsControlled;
            _tmpIsControlled = _cursor.getInt(_cursorIndexOfIsControlled);
            final int _tmpIsEnabled;
            _tmpIsEnabled = _cursor.getInt(_cursorIndexOfIsEnabled);
            final int _tmpMinimalCost;
            _tmpMinimalCost = _cursor.getInt(_cursorIndexOfMinimalCost);
            final int _tmpIncludedKilometers;
            _tmpIncludedKilometers = _cursor.getInt(_cursorIndexOfIncludedKilometers);
            final int _tmpIncludedSeconds;
            _tmpIncludedSeconds = _cursor.getInt(_cursorIndexOfIncludedSeconds);
            final int _tmpIncludedWaitingCost;
            _tmpIncludedWaitingCost = _cursor.getInt(_cursorIndexOfIncludedWaitingCost);
            final int _tmpSumPerKmCity;
            _tmpSumPerKmCity = _cursor.getInt(_cursorIndexOfSumPerKmCity);
            final int _tmpSumPerKmCountry;
            _tmpSumPerKmCountry = _cursor.getInt(_cursorIndexOfSumPerKmCountry);
            final int _tmpSurgePrice;
            _tmpSurgePrice = _cursor.getInt(_cursorIndexOfSurgePrice);
            final boolean _tmpIsMain;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMain);
            _tmpIsMain = _tmp != 0;
            _result = new Tariff(_tmpId,_tmpName,_tmpAlias,_tmpIsControlled,_tmpIsEnabled,_tmpMinimalCost,_tmpIncludedKilometers,_tmpIncludedSeconds,_tmpIncludedWaitingCost,_tmpSumPerKmCity,_tmpSumPerKmCountry,_tmpSurgePrice,_tmpIsMain);
          } else {
            // No row with isControlled = 0 resumes the caller with null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_tracingSpan != null) {
            _sentry_tracingSpan.finish();
          }
          // Returns the pooled query after the cursor is closed and the span finished, on both the
          // success and the failure path.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports the type converter classes this DAO depends on. The list is empty because every column
  // is bound and read as a plain long, int or string, and isMain is converted to 1 or 0 by hand.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
