/*
 * Returns the points from startTime to endTime, where endTime defaults to now. If that range is
 * empty, it retries once with startTime moved back by 600000 ms.
 */
package com.zenvinia.mytaxidriver.track.domain.usecase

import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.track.domain.repository.TrackRepository
import javax.inject.Inject

class GetLocationUseCase @Inject constructor(
    private val trackRepository: TrackRepository,
) {
    suspend operator fun invoke(
        startTime: Long,
        endTime: Long = TimeUtil.currentTimeMillis(),
    ): List<TrackLocation> {
        trackRepository.getLocations(startTime, endTime).apply {
            // The list is non-null, so this check only tests for an empty result.
            return if (!isNullOrEmpty()) {
                this
            } else {
                // For example, startTime 1,000,000 retries from 400,000; the retry result is
                // returned even if it is also empty.
                trackRepository.getLocations(startTime - 600000, endTime)
            }
        }
    }
}
