/*
 * Persists changes to an existing order by passing it straight to OrderRepository.update, with no
 * checks or mapping of its own.
 */
package com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl

import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.domain.repository.OrderRepository
import com.zenvinia.mytaxidriver.order.domain.usecase.UpdateOrderUseCase
import javax.inject.Inject

class UpdateOrderUseCaseImpl @Inject constructor(
    private val orderRepository: OrderRepository
) : UpdateOrderUseCase {
    override suspend operator fun invoke(order: Order) {
        orderRepository.update(order)
    }
}
