/*
 * Holds the separate tracking database as a lazily built singleton and exposes its track access
 * object.
 */
package com.zenvinia.mytaxidriver.old.data.room.dataBase

import androidx.room.Room
import androidx.room.RoomDatabase
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.track.data.room.TrackDao

abstract class TrackingDatabase : RoomDatabase() {

    companion object {

        @Volatile
        private var instance: TrackingDatabase? = null

        fun getInstance(): TrackingDatabase {
            // Uses the same double-checked creation as the app database, so concurrent first calls
            // share one instance.
            return instance ?: synchronized(this) {
                instance ?: create().also { instance = it }
            }
        }

        fun destroyDataBase() {
        }

        /**
         * Unlike the app database, this one does not allow main-thread queries, so callers must
         * query it off the main thread; a version change without a migration recreates it empty.
         */
        private fun create(): TrackingDatabase {
            return Room.databaseBuilder(
                MyTaxiDriver.context,
                TrackingDatabase::class.java,
                C.DATABASE_NAME_TRACKING
            ).fallbackToDestructiveMigration()
                .build()
        }
    }

    abstract fun trackDao(): TrackDao

}
