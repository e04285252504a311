/*
 * Declares the order-level actions for arrival: reporting that the driver has arrived and asking
 * for an ETA.
 */
package com.zenvinia.mytaxidriver.order_arriving.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderStatusResponse
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ETAResponse

import kotlinx.coroutines.flow.Flow

interface ArrivedOrderUseCase {

    /**
     * Needs only the order and returns a Flow of status results.
     */
    fun arrive(order: Order): Flow<ResultData<OrderStatusResponse>>

    /**
     * Pairs the order with a single TrackLocation, whereas ETARepository.getETA needs two
     * locations.
     */
    fun getEta(order: Order, trackLocation: TrackLocation): Flow<ResultData<ETAResponse>>
}
