/*
 * Contract for track-point storage used by the location use cases. It offers a shared stream of
 * updates, saving, and queries by time, by send state and for latest or oldest rows.
 */
package com.zenvinia.mytaxidriver.track.domain.repository

import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface TrackRepository {

    fun getLocationUpdates(): SharedFlow<TrackLocation>

    suspend fun saveLocation(location: TrackLocation)

    suspend fun getCurrentLocation(): TrackLocation?

    suspend fun deleteSentLocations()

    /**
     * GetCurrentLocationUseCase calls this only when an endTime is given.
     */
    suspend fun getLastLocation(endTime: Long): TrackLocation?

    suspend fun getNonSentLocations(limit: Int): List<TrackLocation>

    suspend fun getNonSentOrderLocations(limit: Int): List<TrackLocation>

    /**
     * GetLocationUseCase may call this twice, the second time with an earlier start.
     */
    suspend fun getLocations(startTime: Long, endTime: Long): List<TrackLocation>

    suspend fun updateProcessingStatus(items: List<Long>)

    fun getPreviousLocation(): Flow<TrackLocation?>

    fun getLatestLocationFlow(): Flow<TrackLocation?>
}
