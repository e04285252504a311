/*
 * Looks up delivery details by id through the injected DAO, the only dependency, without caching
 * or mapping the row.
 */
package com.zenvinia.mytaxidriver.order.data.repository

import com.zenvinia.mytaxidriver.old.data.room.dao.OrderDeliveryDetailsDao
import com.zenvinia.mytaxidriver.old.data.room.entity.orderdelivery.DeliveryDetails
import com.zenvinia.mytaxidriver.order.domain.repository.DeliveryDetailsOrderRepository
import javax.inject.Inject

class DeliveryDetailsOrderRepositoryImpl @Inject constructor(
    private val deliveryDetailsDao: OrderDeliveryDetailsDao
) : DeliveryDetailsOrderRepository {

    /**
     * The DAO's nullable result is passed through unchanged, so callers must handle null
     * themselves.
     */
    override suspend fun get(id: Long): DeliveryDetails? = deliveryDetailsDao.getDeliveryDetails(id)

}
