/*
 * Declares an ETA lookup that takes only a destination location and returns results as a Flow.
 */
package com.zenvinia.mytaxidriver.order_arriving.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ETAResponse

import kotlinx.coroutines.flow.Flow

interface ETAUseCase {

    /**
     * Suspends and also returns a Flow, so it must be called in a coroutine before the flow is
     * collected.
     */
    suspend fun getETA(toLocation: TrackLocation): Flow<ResultData<ETAResponse>>
}
