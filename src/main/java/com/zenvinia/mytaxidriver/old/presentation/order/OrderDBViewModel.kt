/*
 * Reads and writes orders through Room DAOs taken from the AppDatabase singleton, running each
 * call off the main thread on viewModelScope with the IO dispatcher. Writes touch only the order
 * table. Reads build one Order by loading its row, then attaching its tariff and delivery details,
 * which are looked up separately by the same id. Results come back as a fresh SingleLiveData per
 * call, or as a direct suspend return from getOrderAsync.
 */
package com.zenvinia.mytaxidriver.old.presentation.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.dao.OrderDeliveryDetailsDao
import com.zenvinia.mytaxidriver.old.data.room.dataBase.AppDatabase
import com.zenvinia.mytaxidriver.old.presentation.archext.SingleLiveData
import com.zenvinia.mytaxidriver.order.data.room.dao.OrderDao
import com.zenvinia.mytaxidriver.order.data.room.dao.TariffOrderDao
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class OrderDBViewModel @Inject constructor() : ViewModel() {

    /**
     * The DAOs come from AppDatabase.getInstance() in init, since the injected constructor
     * supplies nothing.
     */
    private val orderDao: OrderDao
    private val tariffOrderDao: TariffOrderDao
    private val deliveryDetailsDao: OrderDeliveryDetailsDao

    init {
        val appDatabase = AppDatabase.getInstance()
        orderDao = appDatabase.orderDao()
        tariffOrderDao = appDatabase.tariffOrderDao()
        deliveryDetailsDao = appDatabase.deliverDetailsOrderDao()
    }

    /**
     * Returns the launched Job. A null order is skipped without touching the database.
     */
    fun save(order: Order?) = viewModelScope.launch (Dispatchers.IO) {
        order?.let { orderDao.insert(it) }
    }

    fun update(order: Order) = viewModelScope.launch (Dispatchers.IO) {
        orderDao.update(order)
    }

    fun delete(order: Order) {
        viewModelScope.launch (Dispatchers.IO) {
            orderDao.delete(order)
        }
    }

    /**
     * Each access builds a new SingleLiveData and runs a new query. ACTIVE_ORDER_ID is read inside
     * the coroutine, so the id used is the one current when it runs, not when the property was
     * read.
     */
    val activeOrder: SingleLiveData<Order>
        get() {
            val data = SingleLiveData<Order>()
            viewModelScope.launch (Dispatchers.IO) {
                val order = orderDao.getOrder(CommonPrefModel.ACTIVE_ORDER_ID)
                // If no order row matches, the safe-call assignment skips its right side. No
                // tariff or delivery query then runs, and null is posted.
                order?.tariffOrder = tariffOrderDao.getTariff(CommonPrefModel.ACTIVE_ORDER_ID)
                order?.deliveryDetails = deliveryDetailsDao.getDeliveryDetails(CommonPrefModel.ACTIVE_ORDER_ID)

                data.postValue(order)
            }
            return data
        }

    fun getOrder(id: Long): SingleLiveData<Order> {
        val data = SingleLiveData<Order>()
        viewModelScope.launch (Dispatchers.IO) {
            val order = orderDao.getOrder(id)
            order?.tariffOrder = tariffOrderDao.getTariff(id)
            order?.deliveryDetails = deliveryDetailsDao.getDeliveryDetails(id)

            data.postValue(order)
        }
        return data
    }

    /**
     * There is no dispatcher switch here, so the DAO calls run in the caller's coroutine context.
     */
    suspend fun getOrderAsync(id: Long): Order?  {
        val order = orderDao.getOrder(id)
        order?.tariffOrder = tariffOrderDao.getTariff(id)
        order?.deliveryDetails = deliveryDetailsDao.getDeliveryDetails(id)
        return order
    }

}
