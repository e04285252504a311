/*
 * Room DAO for table_track_location, where BaseDao supplies the writes and the sent column steers
 * a send cycle. Pending reads match sent = '0', updateProcessingStatus moves chosen ids to 2, and
 * deleteSentLocations removes rows at 1. Most reads order by systemTime, newest first.
 */
package com.zenvinia.mytaxidriver.track.data.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.zenvinia.mytaxidriver.core.data.room.BaseDao
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import kotlinx.coroutines.flow.Flow

@Dao
interface TrackDao : BaseDao<TrackLocation> {

    /**
     * Rows set to 2 no longer match the sent = '0' reads, so a batch being sent is not picked up
     * again.
     */
    @Query("UPDATE table_track_location SET sent = 2 WHERE id IN (:items)")
    suspend fun updateProcessingStatus(items: List<Long>)

    @Query("DELETE FROM table_track_location WHERE sent = 1")
    suspend fun deleteSentLocations()

    @Query("DELETE FROM table_track_location WHERE sent = '0'")
    suspend fun deleteNonSentLocations()

    /**
     * Rows with the highest orderId come first, then the newest; limit caps the batch size.
     */
    @Query("SELECT * FROM table_track_location WHERE sent ='0' ORDER BY orderId DESC, systemTime DESC LIMIT :limit")
    suspend fun getNonSendLocation(limit: Int): List<TrackLocation>

    /**
     * Rows with larger isPause values come first, ahead of time order.
     */
    @Query("SELECT * FROM table_track_location WHERE sent ='0' ORDER BY isPause DESC, systemTime DESC LIMIT :limit")
    suspend fun getNonSendOrderLocation(limit: Int): List<TrackLocation>

    @Query("SELECT COUNT(*) FROM table_track_location WHERE sent ='0' ")
    fun getNonSentCount(): LiveData<Int>

    /**
     * The comparison is strict, so a row stamped exactly at endTime is excluded.
     */
    @Query("SELECT * FROM table_track_location WHERE sent ='0' AND systemTime< :endTime ORDER BY systemTime DESC LIMIT 1")
    suspend fun getLastLocation(endTime: Long): TrackLocation?

    @Query("SELECT * FROM table_track_location ORDER BY systemTime DESC LIMIT 1")
    suspend fun getCurrentLocation(): TrackLocation?

    @Query("SELECT * FROM table_track_location ORDER BY systemTime DESC LIMIT 1")
    fun getCurrentLocationFlow(): Flow<TrackLocation?>

    /**
     * Ascending order, so this emits the oldest stored row.
     */
    @Query("SELECT * FROM table_track_location ORDER BY systemTime ASC LIMIT 1")
    fun getPreviousLocationFlow(): Flow<TrackLocation?>

    @Query("SELECT * FROM table_track_location ORDER BY systemTime DESC LIMIT 1")
    fun getLatestLocationFlow(): Flow<TrackLocation?>

    /**
     * BETWEEN includes both startTime and endTime.
     */
    @Query("SELECT * FROM table_track_location WHERE systemTime between :startTime and :endTime ORDER BY systemTime ASC")
    suspend fun getLocations(startTime: Long, endTime: Long): List<TrackLocation>

    /**
     * There is no upper bound, so this covers everything from startTime onward.
     */
    @Query("SELECT * FROM table_track_location WHERE systemTime >= :startTime ORDER BY systemTime ASC")
    suspend fun getLocations(startTime: Long): List<TrackLocation>
}
