/*
 * Reads delivery details by id, through a blocking nullable lookup or a suspending call that
 * returns non-null details.
 */
package com.zenvinia.mytaxidriver.old.data.room.dao

import com.zenvinia.mytaxidriver.core.data.room.BaseDao
import com.zenvinia.mytaxidriver.old.data.room.entity.orderdelivery.DeliveryDetails

interface OrderDeliveryDetailsDao : BaseDao<DeliveryDetails> {

    fun get(id: Long): DeliveryDetails?

    suspend fun getDeliveryDetails(id: Long): DeliveryDetails
}
