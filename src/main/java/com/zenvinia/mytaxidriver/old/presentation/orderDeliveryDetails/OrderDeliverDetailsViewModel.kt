/*
 * Writes, updates and removes an order's delivery details through the Room DAO, launching each
 * operation on the IO dispatcher in viewModelScope.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderDeliveryDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenvinia.mytaxidriver.old.data.room.dao.OrderDeliveryDetailsDao
import com.zenvinia.mytaxidriver.old.data.room.dataBase.AppDatabase
import com.zenvinia.mytaxidriver.old.data.room.entity.orderdelivery.DeliveryDetails
import com.zenvinia.mytaxidriver.order.data.room.entity.Order

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class OrderDeliverDetailsViewModel @Inject constructor(
) : ViewModel() {

    /**
     * Taken from the database singleton instead of injected, which is why the constructor takes no
     * arguments.
     */
    private val deliveryDetailsDao: OrderDeliveryDetailsDao = AppDatabase.getInstance().deliverDetailsOrderDao()

    fun save(order: Order): Job = viewModelScope.launch(Dispatchers.IO) {
        order.deliveryDetails?.let {
            // The stored details row takes its order's id as its key; orders without details
            // insert nothing.
            it.id = order.id
            deliveryDetailsDao.insert(it)
        }
    }
    fun update(deliveryDetails: DeliveryDetails): Job = viewModelScope.launch(Dispatchers.IO) {
        deliveryDetailsDao.update(deliveryDetails)
    }

    /**
     * Unlike save and update, returns no Job, so callers cannot await the deletion.
     */
    fun delete(deliveryDetails: DeliveryDetails) {
        viewModelScope.launch(Dispatchers.IO) {
            deliveryDetailsDao.delete(deliveryDetails)
        }
    }
}
