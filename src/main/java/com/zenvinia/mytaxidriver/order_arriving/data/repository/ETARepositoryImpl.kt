/*
 * Asks the server for an ETA between two tracked locations and wraps the answer in a ResultData.
 * getETA packs both points into a query map and sends it with the token and driver id. Any
 * exception becomes a ResultData. No withContext is used, so the call runs in the caller's
 * coroutine context.
 */
package com.zenvinia.mytaxidriver.order_arriving.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.order_arriving.data.remote.api.ETAApi
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ETAResponse
import com.zenvinia.mytaxidriver.order_arriving.domain.repository.ETARepository
import javax.inject.Inject

class ETARepositoryImpl @Inject constructor(
    private val etaApi: ETAApi,
    private val settingRepository: SettingRepository,
) : ETARepository {

    override suspend fun getETA(fromLocation: TrackLocation, toLocation: TrackLocation): ResultData<ETAResponse> =
        try {
            // The map passes the four coordinates exactly as TrackLocation holds them, with no
            // rounding or checks.
            val params = hashMapOf(
                "from_lat" to fromLocation.latitude,
                "from_lon" to fromLocation.longitude,
                "to_lat" to toLocation.latitude,
                "to_lon" to toLocation.longitude,
            )
            etaApi.getETA(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, params)
                .result(settingRepository) { it }
        } catch (e: Exception) {
            e.result()
        }
}
