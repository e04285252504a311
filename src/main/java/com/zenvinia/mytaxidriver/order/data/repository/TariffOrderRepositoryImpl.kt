/*
 * Fetches a tariff by id through the injected DAO and returns its nullable result unchanged, with
 * no caching or error handling added here.
 */
package com.zenvinia.mytaxidriver.order.data.repository

import com.zenvinia.mytaxidriver.order.data.room.dao.TariffOrderDao
import com.zenvinia.mytaxidriver.order.data.room.entity.TariffOrder
import com.zenvinia.mytaxidriver.order.domain.repository.TariffOrderRepository
import javax.inject.Inject

class TariffOrderRepositoryImpl @Inject constructor(
    private val tariffOrderDao: TariffOrderDao
) : TariffOrderRepository {

    override suspend fun get(id: Long): TariffOrder? = tariffOrderDao.getTariff(id)

}
