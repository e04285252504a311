/*
 * Persists and loads TariffOrder rows in the `tariff_order` table through Room. Each write wraps
 * one statement in a database transaction that Room runs on its coroutine executor. Each read
 * binds an id, maps the first matching row field by field onto a new TariffOrder, and returns null
 * when nothing matches. Every operation opens a Sentry child span under the current span when
 * there is one, and finishes it in a finally block whether the work succeeds or throws. The three
 * adapters built in the constructor share the one RoomDatabase that all methods use.
 */
package com.zenvinia.mytaxidriver.order.data.room.dao;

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

import com.zenvinia.mytaxidriver.order.data.room.entity.TariffOrder;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TariffOrderDao_Impl implements TariffOrderDao {
  /**
   * The single database every adapter and query runs against; all transactions begin and end on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Reused for both insert overloads, so single and batch inserts use the same statement text and
   * binding order.
   */
  private final EntityInsertionAdapter<TariffOrder> __insertionAdapterOfTariffOrder;

  private final EntityDeletionOrUpdateAdapter<TariffOrder> __deletionAdapterOfTariffOrder;

  private final EntityDeletionOrUpdateAdapter<TariffOrder> __updateAdapterOfTariffOrder;

  public TariffOrderDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The insert statement lists 14 columns, and bind() must fill placeholders 1 to 14 in exactly
    // that order; adding a column means changing both the SQL and bind() together.
    this.__insertionAdapterOfTariffOrder = new EntityInsertionAdapter<TariffOrder>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a row that conflicts on a unique constraint is removed and
        // replaced rather than the insert failing, so inserting an entity whose key already exists
        // acts as an overwrite.
        return "INSERT OR REPLACE INTO `tariff_order` (`id`,`minimalCost`,`freeTransitLength`,`freeWaitingTime`,`inCityCost`,`outCityCost`,`waitingCost`,`waitingDetermineSpeed`,`waitingDetermineInterval`,`surgePrice`,`doorToDoor`,`drivingCostPerMinute`,`airConditionPricePerKm`,`conditioner_enabled_by_default`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final TariffOrder entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getMinimalCost());
        // The float getter is widened to double for binding; reads use getFloat, so values that
        // round-trip through this table keep float precision only.
        stmt.bindDouble(3, entity.getFreeTransitLength());
        stmt.bindLong(4, entity.getFreeWaitingTime());
        stmt.bindLong(5, entity.getInCityCost());
        stmt.bindLong(6, entity.getOutCityCost());
        stmt.bindLong(7, entity.getWaitingCost());
        stmt.bindDouble(8, entity.getWaitingDetermineSpeed());
        stmt.bindLong(9, entity.getWaitingDetermineInterval());
        stmt.bindLong(10, entity.getSurgePrice());
        stmt.bindLong(11, entity.getDoorToDoor());
        stmt.bindLong(12, entity.getDrivingCostPerMinute());
        stmt.bindLong(13, entity.getAirConditionPricePerKm());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        _tmp = entity.getConditionerEnabledByDefault() ? 1 : 0;
        stmt.bindLong(14, _tmp);
      }
    };
    // Deletion matches on `id` alone, so only the entity's id matters; the other fields are
    // ignored.
    this.__deletionAdapterOfTariffOrder = new EntityDeletionOrUpdateAdapter<TariffOrder>(__db) {
      @Override
      protected String createQuery() {
        // A missing id affects zero rows and raises no error; the affected-row count that handle()
        // returns is discarded by delete().
        return "DELETE FROM `tariff_order` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final TariffOrder entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTariffOrder = new EntityDeletionOrUpdateAdapter<TariffOrder>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint violation throw, which undoes this statement; because
        // the caller then never marks the transaction successful, the whole transaction is rolled
        // back.
        return "UPDATE OR ABORT `tariff_order` SET `id` = ?,`minimalCost` = ?,`freeTransitLength` = ?,`freeWaitingTime` = ?,`inCityCost` = ?,`outCityCost` = ?,`waitingCost` = ?,`waitingDetermineSpeed` = ?,`waitingDetermineInterval` = ?,`surgePrice` = ?,`doorToDoor` = ?,`drivingCostPerMinute` = ?,`airConditionPricePerKm` = ?,`conditioner_enabled_by_default` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final TariffOrder entity) {
        // Placeholders 1 to 14 set the new values, in the same order as the insert binding.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getMinimalCost());
        stmt.bindDouble(3, entity.getFreeTransitLength());
        stmt.bindLong(4, entity.getFreeWaitingTime());
        stmt.bindLong(5, entity.getInCityCost());
        stmt.bindLong(6, entity.getOutCityCost());
        stmt.bindLong(7, entity.getWaitingCost());
        stmt.bindDouble(8, entity.getWaitingDetermineSpeed());
        stmt.bindLong(9, entity.getWaitingDetermineInterval());
        stmt.bindLong(10, entity.getSurgePrice());
        stmt.bindLong(11, entity.getDoorToDoor());
        stmt.bindLong(12, entity.getDrivingCostPerMinute());
        stmt.bindLong(13, entity.getAirConditionPricePerKm());
        final int _tmp;
        _tmp = entity.getConditionerEnabledByDefault() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        // Placeholder 15 is the WHERE key, also taken from the entity, so for id 7 the statement
        // is SET `id` = 7 ... WHERE `id` = 7; an update can therefore never change a row's id, and
        // an id with no row updates nothing without error.
        stmt.bindLong(15, entity.getId());
      }
    };
  }

  @Override
  public Object insert(final TariffOrder obj, final Continuation<? super Unit> $completion) {
    // Passing true asks Room to run the callable as a transactional write; the returned Object
    // follows the Kotlin suspend convention and may be the suspension marker rather than a result.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The span is a child of whatever span is active on the executing thread; with none
        // active, no tracing is done and every later span check is skipped.
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_child = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "com.zenvinia.mytaxidriver.order.data.room.dao.TariffOrderDao") : null;
        // Begin, mark successful, end in finally: the insert commits only if
        // setTransactionSuccessful was reached, so any exception from binding or executing rolls
        // it back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTariffOrder.insert(obj);
          __db.setTransactionSuccessful();
          // OK is set only on the success path; when an exception escapes, the span is still
          // finished below but without this status.
          if (_sentry_child != null) {
          _sentry_child.setStatus(SpanStatus.OK);
        }
          return Unit.INSTANCE;
        } finally {
          // Must run even on failure, or the transaction would stay open on this connection.
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final TariffOrder[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_child = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "com.zenvinia.mytaxidriver.order.data.room.dao.TariffOrderDao") : null;
        __db.beginTransaction();
        try {
          // The whole array is inserted inside one transaction, so either every element is
          // committed or, if one throws, none are; an empty array commits nothing.
          __insertionAdapterOfTariffOrder.insert(obj);
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
          _sentry_child.setStatus(SpanStatus.OK);
        }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final TariffOrder obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_child = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "com.zenvinia.mytaxidriver.order.data.room.dao.TariffOrderDao") : null;
        __db.beginTransaction();
        try {
          // Uses the delete adapter, so the row is found by the entity's id only.
          __deletionAdapterOfTariffOrder.handle(obj);
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
          _sentry_child.setStatus(SpanStatus.OK);
        }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final TariffOrder obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_child = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "com.zenvinia.mytaxidriver.order.data.room.dao.TariffOrderDao") : null;
        __db.beginTransaction();
        try {
          // Uses the update adapter, whose WHERE clause is also bound from the entity's id.
          __updateAdapterOfTariffOrder.handle(obj);
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
          _sentry_child.setStatus(SpanStatus.OK);
        }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * Blocking lookup by id that runs on the caller's thread; it must not be used from inside a
   * suspending transaction, which the assertion below enforces.
   */
  @Override
  public TariffOrder get(final long id) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_child = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "com.zenvinia.mytaxidriver.order.data.room.dao.TariffOrderDao") : null;
    final String _sql = "SELECT * FROM tariff_order WHERE id == ?";
    // The query object comes from Room's shared pool sized for one argument, and must be released
    // after the cursor is closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Throws if the current thread is inside a suspending Room transaction, where a blocking query
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    // false disables copying the cursor into memory and null means this blocking query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once before reading; getColumnIndexOrThrow throws
      // if the table lacks a column, so a schema mismatch fails here rather than giving wrong
      // values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMinimalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "minimalCost");
      final int _cursorIndexOfFreeTransitLength = CursorUtil.getColumnIndexOrThrow(_cursor, "freeTransitLength");
      final int _cursorIndexOfFreeWaitingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "freeWaitingTime");
      final int _cursorIndexOfInCityCost = CursorUtil.getColumnIndexOrThrow(_cursor, "inCityCost");
      final int _cursorIndexOfOutCityCost = CursorUtil.getColumnIndexOrThrow(_cursor, "outCityCost");
      final int _cursorIndexOfWaitingCost = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingCost");
      final int _cursorIndexOfWaitingDetermineSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingDetermineSpeed");
      final int _cursorIndexOfWaitingDetermineInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingDetermineInterval");
      final int _cursorIndexOfSurgePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "surgePrice");
      final int _cursorIndexOfDoorToDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "doorToDoor");
      final int _cursorIndexOfDrivingCostPerMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingCostPerMinute");
      final int _cursorIndexOfAirConditionPricePerKm = CursorUtil.getColumnIndexOrThrow(_cursor, "airConditionPricePerKm");
      final int _cursorIndexOfConditionerEnabledByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "conditioner_enabled_by_default");
      final TariffOrder _result;
      // Only the first row is read; since the query filters on id, at most one row is expected,
      // and no match leaves the cursor empty.
      if(_cursor.moveToFirst()) {
        _result = new TariffOrder();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpMinimalCost;
        _tmpMinimalCost = _cursor.getInt(_cursorIndexOfMinimalCost);
        _result.setMinimalCost(_tmpMinimalCost);
        final float _tmpFreeTransitLength;
        // Stored as a double by the write path and narrowed back to float here.
        _tmpFreeTransitLength = _cursor.getFloat(_cursorIndexOfFreeTransitLength);
        _result.setFreeTransitLength(_tmpFreeTransitLength);
        final int _tmpFreeWaitingTime;
        _tmpFreeWaitingTime = _cursor.getInt(_cursorIndexOfFreeWaitingTime);
        _result.setFreeWaitingTime(_tmpFreeWaitingTime);
        final int _tmpInCityCost;
        _tmpInCityCost = _cursor.getInt(_cursorIndexOfInCityCost);
        _result.setInCityCost(_tmpInCityCost);
        final int _tmpOutCityCost;
        _tmpOutCityCost = _cursor.getInt(_cursorIndexOfOutCityCost);
        _result.setOutCityCost(_tmpOutCityCost);
        final int _tmpWaitingCost;
        _tmpWaitingCost = _cursor.getInt(_cursorIndexOfWaitingCost);
        _result.setWaitingCost(_tmpWaitingCost);
        final float _tmpWaitingDetermineSpeed;
        _tmpWaitingDetermineSpeed = _cursor.getFloat(_cursorIndexOfWaitingDetermineSpeed);
        _result.setWaitingDetermineSpeed(_tmpWaitingDetermineSpeed);
        final int _tmpWaitingDetermineInterval;
        _tmpWaitingDetermineInterval = _cursor.getInt(_cursorIndexOfWaitingDetermineInterval);
        _result.setWaitingDetermineInterval(_tmpWaitingDetermineInterval);
        final long _tmpSurgePrice;
        _tmpSurgePrice = _cursor.getLong(_cursorIndexOfSurgePrice);
        _result.setSurgePrice(_tmpSurgePrice);
        final long _tmpDoorToDoor;
        _tmpDoorToDoor = _cursor.getLong(_cursorIndexOfDoorToDoor);
        _result.setDoorToDoor(_tmpDoorToDoor);
        final long _tmpDrivingCostPerMinute;
        _tmpDrivingCostPerMinute = _cursor.getLong(_cursorIndexOfDrivingCostPerMinute);
        _result.setDrivingCostPerMinute(_tmpDrivingCostPerMinute);
        final long _tmpAirConditionPricePerKm;
        _tmpAirConditionPricePerKm = _cursor.getLong(_cursorIndexOfAirConditionPricePerKm);
        _result.setAirConditionPricePerKm(_tmpAirConditionPricePerKm);
        final boolean _tmpConditionerEnabledByDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfConditionerEnabledByDefault);
        // Any nonzero stored value reads as true, so 1 gives true, 0 gives false, and a stray 2
        // would also read as true.
        _tmpConditionerEnabledByDefault = _tmp != 0;
        _result.setConditionerEnabledByDefault(_tmpConditionerEnabledByDefault);
      } else {
        // No row for the id yields null instead of an exception, so callers must handle a missing
        // tariff.
        _result = null;
      }
      return _result;
    } finally {
      // Close the cursor before releasing the query, since the query object returns to a shared
      // pool and may be reused.
      _cursor.close();
      if (_sentry_child != null) {
        _sentry_child.finish();
      }
      _statement.release();
    }
  }

  /**
   * Suspending counterpart of get(): same SQL and mapping, but run off the caller's thread and
   * cancellable.
   */
  @Override
  public Object getTariff(final long id, final Continuation<? super TariffOrder> $completion) {
    final String _sql = "SELECT * FROM tariff_order WHERE id == ?";
    // The query is acquired and bound on the calling thread, and released inside the callable's
    // finally block after the query finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room ties this signal to the coroutine, so cancelling the caller can interrupt the query
    // running in SQLite.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read; the signal lets the executor cancel the
    // query when the coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TariffOrder>() {
      @Override
      public TariffOrder call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_child = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "com.zenvinia.mytaxidriver.order.data.room.dao.TariffOrderDao") : null;
        // Unlike get(), the cancellation signal is passed through, so a cancelled query throws
        // here or while moving the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMinimalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "minimalCost");
          final int _cursorIndexOfFreeTransitLength = CursorUtil.getColumnIndexOrThrow(_cursor, "freeTransitLength");
          final int _cursorIndexOfFreeWaitingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "freeWaitingTime");
          final int _cursorIndexOfInCityCost = CursorUtil.getColumnIndexOrThrow(_cursor, "inCityCost");
          final int _cursorIndexOfOutCityCost = CursorUtil.getColumnIndexOrThrow(_cursor, "outCityCost");
          final int _cursorIndexOfWaitingCost = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingCost");
          final int _cursorIndexOfWaitingDetermineSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingDetermineSpeed");
          final int _cursorIndexOfWaitingDetermineInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingDetermineInterval");
          final int _cursorIndexOfSurgePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "surgePrice");
          final int _cursorIndexOfDoorToDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "doorToDoor");
          final int _cursorIndexOfDrivingCostPerMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingCostPerMinute");
          final int _cursorIndexOfAirConditionPricePerKm = CursorUtil.getColumnIndexOrThrow(_cursor, "airConditionPricePerKm");
          final int _cursorIndexOfConditionerEnabledByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "conditioner_enabled_by_default");
          final TariffOrder _result;
          // As in get(), only the first matching row is mapped and an empty result gives null.
          if(_cursor.moveToFirst()) {
            _result = new TariffOrder();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpMinimalCost;
            _tmpMinimalCost = _cursor.getInt(_cursorIndexOfMinimalCost);
            _result.setMinimalCost(_tmpMinimalCost);
            final float _tmpFreeTransitLength;
            _tmpFreeTransitLength = _cursor.getFloat(_cursorIndexOfFreeTransitLength);
            _result.setFreeTransitLength(_tmpFreeTransitLength);
            final int _tmpFreeWaitingTime;
            _tmpFreeWaitingTime = _cursor.getInt(_cursorIndexOfFreeWaitingTime);
            _result.setFreeWaitingTime(_tmpFreeWaitingTime);
            final int _tmpInCityCost;
            _tmpInCityCost = _cursor.getInt(_cursorIndexOfInCityCost);
            _result.setInCityCost(_tmpInCityCost);
            final int _tmpOutCityCost;
            _tmpOutCityCost = _cursor.getInt(_cursorIndexOfOutCityCost);
            _result.setOutCityCost(_tmpOutCityCost);
            final int _tmpWaitingCost;
            _tmpWaitingCost = _cursor.getInt(_cursorIndexOfWaitingCost);
            _result.setWaitingCost(_tmpWaitingCost);
            final float _tmpWaitingDetermineSpeed;
            _tmpWaitingDetermineSpeed = _cursor.getFloat(_cursorIndexOfWaitingDetermineSpeed);
            _result.setWaitingDetermineSpeed(_tmpWaitingDetermineSpeed);
            final int _tmpWaitingDetermineInterval;
            _tmpWaitingDetermineInterval = _cursor.getInt(_cursorIndexOfWaitingDetermineInterval);
            _result.setWaitingDetermineInterval(_tmpWaitingDetermineInterval);
            final long _tmpSurgePrice;
            _tmpSurgePrice = _cursor.getLong(_cursorIndexOfSurgePrice);
            _result.setSurgePrice(_tmpSurgePrice);
            final long _tmpDoorToDoor;
            _tmpDoorToDoor = _cursor.getLong(_cursorIndexOfDoorToDoor);
            _result.setDoorToDoor(_tmpDoorToDoor);
            final long _tmpDrivingCostPerMinute;
            _tmpDrivingCostPerMinute = _cursor.getLong(_cursorIndexOfDrivingCostPerMinute);
            _result.setDrivingCostPerMinute(_tmpDrivingCostPerMinute);
            final long _tmpAirConditionPricePerKm;
            _tmpAirConditionPricePerKm = _cursor.getLong(_cursorIndexOfAirConditionPricePerKm);
            _result.setAirConditionPricePerKm(_tmpAirConditionPricePerKm);
            final boolean _tmpConditionerEnabledByDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfConditionerEnabledByDefault);
            _tmpConditionerEnabledByDefault = _tmp != 0;
            _result.setConditionerEnabledByDefault(_tmpConditionerEnabledByDefault);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cleanup order is the same as in get(): cursor, then span, then the pooled query.
          _cursor.close();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
          // Returns the bound query to Room's pool; it must not be used after this point.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reports no type converters because every mapped field is a primitive or boolean that SQLite
   * binds directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
