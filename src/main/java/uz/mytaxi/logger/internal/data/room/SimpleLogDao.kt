/*
 * Room data-access interface for the simple_logs table: every read returns rows newest first by
 * logDate, insert and update are suspend calls, and deleteBefore prunes old rows.
 */
package uz.mytaxi.logger.internal.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import uz.mytaxi.logger.internal.data.entity.SimpleLogEntity

@Dao
internal interface SimpleLogDao {
    @Query("SELECT * FROM simple_logs WHERE logDate >= :date ORDER BY logDate DESC")
    fun getSimpleLogsFromDate(date: String): List<SimpleLogEntity>

    /**
     * BETWEEN includes both bounds, so logs stamped exactly at startTime or endTime are part of
     * the result.
     */
    @Query("SELECT * FROM simple_logs WHERE logDate BETWEEN :startTime AND :endTime ORDER BY logDate DESC")
    fun getSimpleLogsInRange(startTime: Long, endTime: Long): List<SimpleLogEntity>

    @Query("SELECT * FROM simple_logs WHERE logDate >= :timestamp ORDER BY logDate DESC")
    fun getSimpleLogsInTimeRange(timestamp: Long): List<SimpleLogEntity>

    @Insert
    suspend fun insert(log: SimpleLogEntity): Long

    @Update
    suspend fun update(log: SimpleLogEntity): Int

    /**
     * Uses a strict comparison, so rows stamped exactly at threshold survive; the return value is
     * the number of rows removed.
     */
    @Query("DELETE FROM simple_logs WHERE logDate < :threshold")
    suspend fun deleteBefore(threshold: Long): Int
}
