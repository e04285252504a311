/*
 * Reads, inserts and updates orders by forwarding each call unchanged to the injected DAO, so any
 * DAO exception reaches the caller directly.
 */
package com.zenvinia.mytaxidriver.order.data.repository

import com.zenvinia.mytaxidriver.order.data.room.dao.OrderDao
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.domain.repository.OrderRepository
import javax.inject.Inject

class OrderRepositoryImpl @Inject constructor(
    private val orderDao: OrderDao
) : OrderRepository {

    override suspend fun get(id: Long): Order? = orderDao.getOrder(id)

    /**
     * Whether saving an order whose id already exists replaces it or fails is decided by the DAO's
     * insert, not here.
     */
    override suspend fun save(order: Order) {
        orderDao.insert(order)
    }

    override suspend fun update(order: Order) {
        orderDao.update(order)
    }

}
