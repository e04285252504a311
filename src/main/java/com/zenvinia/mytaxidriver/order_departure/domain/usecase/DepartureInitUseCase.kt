/*
 * Suspending function type that takes an order, its tariff and a CoroutineScope, and returns a
 * Flow of Long values.
 */
package com.zenvinia.mytaxidriver.order_departure.domain.usecase

import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.data.room.entity.TariffOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface DepartureInitUseCase : suspend (Order, TariffOrder, CoroutineScope) -> Flow<Long>
