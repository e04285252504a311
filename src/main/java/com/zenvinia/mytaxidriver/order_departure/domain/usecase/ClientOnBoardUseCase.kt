/*
 * Use case typed as a function of an order and its tariff, so callers invoke it directly and
 * collect a Flow of ResultData status responses.
 */
package com.zenvinia.mytaxidriver.order_departure.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderStatusResponse
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.data.room.entity.TariffOrder
import kotlinx.coroutines.flow.Flow

interface ClientOnBoardUseCase : (Order, TariffOrder) -> Flow<ResultData<OrderStatusResponse>>
