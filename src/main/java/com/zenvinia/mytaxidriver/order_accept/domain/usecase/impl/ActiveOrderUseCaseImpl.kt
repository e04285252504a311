package com.zenvinia.mytaxidriver.order_accept.domain.usecase.impl

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order_accept.data.remote.response.JobAcceptResult
import com.zenvinia.mytaxidriver.order_accept.domain.repository.OrderAcceptRepository
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.ActiveOrderUseCase
import javax.inject.Inject

class ActiveOrderUseCaseImpl @Inject constructor(
    private val orderAcceptRepository: OrderAcceptRepository
) : ActiveOrderUseCase {

    /**
     * Only the order id is sent, and the rest of the Order is ignored. Accept uses this to recover
     * after a 500 or an IOException.
     */
    override suspend fun invoke(order: Order): ResultData<JobAcceptResult> {
        return orderAcceptRepository.activeOrder(order.id)
    }
}
