/*
 * Loads one tariff_order row by id, either through a suspending call or through a plain call that
 * runs its query on the calling thread.
 */
package com.zenvinia.mytaxidriver.order.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.zenvinia.mytaxidriver.core.data.room.BaseDao
import com.zenvinia.mytaxidriver.order.data.room.entity.TariffOrder

@Dao
interface TariffOrderDao : BaseDao<TariffOrder> {

    @Query("SELECT * FROM tariff_order WHERE id = :id")
    suspend fun getTariff(id: Long): TariffOrder

    @Query("SELECT * FROM tariff_order WHERE id = :id")
    fun get(id: Long): TariffOrder
}
