package com.zenvinia.mytaxidriver.order_accept.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.order.data.room.entity.Order

/**
 * Two positional Booleans: callers must pass visibility first, then missed-by-order.
 */
interface MissOrderUseCase : suspend (
    Order,
    Boolean,
    Boolean
) -> ResultData<Unit>
