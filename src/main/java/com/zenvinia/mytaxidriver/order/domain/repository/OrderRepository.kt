/*
 * Suspending access to stored Order entities by Long id, with separate save and update calls.
 */
package com.zenvinia.mytaxidriver.order.domain.repository

import com.zenvinia.mytaxidriver.order.data.room.entity.Order

interface OrderRepository {

    suspend fun get(id: Long): Order?

    suspend fun save(order: Order)

    suspend fun update(order: Order)
}
