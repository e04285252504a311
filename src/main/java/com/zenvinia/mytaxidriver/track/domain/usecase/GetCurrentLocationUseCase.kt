/*
 * Returns one track point. When an endTime is given, it is the newest pending point before that
 * time. Otherwise it is the newest stored point, but only if that point is recent enough.
 */
package com.zenvinia.mytaxidriver.track.domain.usecase

import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.track.domain.repository.TrackRepository
import javax.inject.Inject

class GetCurrentLocationUseCase @Inject constructor(
    private val trackRepository: TrackRepository,
) {

    suspend operator fun invoke(endTime: Long? = null): TrackLocation? {
        // No freshness check applies on this path, so an old point can be returned.
        if (endTime != null) return trackRepository.getLastLocation(endTime)
        val location = trackRepository.getCurrentLocation()
        // Only a location recorded within the last 10 minutes counts as current
        return if (location != null && TimeUtil.currentTimeMillis() - location.systemTime < 600000) location else null
    }
}
