package com.zenvinia.mytaxidriver.order_accept.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.order.data.room.entity.Order

interface PushConfirmUseCase {

    /**
     * Carries no payload, so the result reports only success or failure.
     */
    suspend operator fun invoke(order: Order, isOrderVisible: Boolean): ResultData<Unit>
}
