/*
 * Room stores a Status as its ordinal and reads it back by index into Status.entries; null maps to
 * null both ways.
 */
package uz.mytaxi.logger.internal.data.room

import androidx.room.TypeConverter
import uz.mytaxi.logger.internal.data.entity.Status

/**
 * Stores a Status as its ordinal.
 */
internal class NotificationStateConverters {
    @TypeConverter
    fun fromStatus(status: Status?): Int? = status?.ordinal

    @TypeConverter
    fun toStatus(value: Int?): Status? = value?.let { Status.entries[it] }
}
