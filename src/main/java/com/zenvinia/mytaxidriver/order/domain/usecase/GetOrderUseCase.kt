/*
 * Loads an order by id and attaches its tariff and delivery details from their own repositories,
 * with the id defaulting to the active order id.
 */
package com.zenvinia.mytaxidriver.order.domain.usecase

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.domain.repository.DeliveryDetailsOrderRepository
import com.zenvinia.mytaxidriver.order.domain.repository.OrderRepository
import com.zenvinia.mytaxidriver.order.domain.repository.TariffOrderRepository

import javax.inject.Inject

class GetOrderUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
    private val tariffOrderRepository: TariffOrderRepository,
    private val deliveryDetailsOrderRepository: DeliveryDetailsOrderRepository
) {
    /**
     * Returns null without calling the other two repositories when no order exists; the default id
     * is read again at each call.
     */
    suspend operator fun invoke(id: Long = CommonPrefModel.ACTIVE_ORDER_ID): Order? =
        orderRepository.get(id)?.also {
            it.tariffOrder = tariffOrderRepository.get(id)
            it.deliveryDetails = deliveryDetailsOrderRepository.get(id)
        }
}
