/*
 * Room data-access interface for the http_logs table: every read returns rows newest first by
 * requestDate, insert and update are suspend calls, and deleteBefore prunes old rows.
 */
package uz.mytaxi.logger.internal.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import uz.mytaxi.logger.internal.data.entity.HttpLogEntity

@Dao
internal interface HttpLogDao {
    @Query("SELECT * FROM http_logs WHERE requestDate >= :date ORDER BY requestDate DESC")
    fun getHttpLogsFromDate(date: String): List<HttpLogEntity>

    /**
     * BETWEEN is inclusive at both ends, so a log stamped exactly at startTime or endTime is
     * returned.
     */
    @Query("SELECT * FROM http_logs WHERE requestDate BETWEEN :startTime AND :endTime ORDER BY requestDate DESC")
    fun getHttpLogsInRange(startTime: Long, endTime: Long): List<HttpLogEntity>

    @Query("SELECT * FROM http_logs WHERE requestDate >= :timestamp ORDER BY requestDate DESC")
    fun getHttpLogsInTimeRange(timestamp: Long): List<HttpLogEntity>

    @Insert
    suspend fun insert(log: HttpLogEntity): Long

    @Update
    suspend fun update(log: HttpLogEntity): Int

    /**
     * Strictly less than, so a row stamped exactly at threshold is kept; returns how many rows
     * were deleted.
     */
    @Query("DELETE FROM http_logs WHERE requestDate < :threshold")
    suspend fun deleteBefore(threshold: Long): Int
}
