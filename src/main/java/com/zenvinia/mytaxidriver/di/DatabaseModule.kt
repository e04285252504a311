/*
 * Supplies the app's Room databases and their DAOs to the Hilt singleton graph. The two database
 * objects come from their classes' getInstance calls. Each DAO provider takes its database as a
 * parameter, so Hilt resolves the database first and then asks it for the DAO. Every binding here
 * is scoped @Singleton, so each database and DAO is created once per application component and
 * shared by all injection sites. TrackDao comes from TrackingDatabase, and every other DAO comes
 * from AppDatabase.
 */
package com.zenvinia.mytaxidriver.di

import com.zenvinia.mytaxidriver.notification.data.room.NotificationDao
import com.zenvinia.mytaxidriver.old.data.room.dao.OrderDeliveryDetailsDao
import com.zenvinia.mytaxidriver.old.data.room.dao.SettingDao
import com.zenvinia.mytaxidriver.old.data.room.dataBase.AppDatabase
import com.zenvinia.mytaxidriver.old.data.room.dataBase.TrackingDatabase
import com.zenvinia.mytaxidriver.order.data.room.dao.OrderDao
import com.zenvinia.mytaxidriver.order.data.room.dao.TariffOrderDao
import com.zenvinia.mytaxidriver.tariff.data.room.TariffDao
import com.zenvinia.mytaxidriver.track.data.room.TrackDao
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun provideAppRoomDB(): AppDatabase {
        return AppDatabase.getInstance()
    }

    @Provides
    @Singleton
    fun provideTrackRoomDB(): TrackingDatabase {
        return TrackingDatabase.getInstance()
    }

    @Singleton
    @Provides
    fun provideTariffDao(appDatabase: AppDatabase): TariffDao {
        return appDatabase.tariffDao()
    }

    @Singleton
    @Provides
    fun provideNotificationDao(appDatabase: AppDatabase): NotificationDao {
        return appDatabase.notificationDao()
    }

    @Singleton
    @Provides
    fun provideOrderDao(appDatabase: AppDatabase): OrderDao {
        return appDatabase.orderDao()
    }

    @Singleton
    @Provides
    fun provideTariffOrderDao(appDatabase: AppDatabase): TariffOrderDao {
        return appDatabase.tariffOrderDao()
    }

    @Singleton
    @Provides
    fun provideTrackDao(trackingDatabase: TrackingDatabase): TrackDao {
        // This is the only provider that depends on TrackingDatabase, so track data sits in a
        // database separate from the other DAOs.
        return trackingDatabase.trackDao()
    }

    @Singleton
    @Provides
    fun provideSettingDao(appDatabase: AppDatabase): SettingDao {
        return appDatabase.settingDao()
    }

    @Singleton
    @Provides
    fun provideDeliveryDetailsDao(appDatabase: AppDatabase): OrderDeliveryDetailsDao {
        // The accessor on AppDatabase is named deliverDetailsOrderDao, and its result is exposed
        // under the OrderDeliveryDetailsDao type.
        return appDatabase.deliverDetailsOrderDao()
    }
}
