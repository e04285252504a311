/*
 * Implements SaveOrderUseCase by handing the given order straight to the injected OrderRepository,
 * so callers in coroutines can save an order through a plain function-style invoke call.
 */
package com.zenvinia.mytaxidriver.order_accept.domain.usecase.impl

import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.domain.repository.OrderRepository
import com.zenvinia.mytaxidriver.order.domain.usecase.SaveOrderUseCase
import javax.inject.Inject

class SaveOrderUseCaseImpl @Inject constructor(
    private val orderRepository: OrderRepository
) : SaveOrderUseCase {

    override suspend operator fun invoke(order: Order) {
        orderRepository.save(order)
    }

}
