/*
 * Declares a stream of device locations as a Flow of Location.
 */
package com.zenvinia.mytaxidriver.main.domain.repository

import android.location.Location

import kotlinx.coroutines.flow.Flow

interface GetCurrentLocationRepository {
    fun getCurrentLocationFlow(): Flow<Location>
}
