package com.zenvinia.mytaxidriver.order_accept.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.order.data.room.entity.Order

/**
 * Suspending function type that callers invoke directly with the order.
 */
interface InitOrderUseCase : suspend (Order) -> ResultData<Unit>
