/*
 * Stores and loads one order's delivery details in the SQLite table order_delivery_details, using
 * the Room database passed to the constructor. Each DeliveryDetails becomes one row: two flags
 * stored as 0/1 integers, the id, and two ClientInfo objects spread over eight sender_ and eight
 * recipient_ text columns. Inserts, deletes and updates go through three statement adapters built
 * once in the constructor, and each runs as a suspending call inside its own transaction that
 * commits only if the statement returns without throwing. Reads come in a blocking form and a
 * suspending, cancellable form that share one query and one row-to-object mapping, and both return
 * null when no row has the requested id. Every database call opens a Sentry child span when a
 * parent span is active and finishes it whatever the outcome.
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

import com.zenvinia.mytaxidriver.old.data.room.entity.orderdelivery.ClientInfo;
import com.zenvinia.mytaxidriver.old.data.room.entity.orderdelivery.DeliveryDetails;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements OrderDeliveryDetailsDao against one RoomDatabase; the three adapters are final and
 * reused by every call on this instance.
 */
@SuppressWarnings("unchecked")
public final class OrderDeliveryDetailsDao_Impl implements OrderDeliveryDetailsDao {
  /**
   * Database that every statement runs against; it also supplies the transaction begin, success
   * and end calls and the cursor queries.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with the REPLACE conflict rule, so an entity that clashes with an existing
   * row on a uniqueness rule removes that row and is written in its place instead of failing.
   */
  private final EntityInsertionAdapter<DeliveryDetails> __insertionAdapterOfDeliveryDetails;

