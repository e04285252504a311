package uz.mytaxi.logger.internal.data.room

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stores a Date as its epoch milliseconds, so queries can compare it with Long timestamps.
 */
internal class DateTypeConverters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time
}
