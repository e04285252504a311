/*
 * Loads the driver's geozone GeoJSON over the network and exposes it as a one-shot Flow of
 * ResultData. getGeoZone runs makeRequestWithRetry, which makes up to three GeoZoneApi calls and
 * retries only after an IOException. A response is mapped through the result extension with
 * settingRepository. Any exception that escapes is caught and also emitted as a result, so the
 * flow gives one value instead of failing.
 */
package com.zenvinia.mytaxidriver.track.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.logger.Logger
import com.zenvinia.mytaxidriver.presentation.geozone.GeoJsonResponse
import com.zenvinia.mytaxidriver.track.data.remote.GeoZoneApi
import com.zenvinia.mytaxidriver.track.domain.repository.GeoZoneRepository

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Response

import timber.log.Timber

class GeoZoneRepositoryImpl @Inject constructor(
    private val geoZoneApi: GeoZoneApi,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : GeoZoneRepository {

    // Two attempts with exponential backoff, then a final attempt whose errors propagate
    private suspend fun makeRequestWithRetry(): Response<GeoJsonResponse> {
        // Used only in logs: it goes from 3 to 2 to 1 across the two retries and does not bound
        // the loop.
        var initialTimes = 3
        var delayMillis = 500L
        val maxDelayMillis = 1000L

        repeat(2) {
            // Only IOException is caught, so any other exception skips the remaining attempts and
            // propagates at once.
            try {
                // repeat is inline, so this return exits makeRequestWithRetry directly. The token
                // and driverId are read again on every attempt.
                return geoZoneApi.getGeoJsonAsync(
                    CommonPrefModel.accessTypeToken,
                    CommonPrefModel.driverId
                )
            } catch (e: IOException) {
                Timber.d("${Response::class.java.simpleName} retried and got exception $e")
                Logger.appendLog("${Response::class.java.simpleName} retried and got exception $e")
            }
            initialTimes--
            Timber.d("currentTimes = $initialTimes")
            Logger.appendLog("currentTimes = $initialTimes")
            delay(delayMillis)
            // On the first failure it waits 500 ms and then sets 1000. On the second it waits
            // 1000, and the doubled 2000 is capped back to 1000.
            delayMillis = (delayMillis * 2).coerceAtMost(maxDelayMillis)
        }
        // This third attempt is not wrapped, so its IOException reaches the flow's catch.
        return geoZoneApi.getGeoJsonAsync(
            CommonPrefModel.accessTypeToken,
            CommonPrefModel.driverId
        )
    }

    override fun getGeoZone(): Flow<ResultData<String>> {
        // The flowOn below moves this body, the retry delays and the catch onto ioDispatcher. The
        // collector's own context is unchanged.
        return flow<ResultData<String>> {
            val response = makeRequestWithRetry()
            // The lambda picks the geojson string out of the response body for the success case.
            emit(response.result(settingRepository) { it.geojson })
        }.catch {
            // Turns the thrown error into a ResultData, so the flow completes normally after one
            // emission.
            emit(it.result())
        }.flowOn(ioDispatcher)
    }
}
