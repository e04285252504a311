package uz.mytaxi.logger.internal.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

@Entity(
    "simple_logs",
    indices = [Index(value = ["id"], orders = [Index.Order.DESC])]
)
data class SimpleLogEntity(
    @ColumnInfo @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo var time: Long? = null,
    @ColumnInfo var tag: String? = null,
    @ColumnInfo var message: String? = null,
    @ColumnInfo var data: String? = null,
    @ColumnInfo var insertedDate: String? = null,
) {
    /**
     * Returns null when time is unset; otherwise formats the epoch milliseconds with Date.toString
     * in the default time zone.
     */
    fun getTimeString(): String? {
        return time?.let { time ->
            Date(time).toString()
        }
    }
}
