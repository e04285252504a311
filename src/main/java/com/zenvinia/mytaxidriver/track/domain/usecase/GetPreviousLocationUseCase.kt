/*
 * Gives callers the repository's previous-location stream through an injectable class that can be
 * called like a function.
 */
package com.zenvinia.mytaxidriver.track.domain.usecase

import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.track.domain.repository.TrackRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPreviousLocationUseCase @Inject constructor(
    private val trackRepository: TrackRepository
) {
    /**
     * Returns the repository flow unchanged, so collectors must handle the null values that the
     * type allows.
     */
    operator fun invoke(): Flow<TrackLocation?> {
        return trackRepository.getPreviousLocation()
    }
}
