/*
 * Declares the storage operations for HTTP and simple log records: suspending insert, update and
 * age-based delete calls, plus non-suspending queries by timestamp bounds or date text. The
 * nullable query arguments let callers leave out a bound or a date, and the database
 * implementation substitutes 0 or an empty string.
 */
package uz.mytaxi.logger.internal.data.repository

import uz.mytaxi.logger.internal.data.entity.HttpLogEntity
import uz.mytaxi.logger.internal.data.entity.SimpleLogEntity

internal interface LoggerRepository {
    suspend fun insertHttpLog(httpLog: HttpLogEntity)
    suspend fun insertSimpleLog(simpleLog: SimpleLogEntity)
    suspend fun updateHttpLog(httpLog: HttpLogEntity): Int
    suspend fun deleteOldHttpLogs(threshold: Long)
    suspend fun deleteOldSimpleLogs(threshold: Long)
    fun getHttpLogsInTimeRange(minTimestamp: Long?): List<HttpLogEntity>
    fun getHttpLogsInRange(startTime: Long?, endTime: Long?): List<HttpLogEntity>
    fun getSimpleLogsInTimeRange(minTimestamp: Long?): List<SimpleLogEntity>
    fun getSimpleLogsInRange(startTime: Long?, endTime: Long?): List<SimpleLogEntity>
    fun getHttpLogsFromDate(date: String?): List<HttpLogEntity>
    fun getSimpleLogsFromDate(date: String?): List<SimpleLogEntity>
}
