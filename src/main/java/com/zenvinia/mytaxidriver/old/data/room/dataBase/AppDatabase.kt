/*
 * Builds one shared app database on first request and hands out its access objects for orders,
 * tariffs, notifications, settings, updates and delivery details; callers go through getInstance,
 * which creates the database lazily.
 */
package com.zenvinia.mytaxidriver.old.data.room.dataBase

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import com.zenvinia.mytaxidriver.notification.data.room.NotificationDao
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.room.dao.OrderDeliveryDetailsDao
import com.zenvinia.mytaxidriver.old.data.room.dao.SettingDao
import com.zenvinia.mytaxidriver.old.data.room.dao.UpdateDao
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.order.data.room.dao.OrderDao
import com.zenvinia.mytaxidriver.order.data.room.dao.TariffOrderDao
import com.zenvinia.mytaxidriver.tariff.data.room.TariffDao

abstract class AppDatabase : RoomDatabase() {

    companion object {
        /**
         * Volatile so a thread that skips the lock still sees an instance fully published by
         * another thread.
         */
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(): AppDatabase {
            // Checks once without the lock, then again inside it, so callers racing on the first
            // request build only one database.
            return instance ?: synchronized(this) {
                instance ?: create().apply { instance = this }
            }
        }

        fun destroyDataBase() {
        }

        private fun create(): AppDatabase {
            // If the schema version changes and there is no migration, the data is dropped and the
            // database rebuilt; main-thread queries are allowed here, which Room would otherwise
            // reject.
            return Room.databaseBuilder(MyTaxiDriver.context, AppDatabase::class.java, C.DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
        }
    }

    abstract class DriverDatabase : RoomDatabase() {

        class AutoMigration : AutoMigrationSpec
    }

    abstract fun orderDao(): OrderDao
    abstract fun tariffOrderDao(): TariffOrderDao
    abstract fun tariffDao(): TariffDao
    abstract fun notificationDao(): NotificationDao
    abstract fun settingDao(): SettingDao
    abstract fun updateDao(): UpdateDao
    abstract fun deliverDetailsOrderDao(): OrderDeliveryDetailsDao

}
