/*
 * Source of geo-zone data as a flow of ResultData carrying a string.
 */
package com.zenvinia.mytaxidriver.track.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import kotlinx.coroutines.flow.Flow

interface GeoZoneRepository {

    fun getGeoZone(): Flow<ResultData<String>>
}
