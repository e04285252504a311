/*
 * Exposes the latest stored track location from TrackRepository as a Flow whose values may be
 * null, which collectors must handle.
 */
package com.zenvinia.mytaxidriver.main.domain.usecase

import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.track.domain.repository.TrackRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetLatestLocationUseCase @Inject constructor(
    private val trackRepository: TrackRepository,
) {
    operator fun invoke(): Flow<TrackLocation?> {
        return trackRepository.getLatestLocationFlow()
    }
}
