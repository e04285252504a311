/*
 * Use case called like a function with the Order to save.
 */
package com.zenvinia.mytaxidriver.order.domain.usecase

import com.zenvinia.mytaxidriver.order.data.room.entity.Order

interface SaveOrderUseCase {
    suspend operator fun invoke(order: Order)
}
