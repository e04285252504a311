/*
 * Suspending lookup of delivery details by Long id, with a nullable result for a missing entry.
 */
package com.zenvinia.mytaxidriver.order.domain.repository

import com.zenvinia.mytaxidriver.old.data.room.entity.orderdelivery.DeliveryDetails

interface DeliveryDetailsOrderRepository {

    suspend fun get(id: Long): DeliveryDetails?
}
