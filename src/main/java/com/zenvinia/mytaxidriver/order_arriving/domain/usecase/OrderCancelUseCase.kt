/*
 * Declares cancelling an order, with the status outcome delivered through a Flow.
 */
package com.zenvinia.mytaxidriver.order_arriving.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderStatusResponse
import com.zenvinia.mytaxidriver.order.data.room.entity.Order

import kotlinx.coroutines.flow.Flow

interface OrderCancelUseCase {

    /**
     * Takes the order plus a separate Int id, and the flow emits ResultData status values.
     */
    fun cancel(order: Order, id: Int): Flow<ResultData<OrderStatusResponse>>
}