  /**
   * Deletes by id alone; every other field of the entity passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<DeliveryDetails> __deletionAdapterOfDeliveryDetails;

  /**
   * Rewrites all nineteen columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<DeliveryDetails> __updateAdapterOfDeliveryDetails;

  /**
   * Only builds the adapters; no SQL runs until one of the DAO methods is called.
   */
  public OrderDeliveryDetailsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeliveryDetails = new EntityInsertionAdapter<DeliveryDetails>(__db) {
      @Override
      protected String createQuery() {
        // The column list, the nineteen placeholders and the bind indices below must stay in the
        // same order; adding a column means adding its name, one more ?, and one more bind call
        // with the next index.
        return "INSERT OR REPLACE INTO `order_delivery_details` (`doorToDoor`,`contactlessDelivery`,`id`,`sender_name`,`sender_phoneNumber`,`sender_address`,`sender_entrance`,`sender_apartment`,`sender_floor`,`sender_doorIntercom`,`sender_comment`,`recipient_name`,`recipient_phoneNumber`,`recipient_address`,`recipient_entrance`,`recipient_apartment`,`recipient_floor`,`recipient_doorIntercom`,`recipient_comment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final DeliveryDetails entity) {
        // SQLite has no boolean type, so flags go in as integers: doorToDoor true and
        // contactlessDelivery false bind 1 at index 1 and 0 at index 2.
        final int _tmp;
        _tmp = entity.getDoorToDoor() ? 1 : 0;
        statement.bindLong(1, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getContactlessDelivery() ? 1 : 0;
        statement.bindLong(2, _tmp_1);
        // The id is written explicitly at index 3, so the entity's current id is what the row
        // gets.
        statement.bindLong(3, entity.getId());
        // The sender's eight fields fill indices 4 to 11 and the recipient's fill 12 to 19, in the
        // same field order as the sender_ and recipient_ columns.
        final ClientInfo _tmpSenderInfo = entity.getSenderInfo();
        statement.bindString(4, _tmpSenderInfo.getName());
        statement.bindString(5, _tmpSenderInfo.getPhoneNumber());
        statement.bindString(6, _tmpSenderInfo.getAddress());
        statement.bindString(7, _tmpSenderInfo.getEntrance());
        statement.bindString(8, _tmpSenderInfo.getApartment());
        statement.bindString(9, _tmpSenderInfo.getFloor());
        statement.bindString(10, _tmpSenderInfo.getDoorIntercom());
        statement.bindString(11, _tmpSenderInfo.getComment());
        final ClientInfo _tmpRecipientInfo = entity.getRecipientInfo();
        statement.bindString(12, _tmpRecipientInfo.getName());
        statement.bindString(13, _tmpRecipientInfo.getPhoneNumber());
        statement.bindString(14, _tmpRecipientInfo.getAddress());
        statement.bindString(15, _tmpRecipientInfo.getEntrance());
        statement.bindString(16, _tmpRecipientInfo.getApartment());
        statement.bindString(17, _tmpRecipientInfo.getFloor());
        statement.bindString(18, _tmpRecipientInfo.getDoorIntercom());
        statement.bindString(19, _tmpRecipientInfo.getComment());
      }
    };
    this.__deletionAdapterOfDeliveryDetails = new EntityDeletionOrUpdateAdapter<DeliveryDetails>(__db) {
      @Override
      protected String createQuery() {
        // Matches at most the rows carrying the given id; if none does, the statement changes
        // nothing.
        return "DELETE FROM `order_delivery_details` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final DeliveryDetails entity) {
        // Only the id is bound, so an entity whose other fields differ from the stored row still
        // deletes it.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfDeliveryDetails = new EntityDeletionOrUpdateAdapter<DeliveryDetails>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint violation stops this statement with an exception; update
        // then skips marking the transaction successful, so the change is rolled back.
        return "UPDATE OR ABORT `order_delivery_details` SET `doorToDoor` = ?,`contactlessDelivery` = ?,`id` = ?,`sender_name` = ?,`sender_phoneNumber` = ?,`sender_address` = ?,`sender_entrance` = ?,`sender_apartment` = ?,`sender_floor` = ?,`sender_doorIntercom` = ?,`sender_comment` = ?,`recipient_name` = ?,`recipient_phoneNumber` = ?,`recipient_address` = ?,`recipient_entrance` = ?,`recipient_apartment` = ?,`recipient_floor` = ?,`recipient_doorIntercom` = ?,`recipient_comment` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final DeliveryDetails entity) {
        // Indices 1 to 19 are bound exactly as in the insert adapter, including the 1/0 encoding
        // of the two flags.
        final int _tmp;
        _tmp = entity.getDoorToDoor() ? 1 : 0;
        statement.bindLong(1, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getContactlessDelivery() ? 1 : 0;
        statement.bindLong(2, _tmp_1);
        // The id is also assigned in the SET list; since it is the same value used in WHERE, the
        // row's id stays as it was.
        statement.bindLong(3, entity.getId());
        final ClientInfo _tmpSenderInfo = entity.getSenderInfo();
        statement.bindString(4, _tmpSenderInfo.getName());
        statement.bindString(5, _tmpSenderInfo.getPhoneNumber());
        statement.bindString(6, _tmpSenderInfo.getAddress());
        statement.bindString(7, _tmpSenderInfo.getEntrance());
        statement.bindString(8, _tmpSenderInfo.getApartment());
        statement.bindString(9, _tmpSenderInfo.getFloor());
        statement.bindString(10, _tmpSenderInfo.getDoorIntercom());
        statement.bindString(11, _tmpSenderInfo.getComment());
        final ClientInfo _tmpRecipientInfo = entity.getRecipientInfo();
        statement.bindString(12, _tmpRecipientInfo.getName());
        statement.bindString(13, _tmpRecipientInfo.getPhoneNumber());
        statement.bindString(14, _tmpRecipientInfo.getAddress());
        statement.bindString(15, _tmpRecipientInfo.getEntrance());
        statement.bindString(16, _tmpRecipientInfo.getApartment());
        statement.bindString(17, _tmpRecipientInfo.getFloor());
        statement.bindString(18, _tmpRecipientInfo.getDoorIntercom());
        statement.bindString(19, _tmpRecipientInfo.getComment());
        // Index 20 is the WHERE placeholder; an entity with id 42 binds 42 at both index 3 and
        // index 20, rewriting row 42 in place.
        statement.bindLong(20, entity.getId());
      }
    };
  }

  /**
   * Kotlin suspend form: the Object returned is either the result or the coroutine suspension
   * marker, and $completion is resumed when the work finishes.
   */
  @Override
  public Object insert(final DeliveryDetails obj, final Continuation<? super Unit> $completion) {
    // The true flag tells Room that the block runs a transaction, so it is dispatched to the
    // database's transaction context rather than its plain query context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Sentry.getSpan gives the active span or null; a child span is started only when a parent
        // exists, and every later span call is guarded against null.
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "com.zenvinia.mytaxidriver.old.data.room.dao.OrderDeliveryDetailsDao") : null;
        // The order begin, write, mark successful, end is what makes the write atomic;
        // endTransaction commits only if setTransactionSuccessful ran first.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeliveryDetails.insert(obj);
          // Reached only when insert returned normally; if it throws, this line is skipped and
          // endTransaction in finally rolls the transaction back.
          __db.setTransactionSuccessful();
          if (_sentry_span != null) {
            // The OK status is set only on the success path, so a failed write finishes its span
            // with no status set.
            _sentry_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          // Runs on every exit path so the transaction is never left open; the span is finished
          // afterwards, so its duration includes the commit or rollback.
          __db.endTransaction();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * All elements share one transaction: if any element fails, the ones written before it are
   * rolled back too, and an empty array commits a transaction that changed nothing.
   */
  @Override
  public Object insert(final DeliveryDetails[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "com.zenvinia.mytaxidriver.old.data.room.dao.OrderDeliveryDetailsDao") : null;
        __db.beginTransaction();
        try {
          // The adapter binds and executes its statement once per element in array order; with
          // REPLACE, a later element that clashes with an earlier one ends up stored.
          __insertionAdapterOfDeliveryDetails.insert(obj);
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
   * Suspending delete, wrapped in the same transaction and span steps as insert.
   */
  @Override
  public Object delete(final DeliveryDetails obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "com.zenvinia.mytaxidriver.old.data.room.dao.OrderDeliveryDetailsDao") : null;
        __db.beginTransaction();
        try {
          // handle binds the id and executes the DELETE; its affected-row count is not used here,
          // so deleting an absent row completes normally.
          __deletionAdapterOfDeliveryDetails.handle(obj);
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
   * Suspending update, wrapped in the same transaction and span steps as insert.
   */
  @Override
  public Object update(final DeliveryDetails obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "com.zenvinia.mytaxidriver.old.data.room.dao.OrderDeliveryDetailsDao") : null;
        __db.beginTransaction();
        try {
          // As with delete, the row count from handle is not used, so an id with no row updates
          // nothing and the transaction still commits.
          __updateAdapterOfDeliveryDetails.handle(obj);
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
   * Blocking read on the calling thread; returns the row whose id equals orderId, or null when
   * there is none.
   */
  @Override
  public DeliveryDetails get(final long orderId) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "com.zenvinia.mytaxidriver.old.data.room.dao.OrderDeliveryDetailsDao") : null;
    // The statement comes from Room's pool with one argument slot and must be released after use,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM order_delivery_details WHERE id == ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    // Room throws here if this thread is inside a transaction opened by a suspending call, where
    // blocking queries are not permitted.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, unlike getDeliveryDetails, so this query cannot be
    // cancelled once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name before the row check, so a missing column throws even
      // when the table has no matching row.
      final int _cursorIndexOfDoorToDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "doorToDoor");
      final int _cursorIndexOfContactlessDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "contactlessDelivery");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_phoneNumber");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_address");
      final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_entrance");
      final int _cursorIndexOfApartment = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_apartment");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_floor");
      final int _cursorIndexOfDoorIntercom = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_doorIntercom");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_comment");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_name");
      final int _cursorIndexOfPhoneNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_phoneNumber");
      final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_address");
      final int _cursorIndexOfEntrance_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_entrance");
      final int _cursorIndexOfApartment_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_apartment");
      final int _cursorIndexOfFloor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_floor");
      final int _cursorIndexOfDoorIntercom_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_doorIntercom");
      final int _cursorIndexOfComment_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_comment");
      final DeliveryDetails _result;
      // moveToFirst is false on an empty result, which gives the null return; only the first row
      // is read.
      if (_cursor.moveToFirst()) {
        final boolean _tmpDoorToDoor;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDoorToDoor);
        // Any nonzero integer reads as true, so stored values 1 and 2 both become true and only 0
        // becomes false.
        _tmpDoorToDoor = _tmp != 0;
        final boolean _tmpContactlessDelivery;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContactlessDelivery);
        _tmpContactlessDelivery = _tmp_1 != 0;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpEntrance;
        _tmpEntrance = _cursor.getString(_cursorIndexOfEntrance);
        final String _tmpApartment;
        _tmpApartment = _cursor.getString(_cursorIndexOfApartment);
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        final String _tmpDoorIntercom;
        _tmpDoorIntercom = _cursor.getString(_cursorIndexOfDoorIntercom);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        // The eight sender values must be passed in ClientInfo's constructor parameter order;
        // swapping two arguments would silently swap the fields.
        final ClientInfo _tmpSenderInfo = new ClientInfo(_tmpName,_tmpPhoneNumber,_tmpAddress,_tmpEntrance,_tmpApartment,_tmpFloor,_tmpDoorIntercom,_tmpComment);
        final String _tmpName_1;
        _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
        final String _tmpPhoneNumber_1;
        _tmpPhoneNumber_1 = _cursor.getString(_cursorIndexOfPhoneNumber_1);
        final String _tmpAddress_1;
        _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
        final String _tmpEntrance_1;
        _tmpEntrance_1 = _cursor.getString(_cursorIndexOfEntrance_1);
        final String _tmpApartment_1;
        _tmpApartment_1 = _cursor.getString(_cursorIndexOfApartment_1);
        final String _tmpFloor_1;
        _tmpFloor_1 = _cursor.getString(_cursorIndexOfFloor_1);
        final String _tmpDoorIntercom_1;
        _tmpDoorIntercom_1 = _cursor.getString(_cursorIndexOfDoorIntercom_1);
        final String _tmpComment_1;
        _tmpComment_1 = _cursor.getString(_cursorIndexOfComment_1);
        final ClientInfo _tmpRecipientInfo = new ClientInfo(_tmpName_1,_tmpPhoneNumber_1,_tmpAddress_1,_tmpEntrance_1,_tmpApartment_1,_tmpFloor_1,_tmpDoorIntercom_1,_tmpComment_1);
        // The constructor takes no id, so the id read from the row is applied afterwards with
        // setId; without that call the result would keep whatever id the constructor leaves.
        _result = new DeliveryDetails(_tmpDoorToDoor,_tmpContactlessDelivery,_tmpSenderInfo,_tmpRecipientInfo);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on every exit, including an exception while reading columns: the cursor is
      // closed, the span finished, and the statement returned to the pool.
      _cursor.close();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
      _statement.release();
    }
  }

  /**
   * Suspending, cancellable counterpart of get with the same query and mapping; the completion
   * receives the entity or null.
   */
  @Override
  public Object getDeliveryDetails(final long orderId,
      final Continuation<? super DeliveryDetails> $completion) {
    // The statement is acquired and bound on the calling thread before dispatch, and released
    // inside the callable's finally block once the query has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM order_delivery_details WHERE id == ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    // The same signal goes to execute and to the query, so cancelling the coroutine can also stop
    // a query that is already running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction, on the database's query context.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DeliveryDetails>() {
      @Override
      public DeliveryDetails call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "com.zenvinia.mytaxidriver.old.data.room.dao.OrderDeliveryDetailsDao") : null;
        // Runs on the dispatched thread; the cancellation signal, unlike the null passed in get,
        // lets this query be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfDoorToDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "doorToDoor");
          final int _cursorIndexOfContactlessDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "contactlessDelivery");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_phoneNumber");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_address");
          final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_entrance");
          final int _cursorIndexOfApartment = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_apartment");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_floor");
          final int _cursorIndexOfDoorIntercom = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_doorIntercom");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_comment");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_name");
          final int _cursorIndexOfPhoneNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_phoneNumber");
          final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_address");
          final int _cursorIndexOfEntrance_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_entrance");
          final int _cursorIndexOfApartment_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_apartment");
          final int _cursorIndexOfFloor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_floor");
          final int _cursorIndexOfDoorIntercom_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_doorIntercom");
          final int _cursorIndexOfComment_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_comment");
          final DeliveryDetails _result;
          // This mapping duplicates the one in get; a change to the columns or to the constructors
          // must be made in both places.
          if (_cursor.moveToFirst()) {
            final boolean _tmpDoorToDoor;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDoorToDoor);
            _tmpDoorToDoor = _tmp != 0;
            final boolean _tmpContactlessDelivery;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfContactlessDelivery);
            _tmpContactlessDelivery = _tmp_1 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpEntrance;
            _tmpEntrance = _cursor.getString(_cursorIndexOfEntrance);
            final String _tmpApartment;
            _tmpApartment = _cursor.getString(_cursorIndexOfApartment);
            final String _tmpFloor;
            _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
            final String _tmpDoorIntercom;
            _tmpDoorIntercom = _cursor.getString(_cursorIndexOfDoorIntercom);
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            final ClientInfo _tmpSenderInfo = new ClientInfo(_tmpName,_tmpPhoneNumber,_tmpAddress,_tmpEntrance,_tmpApartment,_tmpFloor,_tmpDoorIntercom,_tmpComment);
            final String _tmpName_1;
            _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
            final String _tmpPhoneNumber_1;
            _tmpPhoneNumber_1 = _cursor.getString(_cursorIndexOfPhoneNumber_1);
            final String _tmpAddress_1;
            _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
            final String _tmpEntrance_1;
            _tmpEntrance_1 = _cursor.getString(_cursorIndexOfEntrance_1);
            final String _tmpApartment_1;
            _tmpApartment_1 = _cursor.getString(_cursorIndexOfApartment_1);
            final String _tmpFloor_1;
            _tmpFloor_1 = _cursor.getString(_cursorIndexOfFloor_1);
            final String _tmpDoorIntercom_1;
            _tmpDoorIntercom_1 = _cursor.getString(_cursorIndexOfDoorIntercom_1);
            final String _tmpComment_1;
            _tmpComment_1 = _cursor.getString(_cursorIndexOfComment_1);
            final ClientInfo _tmpRecipientInfo = new ClientInfo(_tmpName_1,_tmpPhoneNumber_1,_tmpAddress_1,_tmpEntrance_1,_tmpApartment_1,_tmpFloor_1,_tmpDoorIntercom_1,_tmpComment_1);
            // As in get, the id is applied after construction, since the four-argument constructor
            // does not take it.
            _result = new DeliveryDetails(_tmpDoorToDoor,_tmpContactlessDelivery,_tmpSenderInfo,_tmpRecipientInfo);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          // Null here means no row had the requested id; the caller receives it through the
          // completion.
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
   * No type converters are needed: every column maps directly to a long, an int read as a boolean,
   * or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
