/*
 * Suspending lookup of a TariffOrder by Long id, nullable when absent.
 */
package com.zenvinia.mytaxidriver.order.domain.repository

import com.zenvinia.mytaxidriver.order.data.room.entity.TariffOrder

interface TariffOrderRepository {
    suspend fun get(id: Long): TariffOrder?
}
