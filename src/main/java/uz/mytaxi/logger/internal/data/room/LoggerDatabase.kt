/*
 * Room database that holds the simple_logs and http_logs tables and hands out one DAO for each,
 * with type converters for dates and notification state; create opens it under the file name
 * logger.db.
 */
package uz.mytaxi.logger.internal.data.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import uz.mytaxi.logger.internal.data.entity.HttpLogEntity
import uz.mytaxi.logger.internal.data.entity.SimpleLogEntity

@Database(entities = [SimpleLogEntity::class, HttpLogEntity::class], version = 1)
@TypeConverters(DateTypeConverters::class, NotificationStateConverters::class)
internal abstract class LoggerDatabase : RoomDatabase() {

    abstract fun getSimpleLogDao(): SimpleLogDao

    abstract fun getHttpLogDao(): HttpLogDao


    companion object {

        private const val DB_NAME = "logger.db"

        fun create(applicationContext: Context): LoggerDatabase {
            // Each call builds a new database instance, since nothing here caches it; when the
            // schema version changes without a migration, fallbackToDestructiveMigration drops and
            // recreates the tables, so stored logs are lost.
            return Room.databaseBuilder(
                applicationContext,
                LoggerDatabase::class.java,
                DB_NAME
            ).fallbackToDestructiveMigration().build()

        }
    }
}
