/*
 * Requests an estimated arrival time from the driver's current position to a destination and sends
 * the result into a flow that stays open. Location and an initializing flag are fields shared by
 * every call on the same instance.
 */
package com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ETAResponse
import com.zenvinia.mytaxidriver.order_arriving.domain.repository.ETARepository
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.ETAUseCase
import com.zenvinia.mytaxidriver.track.domain.usecase.GetCurrentLocationUseCase
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import javax.inject.Inject

internal class ETAUseCaseImpl @Inject constructor(
    private val etaRepository: ETARepository,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase
) : ETAUseCase {

    /**
     * Set at the start of each getETA call; doETARequest reads this field, not a fresh fix.
     */
    private var lastLocation: TrackLocation? = null
    /**
     * Cleared after the first request, so later calls on this instance go through the recency
     * check.
     */
    private var isInitializing: Boolean = true

    override suspend fun getETA(toLocation: TrackLocation): Flow<ResultData<ETAResponse>> = channelFlow {
        lastLocation = getCurrentLocationUseCase.invoke()
        doETARequest(toLocation)
        isInitializing = false
        // Keeps the flow from completing after its single send until the collector cancels.
        awaitClose()
    }

    private suspend fun ProducerScope<ResultData<ETAResponse>>.doETARequest(toLocation: TrackLocation) {
        // With no known location, nothing is sent and the flow stays open but empty.
        val lastLocation = lastLocation ?: return
        // Skip the request while the last fix is recent and close, unless still initializing
        if ((TimeUtil.currentTimeMillis() - lastLocation.systemTime < 60 * 1000 &&
                lastLocation.distanceTo(toLocation) <= 250 && !isInitializing)
        ) return
        val response = etaRepository.getETA(lastLocation, toLocation)
        send(response)
    }
}
