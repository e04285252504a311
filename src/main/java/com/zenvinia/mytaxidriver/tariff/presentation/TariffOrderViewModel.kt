/*
 * Wraps the tariff-order DAO for UI code: save, update and delete launch in viewModelScope on the
 * IO dispatcher and are cancelled when the ViewModel is cleared, while getTariff queries on the
 * caller's thread.
 */
package com.zenvinia.mytaxidriver.tariff.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.zenvinia.mytaxidriver.old.data.room.dataBase.AppDatabase
import com.zenvinia.mytaxidriver.order.data.room.dao.TariffOrderDao
import com.zenvinia.mytaxidriver.order.data.room.entity.TariffOrder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class TariffOrderViewModel @Inject constructor() : ViewModel() {

    private val tariffOrderDao: TariffOrderDao = AppDatabase.getInstance().tariffOrderDao()


    /**
     * The returned Job lets a caller wait for or cancel the insert; delete gives no such handle.
     */
    fun save(tariffOrder: TariffOrder): Job = viewModelScope.launch(Dispatchers.IO) {
        tariffOrderDao.insert(tariffOrder)
    }

    fun update(tariffOrder: TariffOrder): Job = viewModelScope.launch(Dispatchers.IO) {
        tariffOrderDao.update(tariffOrder)
    }

    fun delete(tariffOrder: TariffOrder) {
        viewModelScope.launch(Dispatchers.IO) {
            tariffOrderDao.delete(tariffOrder)
        }
    }

    /**
     * Runs synchronously, blocking the calling thread until the DAO returns.
     */
    fun getTariff(orderId: Long): TariffOrder = tariffOrderDao.get(orderId)
}
