/*
 * Stores Order objects as rows of the SQLite table orders and reads them back. Each Order,
 * together with its nested Client, ClientBonus, Payment, PromoInfo, AirConditioner,
 * FixedPriceUnits and up to four route Addresses, is flattened onto 89 columns. Writes go through
 * three statement adapters built once in the constructor, and each write runs inside its own
 * transaction from a suspend method. Reads either resume the caller with one Order or null, or
 * return a Flow that queries again whenever the orders table is invalidated. Each database
 * operation opens a child Sentry span when a parent span is active and finishes it before
 * returning. The bind positions in both write adapters and the column names looked up by both
 * readers must stay in step with the SQL strings, because nothing else ties them together.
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

import com.zenvinia.mytaxidriver.old.data.model.network.order.Address;
import com.zenvinia.mytaxidriver.old.data.model.network.order.RoutePoints;
import com.zenvinia.mytaxidriver.old.model.AirConditioner;
import com.zenvinia.mytaxidriver.old.model.Client;
import com.zenvinia.mytaxidriver.old.model.ClientBonus;
import com.zenvinia.mytaxidriver.old.model.FixedPriceUnits;
import com.zenvinia.mytaxidriver.old.model.Payment;
import com.zenvinia.mytaxidriver.old.model.PromoInfo;
import com.zenvinia.mytaxidriver.order.data.room.entity.Order;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements OrderDao on top of one RoomDatabase. All of its state is the database handle and
 * three adapters, which are final and created in the constructor, so an instance keeps no per-call
 * data between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
  // Database that every method runs against. Writes use its beginTransaction,
  // setTransactionSuccessful and endTransaction calls. Reads pass it to DBUtil.query, and the
  // CoroutinesRoom helpers use it to choose Room's executors and, for the Flow, to watch the
  // orders table for invalidation.
  private final RoomDatabase __db;

  // Supplies the INSERT OR REPLACE statement and its binding for both insert overloads. Room's
  // adapter holds on to the statement between calls, so the long SQL string is not rebuilt on
  // every insert.
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  // Deletes by matching id only. No other field of the Order passed to delete affects which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<Order> __deletionAdapterOfOrder;

  // Rewrites every column of the row whose id matches. It binds the whole entity, so fields left
  // at their defaults in the passed Order overwrite the stored values instead of being skipped.
  private final EntityDeletionOrUpdateAdapter<Order> __updateAdapterOfOrder;

  // Only keeps the database and builds the three adapters. No SQL is executed here; statements are
  // prepared later, when a write method first uses an adapter.
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter that pairs the insert SQL with the mapping from Order fields to its 89
    // placeholders. The adapter's insert methods call bind once per entity and then execute the
    // statement.
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      protected String createQuery() {
        // The column order fixes the placeholder numbers used by bind. id is 1 and the flat Order
        // fields run up to 55. Then come client at 56–60, clientBonus at 61–62, payment at 63–65,
        // promo at 66–67, the air conditioner at 68–69, fixed price units at 70–73, and route
        // points B, C, D and E at 74–77, 78–81, 82–85 and 86–89. Under OR REPLACE, a conflicting
        // existing row is deleted and the new one inserted, so inserting an Order whose id is
        // already stored overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `orders` (`id`,`fromStreet`,`fromLatitude`,`fromLongitude`,`toStreet`,`toLatitude`,`toLongitude`,`distance`,`type`,`startTime`,`endTime`,`finishTime`,`takeTime`,`arrivedTime`,`arrivingDuration`,`clientOnBoardTime`,`clientOnBoardTimeString`,`isPriceSent`,`duration`,`isClientOnBoardSent`,`isOrderRateSent`,`rate`,`orderStartTime`,`startLocationTime`,`endLocationTime`,`pickupWaitingTime`,`waitingTime`,`description`,`countdownTimeOut`,`orientir`,`tariffName`,`aliasName`,`arrivingTime`,`dynamicTariff`,`invoice`,`paymentMethod`,`cost`,`waveNumber`,`increaseEnergy`,`decreaseEnergy`,`isSwitchONAirConditioner`,`isSwitchONManuallyAirConditioner`,`alertColor`,`continueWaitingTime`,`waitingTimeStart`,`waitingDepartureTimeStart`,`predictedPrice`,`runningDistanceInCity`,`runningDistanceOutCity`,`surgePrice`,`fixedClientPrice`,`usedFixedPrice`,`isSentReasonDelay`,`isClientNotified`,`arrivedStringTime`,`client_name`,`client_status`,`client_trusted`,`client_userImg`,`client_phone`,`clientBonus_balance`,`clientBonus_isAvailable`,`payment_title`,`payment_alias`,`payment_titleRes`,`promo_type`,`promo_value`,`percentage`,`isEnabled`,`cashbackAmount`,`promocodeAmount`,`airConditionerAmount`,`doorToDoorPrice`,`b_address`,`b_latitude`,`b_longitude`,`b_finished`,`c_address`,`c_latitude`,`c_longitude`,`c_finished`,`d_address`,`d_latitude`,`d_longitude`,`d_finished`,`e_address`,`e_latitude`,`e_longitude`,`e_finished`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds every one of the 89 placeholders on each call, using SQL NULL where a value or a
      // whole nested object is absent, so each column of the row receives a value, possibly NULL.
      // The positions are literal numbers and must match the column list above exactly.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Order value) {
        // Placeholder 1 is a plain ? rather than anything that treats 0 as unset. An Order whose
        // id is 0 is therefore stored with id 0, and SQLite does not pick a new id for it.
        stmt.bindLong(1, value.getId());
        // fromStreet and toStreet are bound with bindString and have no null branch, unlike the
        // nullable string columns further down, so these fields are expected to hold a value
        // whenever an Order is written.
        stmt.bindString(2, value.getFromStreet());
        stmt.bindDouble(3, value.getFromLatitude());
        stmt.bindDouble(4, value.getFromLongitude());
        stmt.bindString(5, value.getToStreet());
        // toLatitude is a nullable boxed Double. A null getter result becomes SQL NULL; otherwise
        // the value is unboxed and stored as REAL. The getter is called twice, once for the test
        // and once for the value, so it must return the same thing both times.
        if (value.getToLatitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getToLatitude());
        }
        if (value.getToLongitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getToLongitude());
        }
        // distance and type come from primitive getters and are always written. The same holds for
        // every bind in this method that has no null branch: such columns are never NULL for a
        // written Order.
        stmt.bindDouble(8, value.getDistance());
        stmt.bindLong(9, value.getType());
        // startTime and endTime are stored as text, while finishTime just below is a nullable
        // integer. The readers restore the first pair with getString and the second with getLong,
        // so the two kinds of time column are not interchangeable.
        if (value.getStartTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEndTime());
        }
        // finishTime, arrivedTime, arrivingDuration and clientOnBoardTime are nullable Longs. A
        // NULL in these columns means the value was never set, which is kept distinct from 0 on
        // the way back.
        if (value.getFinishTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getFinishTime());
        }
        if (value.getTakeTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTakeTime());
        }
        if (value.getArrivedTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getArrivedTime());
        }
        if (value.getArrivingDuration() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getArrivingDuration());
        }
        if (value.getClientOnBoardTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getClientOnBoardTime());
        }
        if (value.getClientOnBoardTimeString() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getClientOnBoardTimeString());
        }
        // SQLite has no boolean type, so each flag is written as 1 for true and 0 for false. The
        // readers turn any nonzero integer back into true; a stored 2, for example, would also
        // read as true.
        final int _tmp = value.isPriceSent() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        // duration is a boxed Integer bound through bindLong. The readers restore it with getInt
        // after an isNull check, so NULL comes back as null and any other value as an int.
        if (value.getDuration() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getDuration());
        }
        final int _tmp_1 = value.isClientOnBoardSent() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        final int _tmp_2 = value.isOrderRateSent() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        // rate is a primitive and is always written. An Order that was never rated is therefore
        // stored with whatever value its rate field holds, never NULL.
        stmt.bindLong(22, value.getRate());
        if (value.getOrderStartTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getOrderStartTime());
        }
        // The four location and waiting times are primitive longs. They are never NULL in a
        // written row and are read back with getLong without an isNull check.
        stmt.bindLong(24, value.getStartLocationTime());
        stmt.bindLong(25, value.getEndLocationTime());
        stmt.bindLong(26, value.getPickupWaitingTime());
        stmt.bindLong(27, value.getWaitingTime());
        if (value.getDescription() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDescription());
        }
        stmt.bindLong(29, value.getCountdownTimeOut());
        if (value.getOrientir() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getOrientir());
        }
        if (value.getTariffName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTariffName());
        }
        if (value.getAliasName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getAliasName());
        }
        stmt.bindLong(33, value.getArrivingTime());
        // dynamicTariff is a nullable Integer, so NULL here reads back as null rather than 0. That
        // lets callers tell an absent tariff from a tariff of zero.
        if (value.getDynamicTariff() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getDynamicTariff());
        }
        if (value.getInvoice() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getInvoice());
        }
        // paymentMethod, cost and waveNumber are primitive ints widened to long for binding. The
        // readers narrow them back with getInt.
        stmt.bindLong(36, value.getPaymentMethod());
        stmt.bindLong(37, value.getCost());
        stmt.bindLong(38, value.getWaveNumber());
        // increaseEnergy and decreaseEnergy are nullable Longs handled with the same null-or-value
        // pattern as the time fields above.
        if (value.getIncreaseEnergy() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getIncreaseEnergy());
        }
        if (value.getDecreaseEnergy() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getDecreaseEnergy());
        }
        // The two air-conditioner switch flags are separate 0/1 columns. They are independent of
        // the nested AirConditioner object bound at 68–69, and the two are written and read
        // without reference to each other.
        final int _tmp_4 = value.isSwitchONAirConditioner() ? 1 : 0;
        stmt.bindLong(41, _tmp_4);
        final int _tmp_5 = value.isSwitchONManuallyAirConditioner() ? 1 : 0;
        stmt.bindLong(42, _tmp_5);
        if (value.getAlertColor() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getAlertColor());
        }
        // continueWaitingTime, waitingTimeStart, waitingDepartureTimeStart and predictedPrice are
        // primitive longs and are always written.
        stmt.bindLong(44, value.getContinueWaitingTime());
        stmt.bindLong(45, value.getWaitingTimeStart());
        stmt.bindLong(46, value.getWaitingDepartureTimeStart());
        stmt.bindLong(47, value.getPredictedPrice());
        // runningDistanceInCity and runningDistanceOutCity are primitive doubles and are stored as
        // REAL without a null branch.
        stmt.bindDouble(48, value.getRunningDistanceInCity());
        stmt.bindDouble(49, value.getRunningDistanceOutCity());
        stmt.bindLong(50, value.getSurgePrice());
        // fixedClientPrice is a nullable Long, so a stored NULL and a stored 0 read back
        // differently. The separate usedFixedPrice flag just below is always 0 or 1.
        if (value.getFixedClientPrice() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindLong(51, value.getFixedClientPrice());
        }
        // usedFixedPrice uses a get-style boolean getter while the neighbouring flags use is-style
        // getters. All of them end up stored as 0 or 1.
        final int _tmp_6 = value.getUsedFixedPrice() ? 1 : 0;
        stmt.bindLong(52, _tmp_6);
        final int _tmp_7 = value.isSentReasonDelay() ? 1 : 0;
        stmt.bindLong(53, _tmp_7);
        final int _tmp_8 = value.isClientNotified() ? 1 : 0;
        stmt.bindLong(54, _tmp_8);
        // arrivedStringTime is bound with bindString and has no null branch, like fromStreet and
        // toStreet above.
        stmt.bindString(55, value.getArrivedStringTime());
        // Client is embedded in the orders row rather than kept in its own table. Its five fields
        // become client_name, client_status, client_trusted, client_userImg and client_phone at
        // 56–60. The getter result is held in a local, so every nested getter reads from the same
        // object.
        final Client _tmpClient = value.getClient();
        if (_tmpClient != null) {
          if (_tmpClient.getName() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindString(56, _tmpClient.getName());
          }
          if (_tmpClient.getStatus() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindString(57, _tmpClient.getStatus());
          }
          // trusted is a primitive boolean, written as 0 or 1 whenever a Client is present. A
          // present Client therefore never leaves all five client columns NULL, which is the case
          // the readers use to mean no Client.
          final int _tmp_9 = _tmpClient.getTrusted() ? 1 : 0;
          stmt.bindLong(58, _tmp_9);
          if (_tmpClient.getUserImg() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindString(59, _tmpClient.getUserImg());
          }
          if (_tmpClient.getPhone() == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindString(60, _tmpClient.getPhone());
          }
        } else {
          // No Client: all five client columns get NULL. That is exactly the condition the readers
          // test before setting client to null.
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
        }
        // ClientBonus fills clientBonus_balance and clientBonus_isAvailable, and both are
        // primitives. A present bonus always writes two non-NULL values and a missing one writes
        // two NULLs, so presence can be recovered on read.
        final ClientBonus _tmpClientBonus = value.getClientBonus();
        if (_tmpClientBonus != null) {
          stmt.bindLong(61, _tmpClientBonus.getBalance());
          final int _tmp_10 = _tmpClientBonus.isAvailable() ? 1 : 0;
          stmt.bindLong(62, _tmp_10);
        } else {
          stmt.bindNull(61);
          stmt.bindNull(62);
        }
        // Payment fills 63–65. title may be NULL, but alias and titleRes are always written when a
        // Payment exists, so at least two of the three columns are non-NULL for a stored Payment.
        final Payment _tmpPayment = value.getPayment();
        if (_tmpPayment != null) {
          if (_tmpPayment.getTitle() == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindString(63, _tmpPayment.getTitle());
          }
          stmt.bindString(64, _tmpPayment.getAlias());
          stmt.bindLong(65, _tmpPayment.getTitleRes());
        } else {
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
        }
        // PromoInfo maps to promo_type and promo_value. A present PromoInfo writes its type string
        // and its double value; an absent one writes two NULLs.
        final PromoInfo _tmpPromoInfo = value.getPromoInfo();
        if (_tmpPromoInfo != null) {
          stmt.bindString(66, _tmpPromoInfo.getType());
          stmt.bindDouble(67, _tmpPromoInfo.getValue());
        } else {
          stmt.bindNull(66);
          stmt.bindNull(67);
        }
        // The AirConditioner columns are named percentage and isEnabled, with no prefix. They
        // share the flat column namespace of the orders table, so no other field may map to those
        // names.
        final AirConditioner _tmpAirConditioner = value.getAirConditioner();
        if (_tmpAirConditioner != null) {
          stmt.bindLong(68, _tmpAirConditioner.getPercentage());
          final int _tmp_11 = _tmpAirConditioner.isEnabled() ? 1 : 0;
          stmt.bindLong(69, _tmp_11);
        } else {
          stmt.bindNull(68);
          stmt.bindNull(69);
        }
        // FixedPriceUnits writes four long amounts at 70–73, also without a prefix. A present
        // object always yields four non-NULL values.
        final FixedPriceUnits _tmpFixedPriceUnits = value.getFixedPriceUnits();
        if (_tmpFixedPriceUnits != null) {
          stmt.bindLong(70, _tmpFixedPriceUnits.getCashbackAmount());
          stmt.bindLong(71, _tmpFixedPriceUnits.getPromocodeAmount());
          stmt.bindLong(72, _tmpFixedPriceUnits.getAirConditionerAmount());
          stmt.bindLong(73, _tmpFixedPriceUnits.getDoorToDoorPrice());
        } else {
          stmt.bindNull(70);
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
        }
        // RoutePoints is a second level of embedding holding four Address slots, B, C, D and E.
        // Each slot takes four consecutive placeholders for address, latitude, longitude and
        // finished, starting at 74. Slot k, counting 0 to 3, therefore begins at 74 + 4k; D is
        // slot 2 and starts at 82.
        final RoutePoints _tmpRoutePoints = value.getRoutePoints();
        if (_tmpRoutePoints != null) {
          // Each point is optional on its own. A null B writes NULL to 74–77 while C, D and E are
          // still bound from their own values.
          final Address _tmpBPoint = _tmpRoutePoints.getBPoint();
          if (_tmpBPoint != null) {
            stmt.bindString(74, _tmpBPoint.getAddress());
            stmt.bindDouble(75, _tmpBPoint.getLatitude());
            stmt.bindDouble(76, _tmpBPoint.getLongitude());
            // latitude, longitude and finished are primitives. A present point therefore always
            // leaves at least three of its four columns non-NULL, and the reader's all-four-NULL
            // test maps only absent points to null.
            final int _tmp_12 = _tmpBPoint.getFinished() ? 1 : 0;
            stmt.bindLong(77, _tmp_12);
          } else {
            stmt.bindNull(74);
            stmt.bindNull(75);
            stmt.bindNull(76);
            stmt.bindNull(77);
          }
          final Address _tmpCPoint = _tmpRoutePoints.getCPoint();
          if (_tmpCPoint != null) {
            stmt.bindString(78, _tmpCPoint.getAddress());
            stmt.bindDouble(79, _tmpCPoint.getLatitude());
            stmt.bindDouble(80, _tmpCPoint.getLongitude());
            final int _tmp_13 = _tmpCPoint.getFinished() ? 1 : 0;
            stmt.bindLong(81, _tmp_13);
          } else {
            stmt.bindNull(78);
            stmt.bindNull(79);
            stmt.bindNull(80);
            stmt.bindNull(81);
          }
          final Address _tmpDPoint = _tmpRoutePoints.getDPoint();
          if (_tmpDPoint != null) {
            stmt.bindString(82, _tmpDPoint.getAddress());
            stmt.bindDouble(83, _tmpDPoint.getLatitude());
            stmt.bindDouble(84, _tmpDPoint.getLongitude());
            final int _tmp_14 = _tmpDPoint.getFinished() ? 1 : 0;
            stmt.bindLong(85, _tmp_14);
          } else {
            stmt.bindNull(82);
            stmt.bindNull(83);
            stmt.bindNull(84);
            stmt.bindNull(85);
          }
          // E is the last slot and ends at 89, the final placeholder of the INSERT. Any added
          // point or column needs new placeholders in both SQL strings, binds in both adapters,
          // and matching reads in both readers.
          final Address _tmpEPoint = _tmpRoutePoints.getEPoint();
          if (_tmpEPoint != null) {
            stmt.bindString(86, _tmpEPoint.getAddress());
            stmt.bindDouble(87, _tmpEPoint.getLatitude());
            stmt.bindDouble(88, _tmpEPoint.getLongitude());
            final int _tmp_15 = _tmpEPoint.getFinished() ? 1 : 0;
            stmt.bindLong(89, _tmp_15);
          } else {
            stmt.bindNull(86);
            stmt.bindNull(87);
            stmt.bindNull(88);
            stmt.bindNull(89);
          }
        } else {
          // With no RoutePoints, all sixteen route columns are NULL. A RoutePoints holding four
          // null points produces the same state, so once stored the two cases cannot be told
          // apart, and the readers return null for both.
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
          stmt.bindNull(77);
          stmt.bindNull(78);
          stmt.bindNull(79);
          stmt.bindNull(80);
          stmt.bindNull(81);
          stmt.bindNull(82);
          stmt.bindNull(83);
          stmt.bindNull(84);
          stmt.bindNull(85);
          stmt.bindNull(86);
          stmt.bindNull(87);
          stmt.bindNull(88);
          stmt.bindNull(89);
        }
      }
    };
    // Delete adapter. Its SQL and its bind use only id, so the same one-parameter statement runs
    // whatever else the Order holds.
    this.__deletionAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      protected String createQuery() {
        // Matches at most the row with that id. If no row matches, nothing is deleted and no error
        // is raised.
        return "DELETE FROM `orders` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Order value) {
        // Only getId is read from the passed Order, so a partly filled Order with the right id is
        // enough to delete a row.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter. It sets all 89 columns, including id, and uses a 90th placeholder for the
    // WHERE clause.
    this.__updateAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. Because update runs
        // it inside a transaction, the exception also skips setTransactionSuccessful, so the whole
        // update rolls back. A missing id simply updates zero rows.
        return "UPDATE OR ABORT `orders` SET `id` = ?,`fromStreet` = ?,`fromLatitude` = ?,`fromLongitude` = ?,`toStreet` = ?,`toLatitude` = ?,`toLongitude` = ?,`distance` = ?,`type` = ?,`startTime` = ?,`endTime` = ?,`finishTime` = ?,`takeTime` = ?,`arrivedTime` = ?,`arrivingDuration` = ?,`clientOnBoardTime` = ?,`clientOnBoardTimeString` = ?,`isPriceSent` = ?,`duration` = ?,`isClientOnBoardSent` = ?,`isOrderRateSent` = ?,`rate` = ?,`orderStartTime` = ?,`startLocationTime` = ?,`endLocationTime` = ?,`pickupWaitingTime` = ?,`waitingTime` = ?,`description` = ?,`countdownTimeOut` = ?,`orientir` = ?,`tariffName` = ?,`aliasName` = ?,`arrivingTime` = ?,`dynamicTariff` = ?,`invoice` = ?,`paymentMethod` = ?,`cost` = ?,`waveNumber` = ?,`increaseEnergy` = ?,`decreaseEnergy` = ?,`isSwitchONAirConditioner` = ?,`isSwitchONManuallyAirConditioner` = ?,`alertColor` = ?,`continueWaitingTime` = ?,`waitingTimeStart` = ?,`waitingDepartureTimeStart` = ?,`predictedPrice` = ?,`runningDistanceInCity` = ?,`runningDistanceOutCity` = ?,`surgePrice` = ?,`fixedClientPrice` = ?,`usedFixedPrice` = ?,`isSentReasonDelay` = ?,`isClientNotified` = ?,`arrivedStringTime` = ?,`client_name` = ?,`client_status` = ?,`client_trusted` = ?,`client_userImg` = ?,`client_phone` = ?,`clientBonus_balance` = ?,`clientBonus_isAvailable` = ?,`payment_title` = ?,`payment_alias` = ?,`payment_titleRes` = ?,`promo_type` = ?,`promo_value` = ?,`percentage` = ?,`isEnabled` = ?,`cashbackAmount` = ?,`promocodeAmount` = ?,`airConditionerAmount` = ?,`doorToDoorPrice` = ?,`b_address` = ?,`b_latitude` = ?,`b_longitude` = ?,`b_finished` = ?,`c_address` = ?,`c_latitude` = ?,`c_longitude` = ?,`c_finished` = ?,`d_address` = ?,`d_latitude` = ?,`d_longitude` = ?,`d_finished` = ?,`e_address` = ?,`e_latitude` = ?,`e_longitude` = ?,`e_finished` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Order value) {
        // Placeholders 1–89 are bound exactly as in the insert adapter. Any change to one bind
        // method must be copied to the other, or columns are written with shifted values.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getFromStreet());
        stmt.bindDouble(3, value.getFromLatitude());
        stmt.bindDouble(4, value.getFromLongitude());
        stmt.bindString(5, value.getToStreet());
        if (value.getToLatitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getToLatitude());
        }
        if (value.getToLongitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getToLongitude());
        }
        stmt.bindDouble(8, value.getDistance());
        stmt.bindLong(9, value.getType());
        if (value.getStartTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEndTime());
        }
        if (value.getFinishTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getFinishTime());
        }
        if (value.getTakeTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTakeTime());
        }
        if (value.getArrivedTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getArrivedTime());
        }
        if (value.getArrivingDuration() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getArrivingDuration());
        }
        if (value.getClientOnBoardTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getClientOnBoardTime());
        }
        if (value.getClientOnBoardTimeString() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getClientOnBoardTimeString());
        }
        final int _tmp = value.isPriceSent() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        if (value.getDuration() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getDuration());
        }
        final int _tmp_1 = value.isClientOnBoardSent() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        final int _tmp_2 = value.isOrderRateSent() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        stmt.bindLong(22, value.getRate());
        if (value.getOrderStartTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getOrderStartTime());
        }
        stmt.bindLong(24, value.getStartLocationTime());
        stmt.bindLong(25, value.getEndLocationTime());
        stmt.bindLong(26, value.getPickupWaitingTime());
        stmt.bindLong(27, value.getWaitingTime());
        if (value.getDescription() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDescription());
        }
        stmt.bindLong(29, value.getCountdownTimeOut());
        if (value.getOrientir() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getOrientir());
        }
        if (value.getTariffName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTariffName());
        }
        if (value.getAliasName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getAliasName());
        }
        stmt.bindLong(33, value.getArrivingTime());
        if (value.getDynamicTariff() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getDynamicTariff());
        }
        if (value.getInvoice() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getInvoice());
        }
        stmt.bindLong(36, value.getPaymentMethod());
        stmt.bindLong(37, value.getCost());
        stmt.bindLong(38, value.getWaveNumber());
        if (value.getIncreaseEnergy() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getIncreaseEnergy());
        }
        if (value.getDecreaseEnergy() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getDecreaseEnergy());
        }
        final int _tmp_4 = value.isSwitchONAirConditioner() ? 1 : 0;
        stmt.bindLong(41, _tmp_4);
        final int _tmp_5 = value.isSwitchONManuallyAirConditioner() ? 1 : 0;
        stmt.bindLong(42, _tmp_5);
        if (value.getAlertColor() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getAlertColor());
        }
        stmt.bindLong(44, value.getContinueWaitingTime());
        stmt.bindLong(45, value.getWaitingTimeStart());
        stmt.bindLong(46, value.getWaitingDepartureTimeStart());
        stmt.bindLong(47, value.getPredictedPrice());
        stmt.bindDouble(48, value.getRunningDistanceInCity());
        stmt.bindDouble(49, value.getRunningDistanceOutCity());
        stmt.bindLong(50, value.getSurgePrice());
        if (value.getFixedClientPrice() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindLong(51, value.getFixedClientPrice());
        }
        final int _tmp_6 = value.getUsedFixedPrice() ? 1 : 0;
        stmt.bindLong(52, _tmp_6);
        final int _tmp_7 = value.isSentReasonDelay() ? 1 : 0;
        stmt.bindLong(53, _tmp_7);
        final int _tmp_8 = value.isClientNotified() ? 1 : 0;
        stmt.bindLong(54, _tmp_8);
        stmt.bindString(55, value.getArrivedStringTime());
        // The Client block and every nested block after it mirror the insert adapter, writing NULL
        // to the same column groups when an object is absent.
        final Client _tmpClient = value.getClient();
        if (_tmpClient != null) {
          if (_tmpClient.getName() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindString(56, _tmpClient.getName());
          }
          if (_tmpClient.getStatus() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindString(57, _tmpClient.getStatus());
          }
          final int _tmp_9 = _tmpClient.getTrusted() ? 1 : 0;
          stmt.bindLong(58, _tmp_9);
          if (_tmpClient.getUserImg() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindString(59, _tmpClient.getUserImg());
          }
          if (_tmpClient.getPhone() == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindString(60, _tmpClient.getPhone());
          }
        } else {
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
        }
        final ClientBonus _tmpClientBonus = value.getClientBonus();
        if (_tmpClientBonus != null) {
          stmt.bindLong(61, _tmpClientBonus.getBalance());
          final int _tmp_10 = _tmpClientBonus.isAvailable() ? 1 : 0;
          stmt.bindLong(62, _tmp_10);
        } else {
          stmt.bindNull(61);
          stmt.bindNull(62);
        }
        final Payment _tmpPayment = value.getPayment();
        if (_tmpPayment != null) {
          if (_tmpPayment.getTitle() == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindString(63, _tmpPayment.getTitle());
          }
          stmt.bindString(64, _tmpPayment.getAlias());
          stmt.bindLong(65, _tmpPayment.getTitleRes());
        } else {
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
        }
        final PromoInfo _tmpPromoInfo = value.getPromoInfo();
        if (_tmpPromoInfo != null) {
          stmt.bindString(66, _tmpPromoInfo.getType());
          stmt.bindDouble(67, _tmpPromoInfo.getValue());
        } else {
          stmt.bindNull(66);
          stmt.bindNull(67);
        }
        final AirConditioner _tmpAirConditioner = value.getAirConditioner();
        if (_tmpAirConditioner != null) {
          stmt.bindLong(68, _tmpAirConditioner.getPercentage());
          final int _tmp_11 = _tmpAirConditioner.isEnabled() ? 1 : 0;
          stmt.bindLong(69, _tmp_11);
        } else {
          stmt.bindNull(68);
          stmt.bindNull(69);
        }
        final FixedPriceUnits _tmpFixedPriceUnits = value.getFixedPriceUnits();
        if (_tmpFixedPriceUnits != null) {
          stmt.bindLong(70, _tmpFixedPriceUnits.getCashbackAmount());
          stmt.bindLong(71, _tmpFixedPriceUnits.getPromocodeAmount());
          stmt.bindLong(72, _tmpFixedPriceUnits.getAirConditionerAmount());
          stmt.bindLong(73, _tmpFixedPriceUnits.getDoorToDoorPrice());
        } else {
          stmt.bindNull(70);
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
        }
        final RoutePoints _tmpRoutePoints = value.getRoutePoints();
        if (_tmpRoutePoints != null) {
          final Address _tmpBPoint = _tmpRoutePoints.getBPoint();
          if (_tmpBPoint != null) {
            stmt.bindString(74, _tmpBPoint.getAddress());
            stmt.bindDouble(75, _tmpBPoint.getLatitude());
            stmt.bindDouble(76, _tmpBPoint.getLongitude());
            final int _tmp_12 = _tmpBPoint.getFinished() ? 1 : 0;
            stmt.bindLong(77, _tmp_12);
          } else {
            stmt.bindNull(74);
            stmt.bindNull(75);
            stmt.bindNull(76);
            stmt.bindNull(77);
          }
          final Address _tmpCPoint = _tmpRoutePoints.getCPoint();
          if (_tmpCPoint != null) {
            stmt.bindString(78, _tmpCPoint.getAddress());
            stmt.bindDouble(79, _tmpCPoint.getLatitude());
            stmt.bindDouble(80, _tmpCPoint.getLongitude());
            final int _tmp_13 = _tmpCPoint.getFinished() ? 1 : 0;
            stmt.bindLong(81, _tmp_13);
          } else {
            stmt.bindNull(78);
            stmt.bindNull(79);
            stmt.bindNull(80);
            stmt.bindNull(81);
          }
          final Address _tmpDPoint = _tmpRoutePoints.getDPoint();
          if (_tmpDPoint != null) {
            stmt.bindString(82, _tmpDPoint.getAddress());
            stmt.bindDouble(83, _tmpDPoint.getLatitude());
            stmt.bindDouble(84, _tmpDPoint.getLongitude());
            final int _tmp_14 = _tmpDPoint.getFinished() ? 1 : 0;
            stmt.bindLong(85, _tmp_14);
          } else {
            stmt.bindNull(82);
            stmt.bindNull(83);
            stmt.bindNull(84);
            stmt.bindNull(85);
          }
          final Address _tmpEPoint = _tmpRoutePoints.getEPoint();
          if (_tmpEPoint != null) {
            stmt.bindString(86, _tmpEPoint.getAddress());
            stmt.bindDouble(87, _tmpEPoint.getLatitude());
            stmt.bindDouble(88, _tmpEPoint.getLongitude());
            final int _tmp_15 = _tmpEPoint.getFinished() ? 1 : 0;
            stmt.bindLong(89, _tmp_15);
          } else {
            stmt.bindNull(86);
            stmt.bindNull(87);
            stmt.bindNull(88);
            stmt.bindNull(89);
          }
        } else {
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
          stmt.bindNull(77);
          stmt.bindNull(78);
          stmt.bindNull(79);
          stmt.bindNull(80);
          stmt.bindNull(81);
          stmt.bindNull(82);
          stmt.bindNull(83);
          stmt.bindNull(84);
          stmt.bindNull(85);
          stmt.bindNull(86);
          stmt.bindNull(87);
          stmt.bindNull(88);
          stmt.bindNull(89);
        }
        // Placeholder 90 feeds WHERE id = ? and comes from the same getId as placeholder 1. For an
        // Order with id 42, both are 42 and row 42 is rewritten in place. An Order whose id is not
        // stored changes no rows.
        stmt.bindLong(90, value.getId());
      }
    };
  }

  // Suspends until the Order is written. The Continuation parameter is the Kotlin suspend-function
  // form, and the returned Object is either Unit or the coroutine suspension marker passed back by
  // CoroutinesRoom.
  @Override
  public Object insert(final Order obj, final Continuation<? super Unit> arg1) {
    // Passing true marks the block as transactional, so Room runs it through its transaction path.
    // The callable still opens and closes the transaction itself below.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Tracing is optional. With no active Sentry span, _span stays null and every span call
        // below is skipped. With one, a child span named db.sql.room, described by the DAO's class
        // name, wraps the database work.
        ISpan _parent = Sentry.getSpan();
        ISpan _span = null;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.zenvinia.mytaxidriver.order.data.room.dao.OrderDao");
        }
        // The transaction is opened before the try block, so the endTransaction call in finally
        // only runs for a transaction that actually began.
        __db.beginTransaction();
        try {
          // Binds the single Order into the adapter's statement and executes it. If the id is
          // already stored, the OR REPLACE clause replaces that row.
          __insertionAdapterOfOrder.insert(obj);
          // Marking success must come after the insert and before endTransaction. If the insert
          // throws, this line is skipped and endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          // The span is marked OK only on the success path. On an exception its status is left
          // unset, but it is still finished in finally.
          if(_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          // Always ends the transaction, committing only if it was marked successful, and then
          // finishes the span. The span therefore covers the whole transaction, commit included.
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, arg1);
  }

  // Array form. The adapter binds and executes the statement once per element inside the single
  // transaction opened below. Either all Orders are stored or, if one fails, none are. An empty
  // array inserts nothing and still commits.
  @Override
  public Object insert(final Order[] obj, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _parent = Sentry.getSpan();
        ISpan _span = null;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.zenvinia.mytaxidriver.order.data.room.dao.OrderDao");
        }
        __db.beginTransaction();
        try {
          // Elements are written in array order. With OR REPLACE, two elements sharing an id leave
          // only the later one stored.
          __insertionAdapterOfOrder.insert(obj);
          __db.setTransactionSuccessful();
          if(_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, arg1);
  }

  // Deletes the row with obj's id inside a transaction, with the same span and rollback handling
  // as insert.
  @Override
  public Object delete(final Order obj, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _parent = Sentry.getSpan();
        ISpan _span = null;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.zenvinia.mytaxidriver.order.data.room.dao.OrderDao");
        }
        __db.beginTransaction();
        try {
          // handle binds obj's id, executes the DELETE and returns the affected-row count, which
          // is discarded here. Callers cannot tell whether a row existed.
          __deletionAdapterOfOrder.handle(obj);
          __db.setTransactionSuccessful();
          if(_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, arg1);
  }

  // Writes obj over the stored row with the same id. Like delete, it ignores the affected-row
  // count, so updating an Order that was never inserted completes silently with zero rows changed.
  @Override
  public Object update(final Order obj, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _parent = Sentry.getSpan();
        ISpan _span = null;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.zenvinia.mytaxidriver.order.data.room.dao.OrderDao");
        }
        __db.beginTransaction();
        try {
          // An exception from OR ABORT leaves call after the finally block has rolled back and
          // finished the span, and reaches the suspended caller.
          __updateAdapterOfOrder.handle(obj);
          __db.setTransactionSuccessful();
          if(_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, arg1);
  }

  // Reads one Order by id once, resuming the caller with the Order, or with null when no row has
  // that id.
  @Override
  public Object getOrder(final long id, final Continuation<? super Order> arg1) {
    // SELECT * is used, but column order does not matter because the reader looks up each column
    // by name below rather than by position.
    final String _sql = "SELECT * FROM orders WHERE id == ?";
    // Takes a pooled query object sized for one argument. It must be released after use, which the
    // finally block of the callable does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound when getOrder is called, before the callable runs. The query therefore uses
    // the id passed in, even when execution starts later on another thread.
    _statement.bindLong(_argIndex, id);
    // Lets the cancellation of the calling coroutine reach the running SQLite query through
    // CoroutinesRoom.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means this single SELECT runs without a transaction. CoroutinesRoom runs the
    // callable on Room's query executor and cancels the signal if the coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Order>() {
      @Override
      public Order call() throws Exception {
        ISpan _parent = Sentry.getSpan();
        ISpan _span = null;
        if (_parent != null) {
          // Read spans are finished in finally, but no status is ever set on them, unlike the
          // write methods, which mark OK on success.
          _span = _parent.startChild("db.sql.room", "com.zenvinia.mytaxidriver.order.data.room.dao.OrderDao");
        }
        // The cursor is not copied into a window ahead of time, and the cancellation signal is
        // passed here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Each index is resolved by column name, and getColumnIndexOrThrow throws if a name is
          // missing. Renaming a column without updating these strings therefore fails the read at
          // runtime instead of returning mismatched data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFromStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "fromStreet");
          final int _cursorIndexOfFromLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLatitude");
          final int _cursorIndexOfFromLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLongitude");
          final int _cursorIndexOfToStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "toStreet");
          final int _cursorIndexOfToLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "toLatitude");
          final int _cursorIndexOfToLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "toLongitude");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTime");
          final int _cursorIndexOfTakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "takeTime");
          final int _cursorIndexOfArrivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedTime");
          final int _cursorIndexOfArrivingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivingDuration");
          final int _cursorIndexOfClientOnBoardTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clientOnBoardTime");
          final int _cursorIndexOfClientOnBoardTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "clientOnBoardTimeString");
          final int _cursorIndexOfIsPriceSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPriceSent");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfIsClientOnBoardSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isClientOnBoardSent");
          final int _cursorIndexOfIsOrderRateSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrderRateSent");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfOrderStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStartTime");
          final int _cursorIndexOfStartLocationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startLocationTime");
          final int _cursorIndexOfEndLocationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endLocationTime");
          final int _cursorIndexOfPickupWaitingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupWaitingTime");
          final int _cursorIndexOfWaitingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingTime");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCountdownTimeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "countdownTimeOut");
          final int _cursorIndexOfOrientir = CursorUtil.getColumnIndexOrThrow(_cursor, "orientir");
          final int _cursorIndexOfTariffName = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffName");
          final int _cursorIndexOfAliasName = CursorUtil.getColumnIndexOrThrow(_cursor, "aliasName");
          final int _cursorIndexOfArrivingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivingTime");
          final int _cursorIndexOfDynamicTariff = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicTariff");
          final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfWaveNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "waveNumber");
          final int _cursorIndexOfIncreaseEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "increaseEnergy");
          final int _cursorIndexOfDecreaseEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "decreaseEnergy");
          final int _cursorIndexOfIsSwitchONAirConditioner = CursorUtil.getColumnIndexOrThrow(_cursor, "isSwitchONAirConditioner");
          final int _cursorIndexOfIsSwitchONManuallyAirConditioner = CursorUtil.getColumnIndexOrThrow(_cursor, "isSwitchONManuallyAirConditioner");
          final int _cursorIndexOfAlertColor = CursorUtil.getColumnIndexOrThrow(_cursor, "alertColor");
          final int _cursorIndexOfContinueWaitingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "continueWaitingTime");
          final int _cursorIndexOfWaitingTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingTimeStart");
          final int _cursorIndexOfWaitingDepartureTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingDepartureTimeStart");
          final int _cursorIndexOfPredictedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "predictedPrice");
          final int _cursorIndexOfRunningDistanceInCity = CursorUtil.getColumnIndexOrThrow(_cursor, "runningDistanceInCity");
          final int _cursorIndexOfRunningDistanceOutCity = CursorUtil.getColumnIndexOrThrow(_cursor, "runningDistanceOutCity");
          final int _cursorIndexOfSurgePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "surgePrice");
          final int _cursorIndexOfFixedClientPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedClientPrice");
          final int _cursorIndexOfUsedFixedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "usedFixedPrice");
          final int _cursorIndexOfIsSentReasonDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "isSentReasonDelay");
          final int _cursorIndexOfIsClientNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "isClientNotified");
          final int _cursorIndexOfArrivedStringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedStringTime");
          // Embedded columns are looked up by their prefixed SQL names, while the local index
          // variables drop the prefix.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "client_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "client_status");
          final int _cursorIndexOfTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "client_trusted");
          final int _cursorIndexOfUserImg = CursorUtil.getColumnIndexOrThrow(_cursor, "client_userImg");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "client_phone");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "clientBonus_balance");
          final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "clientBonus_isAvailable");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_title");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_alias");
          final int _cursorIndexOfTitleRes = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_titleRes");
          // The promo_type index gets the suffix _1 because _cursorIndexOfType already holds the
          // order's own type column.
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_type");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_value");
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfCashbackAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cashbackAmount");
          final int _cursorIndexOfPromocodeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "promocodeAmount");
          final int _cursorIndexOfAirConditionerAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "airConditionerAmount");
          final int _cursorIndexOfDoorToDoorPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "doorToDoorPrice");
          // Route point indexes reuse the same local names per slot with suffixes: none for b_, _1
          // for c_, _2 for d_ and _3 for e_. The later slot blocks depend on this pairing.
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "b_address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "b_latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "b_longitude");
          final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "b_finished");
          final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "c_address");
          final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "c_latitude");
          final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "c_longitude");
          final int _cursorIndexOfFinished_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "c_finished");
          final int _cursorIndexOfAddress_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_address");
          final int _cursorIndexOfLatitude_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_latitude");
          final int _cursorIndexOfLongitude_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_longitude");
          final int _cursorIndexOfFinished_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_finished");
          final int _cursorIndexOfAddress_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_address");
          final int _cursorIndexOfLatitude_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_latitude");
          final int _cursorIndexOfLongitude_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_longitude");
          final int _cursorIndexOfFinished_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_finished");
          // Declared final and assigned in exactly one branch, so the result is either a fully
          // populated Order or null.
          final Order _result;
          // Only the first row is used, and a lookup by id yields at most one row. An empty cursor
          // takes the else branch and produces null.
          if(_cursor.moveToFirst()) {
            final Client _tmpClient;
            // A Client is rebuilt only if at least one of its five columns is non-NULL. All five
            // NULL means no Client was stored, which matches how both bind methods write a missing
            // Client.
            if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfTrusted) && _cursor.isNull(_cursorIndexOfUserImg) && _cursor.isNull(_cursorIndexOfPhone)) {
              _tmpClient = null;
            } else {
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              // trusted is read without an isNull check and becomes true for any nonzero value.
              final boolean _tmpTrusted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfTrusted);
              _tmpTrusted = _tmp != 0;
              final String _tmpUserImg;
              if (_cursor.isNull(_cursorIndexOfUserImg)) {
                _tmpUserImg = null;
              } else {
                _tmpUserImg = _cursor.getString(_cursorIndexOfUserImg);
              }
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              // Client is created through its five-argument constructor. name, status, userImg and
              // phone may each be null on their own.
              _tmpClient = new Client(_tmpName,_tmpStatus,_tmpTrusted,_tmpUserImg,_tmpPhone);
            }
            final ClientBonus _tmpClientBonus;
            // ClientBonus is null only if both of its columns are NULL. Otherwise balance and
            // isAvailable are read as primitives.
            if (_cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfIsAvailable)) {
              _tmpClientBonus = null;
            } else {
              final long _tmpBalance;
              _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
              final boolean _tmpIsAvailable;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable);
              _tmpIsAvailable = _tmp_1 != 0;
              _tmpClientBonus = new ClientBonus(_tmpBalance,_tmpIsAvailable);
            }
            final Payment _tmpPayment;
            // Payment is null when all three of its columns are NULL. A stored Payment always
            // wrote alias and titleRes, so this branch is taken only for rows written without a
            // Payment.
            if (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfAlias) && _cursor.isNull(_cursorIndexOfTitleRes)) {
              _tmpPayment = null;
            } else {
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpAlias;
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
              final int _tmpTitleRes;
              _tmpTitleRes = _cursor.getInt(_cursorIndexOfTitleRes);
              _tmpPayment = new Payment(_tmpTitle,_tmpAlias,_tmpTitleRes);
            }
            final PromoInfo _tmpPromoInfo;
            // PromoInfo is rebuilt from promo_type and promo_value unless both are NULL.
            if (_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfValue)) {
              _tmpPromoInfo = null;
            } else {
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType_1);
              final double _tmpValue;
              _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
              _tmpPromoInfo = new PromoInfo(_tmpType,_tmpValue);
            }
            final AirConditioner _tmpAirConditioner;
            // AirConditioner follows the same rule on the unprefixed percentage and isEnabled
            // columns, with isEnabled turned back into a boolean by comparing it to 0.
            if (_cursor.isNull(_cursorIndexOfPercentage) && _cursor.isNull(_cursorIndexOfIsEnabled)) {
              _tmpAirConditioner = null;
            } else {
              final int _tmpPercentage;
              _tmpPercentage = _cursor.getInt(_cursorIndexOfPercentage);
              final boolean _tmpIsEnabled;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnabled);
              _tmpIsEnabled = _tmp_2 != 0;
              _tmpAirConditioner = new AirConditioner(_tmpPercentage,_tmpIsEnabled);
            }
            final FixedPriceUnits _tmpFixedPriceUnits;
            // FixedPriceUnits is null only when all four amount columns are NULL. Otherwise all
            // four are read as longs and passed to its constructor in bind order.
            if (_cursor.isNull(_cursorIndexOfCashbackAmount) && _cursor.isNull(_cursorIndexOfPromocodeAmount) && _cursor.isNull(_cursorIndexOfAirConditionerAmount) && _cursor.isNull(_cursorIndexOfDoorToDoorPrice)) {
              _tmpFixedPriceUnits = null;
            } else {
              final long _tmpCashbackAmount;
              _tmpCashbackAmount = _cursor.getLong(_cursorIndexOfCashbackAmount);
              final long _tmpPromocodeAmount;
              _tmpPromocodeAmount = _cursor.getLong(_cursorIndexOfPromocodeAmount);
              final long _tmpAirConditionerAmount;
              _tmpAirConditionerAmount = _cursor.getLong(_cursorIndexOfAirConditionerAmount);
              final long _tmpDoorToDoorPrice;
              _tmpDoorToDoorPrice = _cursor.getLong(_cursorIndexOfDoorToDoorPrice);
              _tmpFixedPriceUnits = new FixedPriceUnits(_tmpCashbackAmount,_tmpPromocodeAmount,_tmpAirConditionerAmount,_tmpDoorToDoorPrice);
            }
            final RoutePoints _tmpRoutePoints;
            // RoutePoints is left null only when every column of all four slots is NULL. A row
            // with B stored and C, D and E absent fails this test, so a RoutePoints is built and
            // C, D and E are set to null below.
            if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfFinished) && _cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfFinished_1) && _cursor.isNull(_cursorIndexOfAddress_2) && _cursor.isNull(_cursorIndexOfLatitude_2) && _cursor.isNull(_cursorIndexOfLongitude_2) && _cursor.isNull(_cursorIndexOfFinished_2) && _cursor.isNull(_cursorIndexOfAddress_3) && _cursor.isNull(_cursorIndexOfLatitude_3) && _cursor.isNull(_cursorIndexOfLongitude_3) && _cursor.isNull(_cursorIndexOfFinished_3)) {
              _tmpRoutePoints = null;
            } else {
              final Address _tmpBPoint;
              // Each slot is then decided on its own four columns, mirroring the per-point null
              // handling in bind.
              if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfFinished)) {
                _tmpBPoint = null;
              } else {
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                // Address takes the address and coordinates in its constructor but receives
                // finished only through setFinished. The flag is therefore read after the object
                // exists and applied with the setter.
                _tmpBPoint = new Address(_tmpAddress,_tmpLatitude,_tmpLongitude);
                final boolean _tmpFinished;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfFinished);
                _tmpFinished = _tmp_3 != 0;
                _tmpBPoint.setFinished(_tmpFinished);
              }
              final Address _tmpCPoint;
              if (_cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfFinished_1)) {
                _tmpCPoint = null;
              } else {
                final String _tmpAddress_1;
                _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
                final double _tmpLatitude_1;
                _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
                final double _tmpLongitude_1;
                _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
                _tmpCPoint = new Address(_tmpAddress_1,_tmpLatitude_1,_tmpLongitude_1);
                final boolean _tmpFinished_1;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfFinished_1);
                _tmpFinished_1 = _tmp_4 != 0;
                _tmpCPoint.setFinished(_tmpFinished_1);
              }
              final Address _tmpDPoint;
              if (_cursor.isNull(_cursorIndexOfAddress_2) && _cursor.isNull(_cursorIndexOfLatitude_2) && _cursor.isNull(_cursorIndexOfLongitude_2) && _cursor.isNull(_cursorIndexOfFinished_2)) {
                _tmpDPoint = null;
              } else {
                final String _tmpAddress_2;
                _tmpAddress_2 = _cursor.getString(_cursorIndexOfAddress_2);
                final double _tmpLatitude_2;
                _tmpLatitude_2 = _cursor.getDouble(_cursorIndexOfLatitude_2);
                final double _tmpLongitude_2;
                _tmpLongitude_2 = _cursor.getDouble(_cursorIndexOfLongitude_2);
                _tmpDPoint = new Address(_tmpAddress_2,_tmpLatitude_2,_tmpLongitude_2);
                final boolean _tmpFinished_2;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfFinished_2);
                _tmpFinished_2 = _tmp_5 != 0;
                _tmpDPoint.setFinished(_tmpFinished_2);
              }
              final Address _tmpEPoint;
              if (_cursor.isNull(_cursorIndexOfAddress_3) && _cursor.isNull(_cursorIndexOfLatitude_3) && _cursor.isNull(_cursorIndexOfLongitude_3) && _cursor.isNull(_cursorIndexOfFinished_3)) {
                _tmpEPoint = null;
              } else {
                final String _tmpAddress_3;
                _tmpAddress_3 = _cursor.getString(_cursorIndexOfAddress_3);
                final double _tmpLatitude_3;
                _tmpLatitude_3 = _cursor.getDouble(_cursorIndexOfLatitude_3);
                final double _tmpLongitude_3;
                _tmpLongitude_3 = _cursor.getDouble(_cursorIndexOfLongitude_3);
                _tmpEPoint = new Address(_tmpAddress_3,_tmpLatitude_3,_tmpLongitude_3);
                final boolean _tmpFinished_3;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfFinished_3);
                _tmpFinished_3 = _tmp_6 != 0;
                _tmpEPoint.setFinished(_tmpFinished_3);
              }
              // RoutePoints is created empty and filled through setters, with null passed for any
              // absent slot.
              _tmpRoutePoints = new RoutePoints();
              _tmpRoutePoints.setBPoint(_tmpBPoint);
              _tmpRoutePoints.setCPoint(_tmpCPoint);
              _tmpRoutePoints.setDPoint(_tmpDPoint);
              _tmpRoutePoints.setEPoint(_tmpEPoint);
            }
            // The Order is created with its no-argument constructor, and every column is then
            // copied in through setters: scalar columns first, then the nested objects built
            // above.
            _result = new Order();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpFromStreet;
            _tmpFromStreet = _cursor.getString(_cursorIndexOfFromStreet);
            _result.setFromStreet(_tmpFromStreet);
            final double _tmpFromLatitude;
            _tmpFromLatitude = _cursor.getDouble(_cursorIndexOfFromLatitude);
            _result.setFromLatitude(_tmpFromLatitude);
            final double _tmpFromLongitude;
            _tmpFromLongitude = _cursor.getDouble(_cursorIndexOfFromLongitude);
            _result.setFromLongitude(_tmpFromLongitude);
            final String _tmpToStreet;
            _tmpToStreet = _cursor.getString(_cursorIndexOfToStreet);
            _result.setToStreet(_tmpToStreet);
            // toLatitude and toLongitude are nullable. The isNull check keeps SQL NULL as a null
            // Double instead of letting getDouble turn it into a number.
            final Double _tmpToLatitude;
            if (_cursor.isNull(_cursorIndexOfToLatitude)) {
              _tmpToLatitude = null;
            } else {
              _tmpToLatitude = _cursor.getDouble(_cursorIndexOfToLatitude);
            }
            _result.setToLatitude(_tmpToLatitude);
            final Double _tmpToLongitude;
            if (_cursor.isNull(_cursorIndexOfToLongitude)) {
              _tmpToLongitude = null;
            } else {
              _tmpToLongitude = _cursor.getDouble(_cursorIndexOfToLongitude);
            }
            _result.setToLongitude(_tmpToLongitude);
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            _result.setDistance(_tmpDistance);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            _result.setStartTime(_tmpStartTime);
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            _result.setEndTime(_tmpEndTime);
            final Long _tmpFinishTime;
            if (_cursor.isNull(_cursorIndexOfFinishTime)) {
              _tmpFinishTime = null;
            } else {
              _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime);
            }
            _result.setFinishTime(_tmpFinishTime);
            final String _tmpTakeTime;
            if (_cursor.isNull(_cursorIndexOfTakeTime)) {
              _tmpTakeTime = null;
            } else {
              _tmpTakeTime = _cursor.getString(_cursorIndexOfTakeTime);
            }
            _result.setTakeTime(_tmpTakeTime);
            final Long _tmpArrivedTime;
            if (_cursor.isNull(_cursorIndexOfArrivedTime)) {
              _tmpArrivedTime = null;
            } else {
              _tmpArrivedTime = _cursor.getLong(_cursorIndexOfArrivedTime);
            }
            _result.setArrivedTime(_tmpArrivedTime);
            final Long _tmpArrivingDuration;
            if (_cursor.isNull(_cursorIndexOfArrivingDuration)) {
              _tmpArrivingDuration = null;
            } else {
              _tmpArrivingDuration = _cursor.getLong(_cursorIndexOfArrivingDuration);
            }
            _result.setArrivingDuration(_tmpArrivingDuration);
            final Long _tmpClientOnBoardTime;
            if (_cursor.isNull(_cursorIndexOfClientOnBoardTime)) {
              _tmpClientOnBoardTime = null;
            } else {
              _tmpClientOnBoardTime = _cursor.getLong(_cursorIndexOfClientOnBoardTime);
            }
            _result.setClientOnBoardTime(_tmpClientOnBoardTime);
            final String _tmpClientOnBoardTimeString;
            if (_cursor.isNull(_cursorIndexOfClientOnBoardTimeString)) {
              _tmpClientOnBoardTimeString = null;
            } else {
              _tmpClientOnBoardTimeString = _cursor.getString(_cursorIndexOfClientOnBoardTimeString);
            }
            _result.setClientOnBoardTimeString(_tmpClientOnBoardTimeString);
            // Flag columns are read as ints and compared with 0, reversing the 1/0 encoding used
            // when binding.
            final boolean _tmpIsPriceSent;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsPriceSent);
            _tmpIsPriceSent = _tmp_7 != 0;
            _result.setPriceSent(_tmpIsPriceSent);
            // duration is restored as a boxed Integer, so a NULL column stays null and does not
            // become 0.
            final Integer _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            _result.setDuration(_tmpDuration);
            final boolean _tmpIsClientOnBoardSent;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsClientOnBoardSent);
            _tmpIsClientOnBoardSent = _tmp_8 != 0;
            _result.setClientOnBoardSent(_tmpIsClientOnBoardSent);
            final boolean _tmpIsOrderRateSent;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsOrderRateSent);
            _tmpIsOrderRateSent = _tmp_9 != 0;
            _result.setOrderRateSent(_tmpIsOrderRateSent);
            final int _tmpRate;
            _tmpRate = _cursor.getInt(_cursorIndexOfRate);
            _result.setRate(_tmpRate);
            final Long _tmpOrderStartTime;
            if (_cursor.isNull(_cursorIndexOfOrderStartTime)) {
              _tmpOrderStartTime = null;
            } else {
              _tmpOrderStartTime = _cursor.getLong(_cursorIndexOfOrderStartTime);
            }
            _result.setOrderStartTime(_tmpOrderStartTime);
            // The primitive long columns were never written as NULL, so they are read directly
            // without an isNull check.
            final long _tmpStartLocationTime;
            _tmpStartLocationTime = _cursor.getLong(_cursorIndexOfStartLocationTime);
            _result.setStartLocationTime(_tmpStartLocationTime);
            final long _tmpEndLocationTime;
            _tmpEndLocationTime = _cursor.getLong(_cursorIndexOfEndLocationTime);
            _result.setEndLocationTime(_tmpEndLocationTime);
            final long _tmpPickupWaitingTime;
            _tmpPickupWaitingTime = _cursor.getLong(_cursorIndexOfPickupWaitingTime);
            _result.setPickupWaitingTime(_tmpPickupWaitingTime);
            final long _tmpWaitingTime;
            _tmpWaitingTime = _cursor.getLong(_cursorIndexOfWaitingTime);
            _result.setWaitingTime(_tmpWaitingTime);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final int _tmpCountdownTimeOut;
            _tmpCountdownTimeOut = _cursor.getInt(_cursorIndexOfCountdownTimeOut);
            _result.setCountdownTimeOut(_tmpCountdownTimeOut);
            final String _tmpOrientir;
            if (_cursor.isNull(_cursorIndexOfOrientir)) {
              _tmpOrientir = null;
            } else {
              _tmpOrientir = _cursor.getString(_cursorIndexOfOrientir);
            }
            _result.setOrientir(_tmpOrientir);
            final String _tmpTariffName;
            if (_cursor.isNull(_cursorIndexOfTariffName)) {
              _tmpTariffName = null;
            } else {
              _tmpTariffName = _cursor.getString(_cursorIndexOfTariffName);
            }
            _result.setTariffName(_tmpTariffName);
            final String _tmpAliasName;
            if (_cursor.isNull(_cursorIndexOfAliasName)) {
              _tmpAliasName = null;
            } else {
              _tmpAliasName = _cursor.getString(_cursorIndexOfAliasName);
            }
            _result.setAliasName(_tmpAliasName);
            final int _tmpArrivingTime;
            _tmpArrivingTime = _cursor.getInt(_cursorIndexOfArrivingTime);
            _result.setArrivingTime(_tmpArrivingTime);
            final Integer _tmpDynamicTariff;
            if (_cursor.isNull(_cursorIndexOfDynamicTariff)) {
              _tmpDynamicTariff = null;
            } else {
              _tmpDynamicTariff = _cursor.getInt(_cursorIndexOfDynamicTariff);
            }
            _result.setDynamicTariff(_tmpDynamicTariff);
            final String _tmpInvoice;
            if (_cursor.isNull(_cursorIndexOfInvoice)) {
              _tmpInvoice = null;
            } else {
              _tmpInvoice = _cursor.getString(_cursorIndexOfInvoice);
            }
            _result.setInvoice(_tmpInvoice);
            final int _tmpPaymentMethod;
            _tmpPaymentMethod = _cursor.getInt(_cursorIndexOfPaymentMethod);
            _result.setPaymentMethod(_tmpPaymentMethod);
            final int _tmpCost;
            _tmpCost = _cursor.getInt(_cursorIndexOfCost);
            _result.setCost(_tmpCost);
            final int _tmpWaveNumber;
            _tmpWaveNumber = _cursor.getInt(_cursorIndexOfWaveNumber);
            _result.setWaveNumber(_tmpWaveNumber);
            final Long _tmpIncreaseEnergy;
            if (_cursor.isNull(_cursorIndexOfIncreaseEnergy)) {
              _tmpIncreaseEnergy = null;
            } else {
              _tmpIncreaseEnergy = _cursor.getLong(_cursorIndexOfIncreaseEnergy);
            }
            _result.setIncreaseEnergy(_tmpIncreaseEnergy);
            final Long _tmpDecreaseEnergy;
            if (_cursor.isNull(_cursorIndexOfDecreaseEnergy)) {
              _tmpDecreaseEnergy = null;
            } else {
              _tmpDecreaseEnergy = _cursor.getLong(_cursorIndexOfDecreaseEnergy);
            }
            _result.setDecreaseEnergy(_tmpDecreaseEnergy);
            final boolean _tmpIsSwitchONAirConditioner;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsSwitchONAirConditioner);
            _tmpIsSwitchONAirConditioner = _tmp_11 != 0;
            _result.setSwitchONAirConditioner(_tmpIsSwitchONAirConditioner);
            final boolean _tmpIsSwitchONManuallyAirConditioner;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsSwitchONManuallyAirConditioner);
            _tmpIsSwitchONManuallyAirConditioner = _tmp_12 != 0;
            _result.setSwitchONManuallyAirConditioner(_tmpIsSwitchONManuallyAirConditioner);
            final String _tmpAlertColor;
            if (_cursor.isNull(_cursorIndexOfAlertColor)) {
              _tmpAlertColor = null;
            } else {
              _tmpAlertColor = _cursor.getString(_cursorIndexOfAlertColor);
            }
            _result.setAlertColor(_tmpAlertColor);
            final long _tmpContinueWaitingTime;
            _tmpContinueWaitingTime = _cursor.getLong(_cursorIndexOfContinueWaitingTime);
            _result.setContinueWaitingTime(_tmpContinueWaitingTime);
            final long _tmpWaitingTimeStart;
            _tmpWaitingTimeStart = _cursor.getLong(_cursorIndexOfWaitingTimeStart);
            _result.setWaitingTimeStart(_tmpWaitingTimeStart);
            final long _tmpWaitingDepartureTimeStart;
            _tmpWaitingDepartureTimeStart = _cursor.getLong(_cursorIndexOfWaitingDepartureTimeStart);
            _result.setWaitingDepartureTimeStart(_tmpWaitingDepartureTimeStart);
            final long _tmpPredictedPrice;
            _tmpPredictedPrice = _cursor.getLong(_cursorIndexOfPredictedPrice);
            _result.setPredictedPrice(_tmpPredictedPrice);
            final double _tmpRunningDistanceInCity;
            _tmpRunningDistanceInCity = _cursor.getDouble(_cursorIndexOfRunningDistanceInCity);
            _result.setRunningDistanceInCity(_tmpRunningDistanceInCity);
            final double _tmpRunningDistanceOutCity;
            _tmpRunningDistanceOutCity = _cursor.getDouble(_cursorIndexOfRunningDistanceOutCity);
            _result.setRunningDistanceOutCity(_tmpRunningDistanceOutCity);
            final long _tmpSurgePrice;
            _tmpSurgePrice = _cursor.getLong(_cursorIndexOfSurgePrice);
            _result.setSurgePrice(_tmpSurgePrice);
            final Long _tmpFixedClientPrice;
            if (_cursor.isNull(_cursorIndexOfFixedClientPrice)) {
              _tmpFixedClientPrice = null;
            } else {
              _tmpFixedClientPrice = _cursor.getLong(_cursorIndexOfFixedClientPrice);
            }
            _result.setFixedClientPrice(_tmpFixedClientPrice);
            final boolean _tmpUsedFixedPrice;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfUsedFixedPrice);
            _tmpUsedFixedPrice = _tmp_13 != 0;
            _result.setUsedFixedPrice(_tmpUsedFixedPrice);
            final boolean _tmpIsSentReasonDelay;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsSentReasonDelay);
            _tmpIsSentReasonDelay = _tmp_14 != 0;
            _result.setSentReasonDelay(_tmpIsSentReasonDelay);
            final boolean _tmpIsClientNotified;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsClientNotified);
            _tmpIsClientNotified = _tmp_15 != 0;
            _result.setClientNotified(_tmpIsClientNotified);
            final String _tmpArrivedStringTime;
            _tmpArrivedStringTime = _cursor.getString(_cursorIndexOfArrivedStringTime);
            _result.setArrivedStringTime(_tmpArrivedStringTime);
            // The nested objects decided before the Order was created are attached now. Each may
            // be null according to the all-NULL tests above.
            _result.setClient(_tmpClient);
            _result.setClientBonus(_tmpClientBonus);
            _result.setPayment(_tmpPayment);
            _result.setPromoInfo(_tmpPromoInfo);
            _result.setAirConditioner(_tmpAirConditioner);
            _result.setFixedPriceUnits(_tmpFixedPriceUnits);
            _result.setRoutePoints(_tmpRoutePoints);
          } else {
            // No row has that id, so the continuation resumes with null. Callers must handle a
            // missing Order.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed first, then the span is finished, then the pooled statement is
          // released. This runs whether the read succeeded or threw, so a failed read leaks
          // neither the cursor nor the pooled query.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          // Releasing here fits a one-shot read: the statement is used once. The Flow below can
          // rerun its query and so releases its statement later.
          _statement.release();
        }
      }
    }, arg1);
  }

  // Returns a Flow of the Order with this id. Each collection runs the query and emits the Order
  // or null. It then runs the query again after any write that invalidates the orders table,
  // including writes to other orders.
  @Override
  public Flow<Order> getOrderFlow(final long id) {
    final String _sql = "SELECT * FROM orders WHERE id == ?";
    // Acquired once per Flow and reused for every re-query, since the id is bound only here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Passing false means each run is a plain query without a transaction. The table array tells
    // Room's invalidation tracker which table's changes should trigger a new run.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"orders"}, new Callable<Order>() {
      @Override
      public Order call() throws Exception {
        // Each run opens its own child span when a parent span is active, so one collected Flow
        // can produce many spans, one per emission.
        ISpan _parent = Sentry.getSpan();
        ISpan _span = null;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.zenvinia.mytaxidriver.order.data.room.dao.OrderDao");
        }
        // No cancellation signal is passed, so a query that has already started runs to completion
        // even if the collector goes away.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups are repeated on every emission because each run opens a new cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFromStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "fromStreet");
          final int _cursorIndexOfFromLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLatitude");
          final int _cursorIndexOfFromLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLongitude");
          final int _cursorIndexOfToStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "toStreet");
          final int _cursorIndexOfToLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "toLatitude");
          final int _cursorIndexOfToLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "toLongitude");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTime");
          final int _cursorIndexOfTakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "takeTime");
          final int _cursorIndexOfArrivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedTime");
          final int _cursorIndexOfArrivingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivingDuration");
          final int _cursorIndexOfClientOnBoardTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clientOnBoardTime");
          final int _cursorIndexOfClientOnBoardTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "clientOnBoardTimeString");
          final int _cursorIndexOfIsPriceSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPriceSent");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfIsClientOnBoardSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isClientOnBoardSent");
          final int _cursorIndexOfIsOrderRateSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrderRateSent");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfOrderStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStartTime");
          final int _cursorIndexOfStartLocationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startLocationTime");
          final int _cursorIndexOfEndLocationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endLocationTime");
          final int _cursorIndexOfPickupWaitingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupWaitingTime");
          final int _cursorIndexOfWaitingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingTime");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCountdownTimeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "countdownTimeOut");
          final int _cursorIndexOfOrientir = CursorUtil.getColumnIndexOrThrow(_cursor, "orientir");
          final int _cursorIndexOfTariffName = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffName");
          final int _cursorIndexOfAliasName = CursorUtil.getColumnIndexOrThrow(_cursor, "aliasName");
          final int _cursorIndexOfArrivingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivingTime");
          final int _cursorIndexOfDynamicTariff = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicTariff");
          final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfWaveNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "waveNumber");
          final int _cursorIndexOfIncreaseEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "increaseEnergy");
          final int _cursorIndexOfDecreaseEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "decreaseEnergy");
          final int _cursorIndexOfIsSwitchONAirConditioner = CursorUtil.getColumnIndexOrThrow(_cursor, "isSwitchONAirConditioner");
          final int _cursorIndexOfIsSwitchONManuallyAirConditioner = CursorUtil.getColumnIndexOrThrow(_cursor, "isSwitchONManuallyAirConditioner");
          final int _cursorIndexOfAlertColor = CursorUtil.getColumnIndexOrThrow(_cursor, "alertColor");
          final int _cursorIndexOfContinueWaitingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "continueWaitingTime");
          final int _cursorIndexOfWaitingTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingTimeStart");
          final int _cursorIndexOfWaitingDepartureTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingDepartureTimeStart");
          final int _cursorIndexOfPredictedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "predictedPrice");
          final int _cursorIndexOfRunningDistanceInCity = CursorUtil.getColumnIndexOrThrow(_cursor, "runningDistanceInCity");
          final int _cursorIndexOfRunningDistanceOutCity = CursorUtil.getColumnIndexOrThrow(_cursor, "runningDistanceOutCity");
          final int _cursorIndexOfSurgePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "surgePrice");
          final int _cursorIndexOfFixedClientPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedClientPrice");
          final int _cursorIndexOfUsedFixedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "usedFixedPrice");
          final int _cursorIndexOfIsSentReasonDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "isSentReasonDelay");
          final int _cursorIndexOfIsClientNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "isClientNotified");
          final int _cursorIndexOfArrivedStringTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedStringTime");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "client_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "client_status");
          final int _cursorIndexOfTrusted = CursorUtil.getColumnIndexOrThrow(_cursor, "client_trusted");
          final int _cursorIndexOfUserImg = CursorUtil.getColumnIndexOrThrow(_cursor, "client_userImg");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "client_phone");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "clientBonus_balance");
          final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "clientBonus_isAvailable");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_title");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_alias");
          final int _cursorIndexOfTitleRes = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_titleRes");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_type");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_value");
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfCashbackAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cashbackAmount");
          final int _cursorIndexOfPromocodeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "promocodeAmount");
          final int _cursorIndexOfAirConditionerAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "airConditionerAmount");
          final int _cursorIndexOfDoorToDoorPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "doorToDoorPrice");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "b_address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "b_latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "b_longitude");
          final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "b_finished");
          final int _cursorIndexOfAddress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "c_address");
          final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "c_latitude");
          final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "c_longitude");
          final int _cursorIndexOfFinished_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "c_finished");
          final int _cursorIndexOfAddress_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_address");
          final int _cursorIndexOfLatitude_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_latitude");
          final int _cursorIndexOfLongitude_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_longitude");
          final int _cursorIndexOfFinished_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_finished");
          final int _cursorIndexOfAddress_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_address");
          final int _cursorIndexOfLatitude_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_latitude");
          final int _cursorIndexOfLongitude_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_longitude");
          final int _cursorIndexOfFinished_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_finished");
          final Order _result;
          // Same row-to-Order mapping as getOrder. A change in either reader must be copied to the
          // other to keep one-shot and observed reads consistent.
          if(_cursor.moveToFirst()) {
            final Client _tmpClient;
            if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfTrusted) && _cursor.isNull(_cursorIndexOfUserImg) && _cursor.isNull(_cursorIndexOfPhone)) {
              _tmpClient = null;
            } else {
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              final boolean _tmpTrusted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfTrusted);
              _tmpTrusted = _tmp != 0;
              final String _tmpUserImg;
              if (_cursor.isNull(_cursorIndexOfUserImg)) {
                _tmpUserImg = null;
              } else {
                _tmpUserImg = _cursor.getString(_cursorIndexOfUserImg);
              }
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              _tmpClient = new Client(_tmpName,_tmpStatus,_tmpTrusted,_tmpUserImg,_tmpPhone);
            }
            final ClientBonus _tmpClientBonus;
            if (_cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfIsAvailable)) {
              _tmpClientBonus = null;
            } else {
              final long _tmpBalance;
              _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
              final boolean _tmpIsAvailable;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable);
              _tmpIsAvailable = _tmp_1 != 0;
              _tmpClientBonus = new ClientBonus(_tmpBalance,_tmpIsAvailable);
            }
            final Payment _tmpPayment;
            if (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfAlias) && _cursor.isNull(_cursorIndexOfTitleRes)) {
              _tmpPayment = null;
            } else {
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpAlias;
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
              final int _tmpTitleRes;
              _tmpTitleRes = _cursor.getInt(_cursorIndexOfTitleRes);
              _tmpPayment = new Payment(_tmpTitle,_tmpAlias,_tmpTitleRes);
            }
            final PromoInfo _tmpPromoInfo;
            if (_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfValue)) {
              _tmpPromoInfo = null;
            } else {
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType_1);
              final double _tmpValue;
              _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
              _tmpPromoInfo = new PromoInfo(_tmpType,_tmpValue);
            }
            final AirConditioner _tmpAirConditioner;
            if (_cursor.isNull(_cursorIndexOfPercentage) && _cursor.isNull(_cursorIndexOfIsEnabled)) {
              _tmpAirConditioner = null;
            } else {
              final int _tmpPercentage;
              _tmpPercentage = _cursor.getInt(_cursorIndexOfPercentage);
              final boolean _tmpIsEnabled;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnabled);
              _tmpIsEnabled = _tmp_2 != 0;
              _tmpAirConditioner = new AirConditioner(_tmpPercentage,_tmpIsEnabled);
            }
            final FixedPriceUnits _tmpFixedPriceUnits;
            if (_cursor.isNull(_cursorIndexOfCashbackAmount) && _cursor.isNull(_cursorIndexOfPromocodeAmount) && _cursor.isNull(_cursorIndexOfAirConditionerAmount) && _cursor.isNull(_cursorIndexOfDoorToDoorPrice)) {
              _tmpFixedPriceUnits = null;
            } else {
              final long _tmpCashbackAmount;
              _tmpCashbackAmount = _cursor.getLong(_cursorIndexOfCashbackAmount);
              final long _tmpPromocodeAmount;
              _tmpPromocodeAmount = _cursor.getLong(_cursorIndexOfPromocodeAmount);
              final long _tmpAirConditionerAmount;
              _tmpAirConditionerAmount = _cursor.getLong(_cursorIndexOfAirConditionerAmount);
              final long _tmpDoorToDoorPrice;
              _tmpDoorToDoorPrice = _cursor.getLong(_cursorIndexOfDoorToDoorPrice);
              _tmpFixedPriceUnits = new FixedPriceUnits(_tmpCashbackAmount,_tmpPromocodeAmount,_tmpAirConditionerAmount,_tmpDoorToDoorPrice);
            }
            final RoutePoints _tmpRoutePoints;
            if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfFinished) && _cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfFinished_1) && _cursor.isNull(_cursorIndexOfAddress_2) && _cursor.isNull(_cursorIndexOfLatitude_2) && _cursor.isNull(_cursorIndexOfLongitude_2) && _cursor.isNull(_cursorIndexOfFinished_2) && _cursor.isNull(_cursorIndexOfAddress_3) && _cursor.isNull(_cursorIndexOfLatitude_3) && _cursor.isNull(_cursorIndexOfLongitude_3) && _cursor.isNull(_cursorIndexOfFinished_3)) {
              _tmpRoutePoints = null;
            } else {
              final Address _tmpBPoint;
              if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfFinished)) {
                _tmpBPoint = null;
              } else {
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                _tmpBPoint = new Address(_tmpAddress,_tmpLatitude,_tmpLongitude);
                final boolean _tmpFinished;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfFinished);
                _tmpFinished = _tmp_3 != 0;
                _tmpBPoint.setFinished(_tmpFinished);
              }
              final Address _tmpCPoint;
              if (_cursor.isNull(_cursorIndexOfAddress_1) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfFinished_1)) {
                _tmpCPoint = null;
              } else {
                final String _tmpAddress_1;
                _tmpAddress_1 = _cursor.getString(_cursorIndexOfAddress_1);
                final double _tmpLatitude_1;
                _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
                final double _tmpLongitude_1;
                _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
                _tmpCPoint = new Address(_tmpAddress_1,_tmpLatitude_1,_tmpLongitude_1);
                final boolean _tmpFinished_1;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfFinished_1);
                _tmpFinished_1 = _tmp_4 != 0;
                _tmpCPoint.setFinished(_tmpFinished_1);
              }
              final Address _tmpDPoint;
              if (_cursor.isNull(_cursorIndexOfAddress_2) && _cursor.isNull(_cursorIndexOfLatitude_2) && _cursor.isNull(_cursorIndexOfLongitude_2) && _cursor.isNull(_cursorIndexOfFinished_2)) {
                _tmpDPoint = null;
              } else {
                final String _tmpAddress_2;
                _tmpAddress_2 = _cursor.getString(_cursorIndexOfAddress_2);
                final double _tmpLatitude_2;
                _tmpLatitude_2 = _cursor.getDouble(_cursorIndexOfLatitude_2);
                final double _tmpLongitude_2;
                _tmpLongitude_2 = _cursor.getDouble(_cursorIndexOfLongitude_2);
                _tmpDPoint = new Address(_tmpAddress_2,_tmpLatitude_2,_tmpLongitude_2);
                final boolean _tmpFinished_2;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfFinished_2);
                _tmpFinished_2 = _tmp_5 != 0;
                _tmpDPoint.setFinished(_tmpFinished_2);
              }
              final Address _tmpEPoint;
              if (_cursor.isNull(_cursorIndexOfAddress_3) && _cursor.isNull(_cursorIndexOfLatitude_3) && _cursor.isNull(_cursorIndexOfLongitude_3) && _cursor.isNull(_cursorIndexOfFinished_3)) {
                _tmpEPoint = null;
              } else {
                final String _tmpAddress_3;
                _tmpAddress_3 = _cursor.getString(_cursorIndexOfAddress_3);
                final double _tmpLatitude_3;
                _tmpLatitude_3 = _cursor.getDouble(_cursorIndexOfLatitude_3);
                final double _tmpLongitude_3;
                _tmpLongitude_3 = _cursor.getDouble(_cursorIndexOfLongitude_3);
                _tmpEPoint = new Address(_tmpAddress_3,_tmpLatitude_3,_tmpLongitude_3);
                final boolean _tmpFinished_3;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfFinished_3);
                _tmpFinished_3 = _tmp_6 != 0;
                _tmpEPoint.setFinished(_tmpFinished_3);
              }
              _tmpRoutePoints = new RoutePoints();
              _tmpRoutePoints.setBPoint(_tmpBPoint);
              _tmpRoutePoints.setCPoint(_tmpCPoint);
              _tmpRoutePoints.setDPoint(_tmpDPoint);
              _tmpRoutePoints.setEPoint(_tmpEPoint);
            }
            _result = new Order();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpFromStreet;
            _tmpFromStreet = _cursor.getString(_cursorIndexOfFromStreet);
            _result.setFromStreet(_tmpFromStreet);
            final double _tmpFromLatitude;
            _tmpFromLatitude = _cursor.getDouble(_cursorIndexOfFromLatitude);
            _result.setFromLatitude(_tmpFromLatitude);
            final double _tmpFromLongitude;
            _tmpFromLongitude = _cursor.getDouble(_cursorIndexOfFromLongitude);
            _result.setFromLongitude(_tmpFromLongitude);
            final String _tmpToStreet;
            _tmpToStreet = _cursor.getString(_cursorIndexOfToStreet);
            _result.setToStreet(_tmpToStreet);
            final Double _tmpToLatitude;
            if (_cursor.isNull(_cursorIndexOfToLatitude)) {
              _tmpToLatitude = null;
            } else {
              _tmpToLatitude = _cursor.getDouble(_cursorIndexOfToLatitude);
            }
            _result.setToLatitude(_tmpToLatitude);
            final Double _tmpToLongitude;
            if (_cursor.isNull(_cursorIndexOfToLongitude)) {
              _tmpToLongitude = null;
            } else {
              _tmpToLongitude = _cursor.getDouble(_cursorIndexOfToLongitude);
            }
            _result.setToLongitude(_tmpToLongitude);
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            _result.setDistance(_tmpDistance);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            _result.setStartTime(_tmpStartTime);
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            _result.setEndTime(_tmpEndTime);
            final Long _tmpFinishTime;
            if (_cursor.isNull(_cursorIndexOfFinishTime)) {
              _tmpFinishTime = null;
            } else {
              _tmpFinishTime = _cursor.getLong(_cursorIndexOfFinishTime);
            }
            _result.setFinishTime(_tmpFinishTime);
            final String _tmpTakeTime;
            if (_cursor.isNull(_cursorIndexOfTakeTime)) {
              _tmpTakeTime = null;
            } else {
              _tmpTakeTime = _cursor.getString(_cursorIndexOfTakeTime);
            }
            _result.setTakeTime(_tmpTakeTime);
            final Long _tmpArrivedTime;
            if (_cursor.isNull(_cursorIndexOfArrivedTime)) {
              _tmpArrivedTime = null;
            } else {
              _tmpArrivedTime = _cursor.getLong(_cursorIndexOfArrivedTime);
            }
            _result.setArrivedTime(_tmpArrivedTime);
            final Long _tmpArrivingDuration;
            if (_cursor.isNull(_cursorIndexOfArrivingDuration)) {
              _tmpArrivingDuration = null;
            } else {
              _tmpArrivingDuration = _cursor.getLong(_cursorIndexOfArrivingDuration);
            }
            _result.setArrivingDuration(_tmpArrivingDuration);
            final Long _tmpClientOnBoardTime;
            if (_cursor.isNull(_cursorIndexOfClientOnBoardTime)) {
              _tmpClientOnBoardTime = null;
            } else {
              _tmpClientOnBoardTime = _cursor.getLong(_cursorIndexOfClientOnBoardTime);
            }
            _result.setClientOnBoardTime(_tmpClientOnBoardTime);
            final String _tmpClientOnBoardTimeString;
            if (_cursor.isNull(_cursorIndexOfClientOnBoardTimeString)) {
              _tmpClientOnBoardTimeString = null;
            } else {
              _tmpClientOnBoardTimeString = _cursor.getString(_cursorIndexOfClientOnBoardTimeString);
            }
            _result.setClientOnBoardTimeString(_tmpClientOnBoardTimeString);
            final boolean _tmpIsPriceSent;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsPriceSent);
            _tmpIsPriceSent = _tmp_7 != 0;
            _result.setPriceSent(_tmpIsPriceSent);
            final Integer _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            _result.setDuration(_tmpDuration);
            final boolean _tmpIsClientOnBoardSent;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsClientOnBoardSent);
            _tmpIsClientOnBoardSent = _tmp_8 != 0;
            _result.setClientOnBoardSent(_tmpIsClientOnBoardSent);
            final boolean _tmpIsOrderRateSent;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsOrderRateSent);
            _tmpIsOrderRateSent = _tmp_9 != 0;
            _result.setOrderRateSent(_tmpIsOrderRateSent);
            final int _tmpRate;
            _tmpRate = _cursor.getInt(_cursorIndexOfRate);
            _result.setRate(_tmpRate);
            final Long _tmpOrderStartTime;
            if (_cursor.isNull(_cursorIndexOfOrderStartTime)) {
              _tmpOrderStartTime = null;
            } else {
              _tmpOrderStartTime = _cursor.getLong(_cursorIndexOfOrderStartTime);
            }
            _result.setOrderStartTime(_tmpOrderStartTime);
            final long _tmpStartLocationTime;
            _tmpStartLocationTime = _cursor.getLong(_cursorIndexOfStartLocationTime);
            _result.setStartLocationTime(_tmpStartLocationTime);
            final long _tmpEndLocationTime;
            _tmpEndLocationTime = _cursor.getLong(_cursorIndexOfEndLocationTime);
            _result.setEndLocationTime(_tmpEndLocationTime);
            final long _tmpPickupWaitingTime;
            _tmpPickupWaitingTime = _cursor.getLong(_cursorIndexOfPickupWaitingTime);
            _result.setPickupWaitingTime(_tmpPickupWaitingTime);
            final long _tmpWaitingTime;
            _tmpWaitingTime = _cursor.getLong(_cursorIndexOfWaitingTime);
            _result.setWaitingTime(_tmpWaitingTime);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final int _tmpCountdownTimeOut;
            _tmpCountdownTimeOut = _cursor.getInt(_cursorIndexOfCountdownTimeOut);
            _result.setCountdownTimeOut(_tmpCountdownTimeOut);
            final String _tmpOrientir;
            if (_cursor.isNull(_cursorIndexOfOrientir)) {
              _tmpOrientir = null;
            } else {
              _tmpOrientir = _cursor.getString(_cursorIndexOfOrientir);
            }
            _result.setOrientir(_tmpOrientir);
            final String _tmpTariffName;
            if (_cursor.isNull(_cursorIndexOfTariffName)) {
              _tmpTariffName = null;
            } else {
              _tmpTariffName = _cursor.getString(_cursorIndexOfTariffName);
            }
            _result.setTariffName(_tmpTariffName);
            final String _tmpAliasName;
            if (_cursor.isNull(_cursorIndexOfAliasName)) {
              _tmpAliasName = null;
            } else {
              _tmpAliasName = _cursor.getString(_cursorIndexOfAliasName);
            }
            _result.setAliasName(_tmpAliasName);
            final int _tmpArrivingTime;
            _tmpArrivingTime = _cursor.getInt(_cursorIndexOfArrivingTime);
            _result.setArrivingTime(_tmpArrivingTime);
            final Integer _tmpDynamicTariff;
            if (_cursor.isNull(_cursorIndexOfDynamicTariff)) {
              _tmpDynamicTariff = null;
            } else {
              _tmpDynamicTariff = _cursor.getInt(_cursorIndexOfDynamicTariff);
            }
            _result.setDynamicTariff(_tmpDynamicTariff);
            final String _tmpInvoice;
            if (_cursor.isNull(_cursorIndexOfInvoice)) {
              _tmpInvoice = null;
            } else {
              _tmpInvoice = _cursor.getString(_cursorIndexOfInvoice);
            }
            _result.setInvoice(_tmpInvoice);
            final int _tmpPaymentMethod;
            _tmpPaymentMethod = _cursor.getInt(_cursorIndexOfPaymentMethod);
            _result.setPaymentMethod(_tmpPaymentMethod);
            final int _tmpCost;
            _tmpCost = _cursor.getInt(_cursorIndexOfCost);
            _result.setCost(_tmpCost);
            final int _tmpWaveNumber;
            _tmpWaveNumber = _cursor.getInt(_cursorIndexOfWaveNumber);
            _result.setWaveNumber(_tmpWaveNumber);
            final Long _tmpIncreaseEnergy;
            if (_cursor.isNull(_cursorIndexOfIncreaseEnergy)) {
              _tmpIncreaseEnergy = null;
            } else {
              _tmpIncreaseEnergy = _cursor.getLong(_cursorIndexOfIncreaseEnergy);
            }
            _result.setIncreaseEnergy(_tmpIncreaseEnergy);
            final Long _tmpDecreaseEnergy;
            if (_cursor.isNull(_cursorIndexOfDecreaseEnergy)) {
              _tmpDecreaseEnergy = null;
            } else {
              _tmpDecreaseEnergy = _cursor.getLong(_cursorIndexOfDecreaseEnergy);
            }
            _result.setDecreaseEnergy(_tmpDecreaseEnergy);
            final boolean _tmpIsSwitchONAirConditioner;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsSwitchONAirConditioner);
            _tmpIsSwitchONAirConditioner = _tmp_11 != 0;
            _result.setSwitchONAirConditioner(_tmpIsSwitchONAirConditioner);
            final boolean _tmpIsSwitchONManuallyAirConditioner;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsSwitchONManuallyAirConditioner);
            _tmpIsSwitchONManuallyAirConditioner = _tmp_12 != 0;
            _result.setSwitchONManuallyAirConditioner(_tmpIsSwitchONManuallyAirConditioner);
            final String _tmpAlertColor;
            if (_cursor.isNull(_cursorIndexOfAlertColor)) {
              _tmpAlertColor = null;
            } else {
              _tmpAlertColor = _cursor.getString(_cursorIndexOfAlertColor);
            }
            _result.setAlertColor(_tmpAlertColor);
            final long _tmpContinueWaitingTime;
            _tmpContinueWaitingTime = _cursor.getLong(_cursorIndexOfContinueWaitingTime);
            _result.setContinueWaitingTime(_tmpContinueWaitingTime);
            final long _tmpWaitingTimeStart;
            _tmpWaitingTimeStart = _cursor.getLong(_cursorIndexOfWaitingTimeStart);
            _result.setWaitingTimeStart(_tmpWaitingTimeStart);
            final long _tmpWaitingDepartureTimeStart;
            _tmpWaitingDepartureTimeStart = _cursor.getLong(_cursorIndexOfWaitingDepartureTimeStart);
            _result.setWaitingDepartureTimeStart(_tmpWaitingDepartureTimeStart);
            final long _tmpPredictedPrice;
            _tmpPredictedPrice = _cursor.getLong(_cursorIndexOfPredictedPrice);
            _result.setPredictedPrice(_tmpPredictedPrice);
            final double _tmpRunningDistanceInCity;
            _tmpRunningDistanceInCity = _cursor.getDouble(_cursorIndexOfRunningDistanceInCity);
            _result.setRunningDistanceInCity(_tmpRunningDistanceInCity);
            final double _tmpRunningDistanceOutCity;
            _tmpRunningDistanceOutCity = _cursor.getDouble(_cursorIndexOfRunningDistanceOutCity);
            _result.setRunningDistanceOutCity(_tmpRunningDistanceOutCity);
            final long _tmpSurgePrice;
            _tmpSurgePrice = _cursor.getLong(_cursorIndexOfSurgePrice);
            _result.setSurgePrice(_tmpSurgePrice);
            final Long _tmpFixedClientPrice;
            if (_cursor.isNull(_cursorIndexOfFixedClientPrice)) {
              _tmpFixedClientPrice = null;
            } else {
              _tmpFixedClientPrice = _cursor.getLong(_cursorIndexOfFixedClientPrice);
            }
            _result.setFixedClientPrice(_tmpFixedClientPrice);
            final boolean _tmpUsedFixedPrice;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfUsedFixedPrice);
            _tmpUsedFixedPrice = _tmp_13 != 0;
            _result.setUsedFixedPrice(_tmpUsedFixedPrice);
            final boolean _tmpIsSentReasonDelay;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsSentReasonDelay);
            _tmpIsSentReasonDelay = _tmp_14 != 0;
            _result.setSentReasonDelay(_tmpIsSentReasonDelay);
            final boolean _tmpIsClientNotified;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsClientNotified);
            _tmpIsClientNotified = _tmp_15 != 0;
            _result.setClientNotified(_tmpIsClientNotified);
            final String _tmpArrivedStringTime;
            _tmpArrivedStringTime = _cursor.getString(_cursorIndexOfArrivedStringTime);
            _result.setArrivedStringTime(_tmpArrivedStringTime);
            _result.setClient(_tmpClient);
            _result.setClientBonus(_tmpClientBonus);
            _result.setPayment(_tmpPayment);
            _result.setPromoInfo(_tmpPromoInfo);
            _result.setAirConditioner(_tmpAirConditioner);
            _result.setFixedPriceUnits(_tmpFixedPriceUnits);
            _result.setRoutePoints(_tmpRoutePoints);
          } else {
            // If the row is deleted while the Flow is being collected, the next run lands here and
            // emits null.
            _result = null;
          }
          return _result;
        } finally {
          // The statement is not released here, unlike in getOrder, because the callable runs
          // again on the next invalidation and still needs the bound query.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      // Releases the pooled query only when the callable object itself is finalized. This ties the
      // statement's lifetime to the Flow rather than to a single emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that the DAO needs no type converters. Every column maps to a long, a double, a string
  // or a 0/1 integer handled directly by the bind and read code.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
