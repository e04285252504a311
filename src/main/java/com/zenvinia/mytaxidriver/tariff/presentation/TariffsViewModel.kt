package com.zenvinia.mytaxidriver.tariff.presentation

import androidx.lifecycle.MutableLiveData
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.dataBase.AppDatabase
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel
import com.zenvinia.mytaxidriver.tariff.data.room.entity.Tariff
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Legacy tariff list for the launch screen; failures reach errorLiveData through the base handler.
 * The list is kept in the tariff table as the tariff repository keeps it, so the map finds the
 * base tariff from the first start.
 */
class TariffsViewModel : CleanableViewModel() {
    val tariffListLiveData = MutableLiveData<List<Tariff>>()

    fun getTariffList() {
        launchWithExceptionHandler {
            val tariffList = apiService.getTariffListAsync(
                CommonPrefModel.accessTypeToken, CommonPrefModel.APP_LANGUAGE, CommonPrefModel.driverId
            ).await().tariffList
            withContext(Dispatchers.IO) { AppDatabase.getInstance().tariffDao().insertAll(tariffList) }
            tariffListLiveData.postValue(tariffList)
        }
    }
}
