/*
 * Passes through the repository's stream of current device locations, so callers depend only on
 * this use case, not the repository.
 */
package com.zenvinia.mytaxidriver.main.domain.usecase

import android.location.Location

import com.zenvinia.mytaxidriver.main.domain.repository.GetCurrentLocationRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetCurrentLocationUseCase @Inject constructor(
    private val getCurrentLocationRepository: GetCurrentLocationRepository
) {
    operator fun invoke(): Flow<Location> {
        return getCurrentLocationRepository.getCurrentLocationFlow()
    }
}
