/*
 * Reads single rows of the Room `order` table by id, once through a suspending call or
 * continuously as a Flow.
 */
package com.zenvinia.mytaxidriver.order.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.zenvinia.mytaxidriver.core.data.room.BaseDao
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import kotlinx.coroutines.flow.Flow

@Dao
interface OrderDao : BaseDao<Order> {

    /**
     * The table name is backtick-quoted because ORDER is an SQL keyword; the Flow emits again
     * after changes to the table and emits null while no row has this id.
     */
    @Query("SELECT * FROM `order` WHERE id = :id")
    fun getOrderFlow(id: Long): Flow<Order?>

    @Query("SELECT * FROM `order` WHERE id = :id")
    suspend fun getOrder(id: Long): Order?
}
