package uz.mytaxi.logger.internal.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One HTTP call as LoggerInterceptor records it: filled on the request, completed on the
 * response or failure. An id of 0 on insert lets Room assign the key.
 */
@Entity("http_logs")
internal data class HttpLogEntity(
    @ColumnInfo @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo var requestDate: Date? = null,
    @ColumnInfo var responseDate: Date? = null,
    @ColumnInfo var method: String? = null,
    @ColumnInfo var url: String? = null,
    @ColumnInfo var requestHeaders: String? = null,
    @ColumnInfo var requestBody: String? = null,
    @ColumnInfo var responseCode: Int? = null,
    @ColumnInfo var responseHeaders: String? = null,
    @ColumnInfo var responseBody: String? = null,
    @ColumnInfo var error: String? = null,
    @ColumnInfo var status: Status? = null,
)
