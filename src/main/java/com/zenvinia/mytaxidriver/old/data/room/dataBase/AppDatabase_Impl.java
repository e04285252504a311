/*
 * Defines the Room database for the app: it creates, validates and clears seven SQLite tables
 * (orders, settings, notification, tariff_order, tariff, updates, order_delivery_details) and
 * hands out one lazily built DAO per getter. Opening goes through createOpenHelper. Its
 * RoomOpenHelper delegate creates the tables in a new file and drops them on a destructive
 * migration. It also checks every existing table against the expected column list before the
 * database is used. The invalidation tracker watches the same seven tables, and the auto-migration
 * list supplies the version steps Room may apply on upgrade. The DAO getters pass this instance as
 * their database and cache the result in volatile fields, so every caller of one getter gets the
 * same DAO object.
 */
package com.zenvinia.mytaxidriver.old.data.room.dataBase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zenvinia.mytaxidriver.notification.data.room.NotificationDao;
import com.zenvinia.mytaxidriver.notification.data.room.NotificationDao_Impl;
import com.zenvinia.mytaxidriver.old.data.room.dao.OrderDeliveryDetailsDao;
import com.zenvinia.mytaxidriver.old.data.room.dao.OrderDeliveryDetailsDao_Impl;
import com.zenvinia.mytaxidriver.old.data.room.dao.SettingDao;
import com.zenvinia.mytaxidriver.old.data.room.dao.SettingDao_Impl;
import com.zenvinia.mytaxidriver.old.data.room.dao.UpdateDao;
import com.zenvinia.mytaxidriver.old.data.room.dao.UpdateDao_Impl;
import com.zenvinia.mytaxidriver.order.data.room.dao.OrderDao;
import com.zenvinia.mytaxidriver.order.data.room.dao.OrderDao_Impl;
import com.zenvinia.mytaxidriver.order.data.room.dao.TariffOrderDao;
import com.zenvinia.mytaxidriver.order.data.room.dao.TariffOrderDao_Impl;
import com.zenvinia.mytaxidriver.tariff.data.room.TariffDao;
import com.zenvinia.mytaxidriver.tariff.data.room.TariffDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Warnings of the unchecked and deprecation kinds are suppressed for every member of this subclass
 * of AppDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO is cached in its own volatile field and stays null until its getter first runs.
  // Volatile makes the instance written inside the synchronized block visible to threads that read
  // the field on the unlocked fast path.
  private volatile OrderDao _orderDao;

  private volatile SettingDao _settingDao;

  private volatile TariffOrderDao _tariffOrderDao;

  private volatile OrderDeliveryDetailsDao _orderDeliveryDetailsDao;

  private volatile TariffDao _tariffDao;

  private volatile NotificationDao _notificationDao;

  private volatile UpdateDao _updateDao;

  // Builds the helper Room opens connections through, wiring the schema delegate below into a
  // SupportSQLiteOpenHelper made by the factory from the builder configuration.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper drives the open sequence and calls this delegate to create, drop, migrate or
    // validate tables. It is given schema version 55, plus the identity hash and legacy hash
    // strings after the delegate, which it compares with the hash stored in the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(55) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The orders table has 89 columns, with id as its only primary key. Columns with a DEFAULT
        // clause, such as pickupWaitingTime DEFAULT 0, let an insert that omits them still meet
        // NOT NULL. IF NOT EXISTS keeps this statement from failing when the table is already
        // there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER NOT NULL, `fromStreet` TEXT NOT NULL DEFAULT '', `fromLatitude` REAL NOT NULL, `fromLongitude` REAL NOT NULL, `toStreet` TEXT NOT NULL, `toLatitude` REAL, `toLongitude` REAL, `distance` REAL NOT NULL, `type` INTEGER NOT NULL, `startTime` TEXT, `endTime` TEXT, `finishTime` INTEGER, `takeTime` TEXT, `arrivedTime` INTEGER, `arrivingDuration` INTEGER, `clientOnBoardTime` INTEGER, `clientOnBoardTimeString` TEXT, `isPriceSent` INTEGER NOT NULL, `duration` INTEGER, `isClientOnBoardSent` INTEGER NOT NULL, `isOrderRateSent` INTEGER NOT NULL, `rate` INTEGER NOT NULL, `orderStartTime` INTEGER, `startLocationTime` INTEGER NOT NULL, `endLocationTime` INTEGER NOT NULL, `pickupWaitingTime` INTEGER NOT NULL DEFAULT 0, `waitingTime` INTEGER NOT NULL, `description` TEXT, `countdownTimeOut` INTEGER NOT NULL, `orientir` TEXT, `tariffName` TEXT, `aliasName` TEXT, `arrivingTime` INTEGER NOT NULL, `dynamicTariff` INTEGER, `invoice` TEXT, `paymentMethod` INTEGER NOT NULL, `cost` INTEGER NOT NULL, `waveNumber` INTEGER NOT NULL, `increaseEnergy` INTEGER, `decreaseEnergy` INTEGER, `isSwitchONAirConditioner` INTEGER NOT NULL, `isSwitchONManuallyAirConditioner` INTEGER NOT NULL, `alertColor` TEXT, `continueWaitingTime` INTEGER NOT NULL, `waitingTimeStart` INTEGER NOT NULL DEFAULT 0, `waitingDepartureTimeStart` INTEGER NOT NULL DEFAULT 0, `predictedPrice` INTEGER NOT NULL DEFAULT 0, `runningDistanceInCity` REAL NOT NULL, `runningDistanceOutCity` REAL NOT NULL, `surgePrice` INTEGER NOT NULL, `fixedClientPrice` INTEGER, `usedFixedPrice` INTEGER NOT NULL, `isSentReasonDelay` INTEGER NOT NULL DEFAULT false, `isClientNotified` INTEGER NOT NULL DEFAULT 0, `arrivedStringTime` TEXT NOT NULL, `client_name` TEXT, `client_status` TEXT, `client_trusted` INTEGER, `client_userImg` TEXT, `client_phone` TEXT, `clientBonus_balance` INTEGER, `clientBonus_isAvailable` INTEGER, `payment_title` TEXT, `payment_alias` TEXT, `payment_titleRes` INTEGER, `promo_type` TEXT, `promo_value` REAL, `percentage` INTEGER, `isEnabled` INTEGER, `cashbackAmount` INTEGER, `promocodeAmount` INTEGER, `airConditionerAmount` INTEGER, `doorToDoorPrice` INTEGER, `b_address` TEXT, `b_latitude` REAL, `b_longitude` REAL, `b_finished` INTEGER, `c_address` TEXT, `c_latitude` REAL, `c_longitude` REAL, `c_finished` INTEGER, `d_address` TEXT, `d_latitude` REAL, `d_longitude` REAL, `d_finished` INTEGER, `e_address` TEXT, `e_latitude` REAL, `e_longitude` REAL, `e_finished` INTEGER, PRIMARY KEY(`id`))");
        // settings is keyed by the TEXT column settingKey, so at most one row exists per key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`settingKey` TEXT NOT NULL, `settingValue` TEXT NOT NULL, PRIMARY KEY(`settingKey`))");
        // In notification the primary key id is an INTEGER column without NOT NULL. notificationId
        // is a separate TEXT column with a DEFAULT clause.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`date` INTEGER NOT NULL, `dateOfMonth` TEXT NOT NULL DEFAULT '', `isRead` INTEGER NOT NULL, `isOneSignal` INTEGER NOT NULL DEFAULT false, `image` TEXT, `preview` TEXT, `title` TEXT, `body` TEXT, `notificationId` TEXT NOT NULL DEFAULT '', `id` INTEGER, `content` TEXT, PRIMARY KEY(`id`))");
        // The last three tariff_order columns have DEFAULT 0, so an insert that omits them stores
        // 0. Every other column must be supplied because all are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tariff_order` (`id` INTEGER NOT NULL, `minimalCost` INTEGER NOT NULL, `freeTransitLength` REAL NOT NULL, `freeWaitingTime` INTEGER NOT NULL, `inCityCost` INTEGER NOT NULL, `outCityCost` INTEGER NOT NULL, `waitingCost` INTEGER NOT NULL, `waitingDetermineSpeed` REAL NOT NULL, `waitingDetermineInterval` INTEGER NOT NULL, `surgePrice` INTEGER NOT NULL, `doorToDoor` INTEGER NOT NULL, `drivingCostPerMinute` INTEGER NOT NULL DEFAULT 0, `airConditionPricePerKm` INTEGER NOT NULL DEFAULT 0, `conditioner_enabled_by_default` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // tariff has 13 NOT NULL columns and no defaults, so every insert must supply each one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tariff` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `alias` TEXT NOT NULL, `isControlled` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `minimalCost` INTEGER NOT NULL, `includedKilometers` INTEGER NOT NULL, `includedSeconds` INTEGER NOT NULL, `includedWaitingCost` INTEGER NOT NULL, `sumPerKmCity` INTEGER NOT NULL, `sumPerKmCountry` INTEGER NOT NULL, `surgePrice` INTEGER NOT NULL, `isMain` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // updates is keyed by the TEXT column stableVersion, so at most one row is kept per
        // version string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `updates` (`isForceUpdate` INTEGER NOT NULL, `stableVersion` TEXT NOT NULL, `checksum` INTEGER NOT NULL, `date` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`stableVersion`))");
        // Every order_delivery_details column is NOT NULL with no default, so each insert must
        // supply all 19 values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_delivery_details` (`doorToDoor` INTEGER NOT NULL, `contactlessDelivery` INTEGER NOT NULL, `id` INTEGER NOT NULL, `sender_name` TEXT NOT NULL, `sender_phoneNumber` TEXT NOT NULL, `sender_address` TEXT NOT NULL, `sender_entrance` TEXT NOT NULL, `sender_apartment` TEXT NOT NULL, `sender_floor` TEXT NOT NULL, `sender_doorIntercom` TEXT NOT NULL, `sender_comment` TEXT NOT NULL, `recipient_name` TEXT NOT NULL, `recipient_phoneNumber` TEXT NOT NULL, `recipient_address` TEXT NOT NULL, `recipient_entrance` TEXT NOT NULL, `recipient_apartment` TEXT NOT NULL, `recipient_floor` TEXT NOT NULL, `recipient_doorIntercom` TEXT NOT NULL, `recipient_comment` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the identity hash that RoomOpenHelper checks on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps room_master_table to a single row even when
        // createAllTables runs again after a destructive drop.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f3fa7408444d9624639a96b0deb71e8')");
      }

      // Runs when Room falls back to a destructive migration. Only the data tables are dropped;
      // room_master_table stays, and its hash row is overwritten when createAllTables runs next.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The seven tables have no foreign keys between them, so the drop order carries no
        // dependency.
        _db.execSQL("DROP TABLE IF EXISTS `orders`");
        _db.execSQL("DROP TABLE IF EXISTS `settings`");
        _db.execSQL("DROP TABLE IF EXISTS `notification`");
        _db.execSQL("DROP TABLE IF EXISTS `tariff_order`");
        _db.execSQL("DROP TABLE IF EXISTS `tariff`");
        _db.execSQL("DROP TABLE IF EXISTS `updates`");
        _db.execSQL("DROP TABLE IF EXISTS `order_delivery_details`");
        // mCallbacks can be null, so the loop is guarded. Indexing with a cached size walks the
        // list without an iterator, and each callback is told of the destructive migration after
        // all tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables when the file is new, so registered
      // callbacks see empty tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and validation have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised because the tracker works on this
        // connection.
        mDatabase = _db;
        // The invalidation tracker is set up before user callbacks run, so a query a callback
        // issues from onOpen already has change tracking in place.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration step runs, DBUtil drops the triggers Room uses to keep FTS tables in
      // sync. createAllTables declares no FTS tables, so none of these triggers are expected.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty, so nothing runs after migration. The check of the migrated schema happens in
      // onValidateSchema, which RoomOpenHelper calls before this.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks one table at a time. For each it builds the expected TableInfo, reads the real one
      // from the file and returns a failing result naming the first table that differs.
      // RoomOpenHelper then raises an error with that message, so once one table fails the later
      // tables go unchecked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, NOT NULL flag, position in the primary key (0 when
        // not part of it) and default SQL text. For example, id is INTEGER, not null, position 1,
        // while toLatitude is REAL, nullable, position 0. The map is sized for the 89 columns.
        final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(89);
        _columnsOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is recorded as the exact SQL text from the CREATE statement, here the
        // two-quote literal, so it can be compared with the text TableInfo.read finds.
        _columnsOrders.put("fromStreet", new TableInfo.Column("fromStreet", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("fromLatitude", new TableInfo.Column("fromLatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("fromLongitude", new TableInfo.Column("fromLongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("toStreet", new TableInfo.Column("toStreet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("toLatitude", new TableInfo.Column("toLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("toLongitude", new TableInfo.Column("toLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("finishTime", new TableInfo.Column("finishTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("takeTime", new TableInfo.Column("takeTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("arrivedTime", new TableInfo.Column("arrivedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("arrivingDuration", new TableInfo.Column("arrivingDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("clientOnBoardTime", new TableInfo.Column("clientOnBoardTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("clientOnBoardTimeString", new TableInfo.Column("clientOnBoardTimeString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("isPriceSent", new TableInfo.Column("isPriceSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("isClientOnBoardSent", new TableInfo.Column("isClientOnBoardSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("isOrderRateSent", new TableInfo.Column("isOrderRateSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("rate", new TableInfo.Column("rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("orderStartTime", new TableInfo.Column("orderStartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("startLocationTime", new TableInfo.Column("startLocationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("endLocationTime", new TableInfo.Column("endLocationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Each non-null default here must stay in step with the DEFAULT clause in createAllTables,
        // since both describe the same column.
        _columnsOrders.put("pickupWaitingTime", new TableInfo.Column("pickupWaitingTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("waitingTime", new TableInfo.Column("waitingTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("countdownTimeOut", new TableInfo.Column("countdownTimeOut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("orientir", new TableInfo.Column("orientir", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("tariffName", new TableInfo.Column("tariffName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("aliasName", new TableInfo.Column("aliasName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("arrivingTime", new TableInfo.Column("arrivingTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("dynamicTariff", new TableInfo.Column("dynamicTariff", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("invoice", new TableInfo.Column("invoice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("paymentMethod", new TableInfo.Column("paymentMethod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("cost", new TableInfo.Column("cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("waveNumber", new TableInfo.Column("waveNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("increaseEnergy", new TableInfo.Column("increaseEnergy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("decreaseEnergy", new TableInfo.Column("decreaseEnergy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("isSwitchONAirConditioner", new TableInfo.Column("isSwitchONAirConditioner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("isSwitchONManuallyAirConditioner", new TableInfo.Column("isSwitchONManuallyAirConditioner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("alertColor", new TableInfo.Column("alertColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("continueWaitingTime", new TableInfo.Column("continueWaitingTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("waitingTimeStart", new TableInfo.Column("waitingTimeStart", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("waitingDepartureTimeStart", new TableInfo.Column("waitingDepartureTimeStart", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("predictedPrice", new TableInfo.Column("predictedPrice", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("runningDistanceInCity", new TableInfo.Column("runningDistanceInCity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("runningDistanceOutCity", new TableInfo.Column("runningDistanceOutCity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("surgePrice", new TableInfo.Column("surgePrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("fixedClientPrice", new TableInfo.Column("fixedClientPrice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("usedFixedPrice", new TableInfo.Column("usedFixedPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default for isSentReasonDelay is the literal text false, matching the DEFAULT false
        // clause in the orders CREATE statement rather than a number.
        _columnsOrders.put("isSentReasonDelay", new TableInfo.Column("isSentReasonDelay", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("isClientNotified", new TableInfo.Column("isClientNotified", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("arrivedStringTime", new TableInfo.Column("arrivedStringTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Every column from client_name through e_finished is nullable, so an order row can be
        // stored with none of these set.
        _columnsOrders.put("client_name", new TableInfo.Column("client_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("client_status", new TableInfo.Column("client_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("client_trusted", new TableInfo.Column("client_trusted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("client_userImg", new TableInfo.Column("client_userImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("client_phone", new TableInfo.Column("client_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("clientBonus_balance", new TableInfo.Column("clientBonus_balance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("clientBonus_isAvailable", new TableInfo.Column("clientBonus_isAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("payment_title", new TableInfo.Column("payment_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("payment_alias", new TableInfo.Column("payment_alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("payment_titleRes", new TableInfo.Column("payment_titleRes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("promo_type", new TableInfo.Column("promo_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("promo_value", new TableInfo.Column("promo_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("percentage", new TableInfo.Column("percentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("cashbackAmount", new TableInfo.Column("cashbackAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("promocodeAmount", new TableInfo.Column("promocodeAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("airConditionerAmount", new TableInfo.Column("airConditionerAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("doorToDoorPrice", new TableInfo.Column("doorToDoorPrice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("b_address", new TableInfo.Column("b_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("b_latitude", new TableInfo.Column("b_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("b_longitude", new TableInfo.Column("b_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("b_finished", new TableInfo.Column("b_finished", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("c_address", new TableInfo.Column("c_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("c_latitude", new TableInfo.Column("c_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("c_longitude", new TableInfo.Column("c_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("c_finished", new TableInfo.Column("c_finished", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("d_address", new TableInfo.Column("d_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("d_latitude", new TableInfo.Column("d_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("d_longitude", new TableInfo.Column("d_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("d_finished", new TableInfo.Column("d_finished", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("e_address", new TableInfo.Column("e_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("e_latitude", new TableInfo.Column("e_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("e_longitude", new TableInfo.Column("e_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("e_finished", new TableInfo.Column("e_finished", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected. A table in the file that carries an index or a
        // foreign key would therefore not equal this description.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
        // The expected description combines the table name, the 89 columns and the two empty sets.
        final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        // TableInfo.read queries the open database for the table's current columns, foreign keys
        // and indices. A missing table yields an info with no columns, which fails the comparison.
        final TableInfo _existingOrders = TableInfo.read(_db, "orders");
        if (!_infoOrders.equals(_existingOrders)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "orders(com.zenvinia.mytaxidriver.order.data.room.entity.Order).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        // settings must have exactly two TEXT NOT NULL columns, with settingKey at primary-key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(2);
        _columnsSettings.put("settingKey", new TableInfo.Column("settingKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("settingValue", new TableInfo.Column("settingValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettings = new TableInfo("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final TableInfo _existingSettings = TableInfo.read(_db, "settings");
        if (!_infoSettings.equals(_existingSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "settings(com.zenvinia.mytaxidriver.old.data.room.entity.Setting).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
        // The notification check expects 11 columns.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(11);
        _columnsNotification.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("dateOfMonth", new TableInfo.Column("dateOfMonth", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isOneSignal keeps the literal default false, as in its CREATE clause.
        _columnsNotification.put("isOneSignal", new TableInfo.Column("isOneSignal", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // id is primary-key position 1 yet marked nullable, matching its INTEGER declaration
        // without NOT NULL in the CREATE statement.
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(_db, "notification");
        if (!_infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "notification(com.zenvinia.mytaxidriver.notification.data.room.entity.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // tariff_order is described by 14 columns with id as primary key. Two columns are REAL and
        // the rest are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTariffOrder = new HashMap<String, TableInfo.Column>(14);
        _columnsTariffOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariffOrder.put("minimalCost", new TableInfo.Column("minimalCost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariffOrder.put("freeTransitLength", new TableInfo.Column("freeTransitLength", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariffOrder.put("freeWaitingTime", new TableInfo.Column("freeWaitingTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariffOrder.put("inCityCost", new TableInfo.Column("inCityCost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariffOrder.put("outCityCost", new TableInfo.Column("outCityCost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariffOrder.put("waitingCost", new TableInfo.Column("waitingCost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariffOrder.put("waitingDetermineSpeed", new TableInfo.Column("waitingDetermineSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariffOrder.put("waitingDetermineInterval", new TableInfo.Column("waitingDetermineInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariffOrder.put("surgePrice", new TableInfo.Column("surgePrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariffOrder.put("doorToDoor", new TableInfo.Column("doorToDoor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The last three tariff_order columns expect default 0, matching the DEFAULT 0 clauses in
        // createAllTables.
        _columnsTariffOrder.put("drivingCostPerMinute", new TableInfo.Column("drivingCostPerMinute", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTariffOrder.put("airConditionPricePerKm", new TableInfo.Column("airConditionPricePerKm", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTariffOrder.put("conditioner_enabled_by_default", new TableInfo.Column("conditioner_enabled_by_default", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTariffOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTariffOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTariffOrder = new TableInfo("tariff_order", _columnsTariffOrder, _foreignKeysTariffOrder, _indicesTariffOrder);
        final TableInfo _existingTariffOrder = TableInfo.read(_db, "tariff_order");
        if (!_infoTariffOrder.equals(_existingTariffOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "tariff_order(com.zenvinia.mytaxidriver.order.data.room.entity.TariffOrder).\n"
                  + " Expected:\n" + _infoTariffOrder + "\n"
                  + " Found:\n" + _existingTariffOrder);
        }
        // tariff expects 13 NOT NULL columns, none with a default, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsTariff = new HashMap<String, TableInfo.Column>(13);
        _columnsTariff.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("isControlled", new TableInfo.Column("isControlled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("minimalCost", new TableInfo.Column("minimalCost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("includedKilometers", new TableInfo.Column("includedKilometers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("includedSeconds", new TableInfo.Column("includedSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("includedWaitingCost", new TableInfo.Column("includedWaitingCost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("sumPerKmCity", new TableInfo.Column("sumPerKmCity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("sumPerKmCountry", new TableInfo.Column("sumPerKmCountry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("surgePrice", new TableInfo.Column("surgePrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("isMain", new TableInfo.Column("isMain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTariff = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTariff = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTariff = new TableInfo("tariff", _columnsTariff, _foreignKeysTariff, _indicesTariff);
        final TableInfo _existingTariff = TableInfo.read(_db, "tariff");
        if (!_infoTariff.equals(_existingTariff)) {
          return new RoomOpenHelper.ValidationResult(false, "tariff(com.zenvinia.mytaxidriver.tariff.data.room.entity.Tariff).\n"
                  + " Expected:\n" + _infoTariff + "\n"
                  + " Found:\n" + _existingTariff);
        }
        // updates expects five columns, with only description nullable.
        final HashMap<String, TableInfo.Column> _columnsUpdates = new HashMap<String, TableInfo.Column>(5);
        _columnsUpdates.put("isForceUpdate", new TableInfo.Column("isForceUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // stableVersion is the TEXT primary key at position 1, unlike the other tables, which use
        // an INTEGER id.
        _columnsUpdates.put("stableVersion", new TableInfo.Column("stableVersion", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdates.put("checksum", new TableInfo.Column("checksum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdates.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdates.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdates = new TableInfo("updates", _columnsUpdates, _foreignKeysUpdates, _indicesUpdates);
        final TableInfo _existingUpdates = TableInfo.read(_db, "updates");
        if (!_infoUpdates.equals(_existingUpdates)) {
          return new RoomOpenHelper.ValidationResult(false, "updates(com.zenvinia.mytaxidriver.old.data.room.entity.Update).\n"
                  + " Expected:\n" + _infoUpdates + "\n"
                  + " Found:\n" + _existingUpdates);
        }
        // order_delivery_details expects 19 columns, every one NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsOrderDeliveryDetails = new HashMap<String, TableInfo.Column>(19);
        _columnsOrderDeliveryDetails.put("doorToDoor", new TableInfo.Column("doorToDoor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDeliveryDetails.put("contactlessDelivery", new TableInfo.Column("contactlessDelivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is listed third but is still primary-key position 1; map order does not matter
        // because columns are looked up by name.
        _columnsOrderDeliveryDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDeliveryDetails.put("sender_name", new TableInfo.Column("sender_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDeliveryDetails.put("sender_phoneNumber", new TableInfo.Column("sender_phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDeliveryDetails.put("sender_address", new TableInfo.Column("sender_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDeliveryDetails.put("sender_entrance", new TableInfo.Column("sender_entrance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDeliveryDetails.put("sender_apartment", new TableInfo.Column("sender_apartment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDeliveryDetails.put("sender_floor", new TableInfo.Column("sender_floor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDeliveryDetails.put("sender_doorIntercom", new TableInfo.Column("sender_doorIntercom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDeliveryDetails.put("sender_comment", new TableInfo.Column("sender_comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDeliveryDetails.put("recipient_name", new TableInfo.Column("recipient_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDeliveryDetails.put("recipient_phoneNumber", new TableInfo.Column("recipient_phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDeliveryDetails.put("recipient_address", new TableInfo.Column("recipient_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDeliveryDetails.put("recipient_entrance", new TableInfo.Column("recipient_entrance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDeliveryDetails.put("recipient_apartment", new TableInfo.Column("recipient_apartment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDeliveryDetails.put("recipient_floor", new TableInfo.Column("recipient_floor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDeliveryDetails.put("recipient_doorIntercom", new TableInfo.Column("recipient_doorIntercom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDeliveryDetails.put("recipient_comment", new TableInfo.Column("recipient_comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderDeliveryDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderDeliveryDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderDeliveryDetails = new TableInfo("order_delivery_details", _columnsOrderDeliveryDetails, _foreignKeysOrderDeliveryDetails, _indicesOrderDeliveryDetails);
        final TableInfo _existingOrderDeliveryDetails = TableInfo.read(_db, "order_delivery_details");
        if (!_infoOrderDeliveryDetails.equals(_existingOrderDeliveryDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "order_delivery_details(com.zenvinia.mytaxidriver.old.data.room.entity.orderdelivery.DeliveryDetails).\n"
                  + " Expected:\n" + _infoOrderDeliveryDetails + "\n"
                  + " Found:\n" + _existingOrderDeliveryDetails);
        }
        // Reached only when all seven tables matched; the null message means no problem was found.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6f3fa7408444d9624639a96b0deb71e8", "c27e2f075833742f182eb2bf75818e0c");
    // The SQLite helper gets the app context, the database name from the builder configuration and
    // the callback above. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory stored in the configuration builds the helper, so the SQLite implementation is
    // whatever the builder supplied.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches the seven tables by name so observers are told when any of them change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views in this schema, so both maps start empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // This table list has to name the same tables createAllTables makes, or writes to a table left
    // out would notify no one.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "orders","settings","notification","tariff_order","tariff","updates","order_delivery_details");
  }

  // Deletes every row in the seven tables but keeps the tables and room_master_table, so no
  // migration or re-creation is needed afterwards.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the deletes and the VACUUM that follows can take a
    // while.
    super.assertNotMainThread();
    // Getting the writable database opens it if needed, which runs the open callback and schema
    // validation above first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `orders`");
      _db.execSQL("DELETE FROM `settings`");
      _db.execSQL("DELETE FROM `notification`");
      _db.execSQL("DELETE FROM `tariff_order`");
      _db.execSQL("DELETE FROM `tariff`");
      _db.execSQL("DELETE FROM `updates`");
      _db.execSQL("DELETE FROM `order_delivery_details`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs whether or not the deletes succeeded.
      super.endTransaction();
      // A FULL WAL checkpoint writes logged pages back into the main file. The cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped while this connection is still
      // in one, for instance when clearAllTables was called from an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports, so Room can check
  // that every needed type converter was provided; all seven DAOs are listed.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingDao.class, SettingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TariffOrderDao.class, TariffOrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDeliveryDetailsDao.class, OrderDeliveryDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TariffDao.class, TariffDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UpdateDao.class, UpdateDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration here needs a spec class, so the returned set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Lists the auto-migrations Room may apply on upgrade, each from one schema version to a later
  // one.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The migrations are built with no-argument constructors, so they take nothing from the spec
    // map.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // The first step jumps from version 41 straight to 47; the rest move one version at a time as
    // named.
    _autoMigrations.add(new AppDatabase_AutoMigration_41_47_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_47_48_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_48_49_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_50_51_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_51_52_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_52_53_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_53_54_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_54_55_Impl());
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO on the fast path;
  // otherwise the lock on this database serialises creation.
  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        // The second null check stops two threads that both saw null from each building an
        // OrderDao_Impl.
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        // Returning inside the lock hands back the field as set by whichever thread got there
        // first.
        return _orderDao;
      }
    }
  }

  // Follows the same once-only pattern as orderDao, here caching a SettingDao_Impl.
  @Override
  public SettingDao settingDao() {
    if (_settingDao != null) {
      return _settingDao;
    } else {
      synchronized(this) {
        if(_settingDao == null) {
          _settingDao = new SettingDao_Impl(this);
        }
        return _settingDao;
      }
    }
  }

  // TariffOrderDao is created at most once, under the lock on this database, and reused
  // afterwards.
  @Override
  public TariffOrderDao tariffOrderDao() {
    if (_tariffOrderDao != null) {
      return _tariffOrderDao;
    } else {
      synchronized(this) {
        if(_tariffOrderDao == null) {
          _tariffOrderDao = new TariffOrderDao_Impl(this);
        }
        return _tariffOrderDao;
      }
    }
  }

  // The method name is the one the parent declares, but the DAO is cached in
  // _orderDeliveryDetailsDao with the same double-checked lock.
  @Override
  public OrderDeliveryDetailsDao deliverDetailsOrderDao() {
    if (_orderDeliveryDetailsDao != null) {
      return _orderDeliveryDetailsDao;
    } else {
      synchronized(this) {
        if(_orderDeliveryDetailsDao == null) {
          _orderDeliveryDetailsDao = new OrderDeliveryDetailsDao_Impl(this);
        }
        return _orderDeliveryDetailsDao;
      }
    }
  }

  // TariffDao_Impl is built against this database on the first call and returned from the field
  // afterwards.
  @Override
  public TariffDao tariffDao() {
    if (_tariffDao != null) {
      return _tariffDao;
    } else {
      synchronized(this) {
        if(_tariffDao == null) {
          _tariffDao = new TariffDao_Impl(this);
        }
        return _tariffDao;
      }
    }
  }

  // NotificationDao comes from another package but is built against this database and guarded by
  // the same lock.
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  // All seven getters synchronize on this one instance, so first calls to different getters
  // briefly wait on each other. Later calls skip the lock entirely.
  @Override
  public UpdateDao updateDao() {
    if (_updateDao != null) {
      return _updateDao;
    } else {
      synchronized(this) {
        if(_updateDao == null) {
          _updateDao = new UpdateDao_Impl(this);
        }
        return _updateDao;
      }
    }
  }
}
