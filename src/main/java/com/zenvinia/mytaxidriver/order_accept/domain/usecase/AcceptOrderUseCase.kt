package com.zenvinia.mytaxidriver.order_accept.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order_accept.data.remote.response.JobAcceptResult

interface AcceptOrderUseCase {

    /**
     * waveNumber goes into the accept request. activeOrderType decides between chain and regular
     * active-order handling.
     */
    suspend operator fun invoke(
        activeOrderType: String,
        waveNumber: Int,
        order: Order
    ): ResultData<JobAcceptResult>
}
