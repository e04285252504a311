/*
 * Backs TrackRepository with TrackDao for stored track locations. Most methods pass their
 * arguments straight to a matching DAO call and return its result unchanged. They add no caching,
 * mapping or dispatcher switching. Ordering, filtering, and which row counts as current, previous
 * or latest are therefore decided by the TrackDao queries.
 */
package com.zenvinia.mytaxidriver.track.data.repository

import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.track.data.room.TrackDao
import com.zenvinia.mytaxidriver.track.domain.repository.TrackRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

class TrackRepositoryImpl @Inject constructor(
    private val trackDao: TrackDao
) : TrackRepository {

    override suspend fun getLocations(
        startTime: Long,
        endTime: Long
    ): List<TrackLocation> {
        // Both bounds go to the DAO as given, so its query decides whether they are inclusive.
        return trackDao.getLocations(startTime, endTime)
    }

    override suspend fun getLastLocation(
        endTime: Long
    ): TrackLocation? {
        return trackDao.getLastLocation(endTime)
    }

    override fun getLocationUpdates(): SharedFlow<TrackLocation> {
        TODO("Not yet implemented")
    }

    override suspend fun saveLocation(location: TrackLocation) {
        trackDao.insert(location)
    }

    override suspend fun deleteSentLocations() {

    }

    override suspend fun getCurrentLocation(): TrackLocation? {
        return trackDao.getCurrentLocation()
    }

    /**
     * Not suspending: the DAO's Flow is handed back as is, and its values may be null.
     */
    override fun getPreviousLocation(): Flow<TrackLocation?> {
        return trackDao.getPreviousLocationFlow()
    }

    /**
     * The limit goes to the DAO unchanged, with no check for zero or negative values here.
     */
    override suspend fun getNonSentLocations(limit: Int): List<TrackLocation> {
        return trackDao.getNonSendLocation(limit)
    }

    override suspend fun getNonSentOrderLocations(limit: Int): List<TrackLocation> {
        return trackDao.getNonSendOrderLocation(limit)
    }

    override suspend fun updateProcessingStatus(items: List<Long>) {
        trackDao.updateProcessingStatus(items)
    }

    override fun getLatestLocationFlow(): Flow<TrackLocation?> {
        return trackDao.getLatestLocationFlow()
    }

}
