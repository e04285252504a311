package com.zenvinia.mytaxidriver.order_accept.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order_accept.data.remote.response.JobAcceptResult

interface ActiveOrderUseCase {

    /**
     * Asks the server for the accept result of an order already sent for acceptance.
     */
    suspend operator fun invoke(order: Order): ResultData<JobAcceptResult>
}
