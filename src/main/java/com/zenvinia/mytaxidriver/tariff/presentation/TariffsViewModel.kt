package com.zenvinia.mytaxidriver.tariff.presentation

import androidx.lifecycle.MutableLiveData
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel
import com.zenvinia.mytaxidriver.tariff.data.room.entity.Tariff

/**
 * Legacy tariff list for the launch screen; failures reach errorLiveData through the base handler.
 */
class TariffsViewModel : CleanableViewModel() {
    val tariffListLiveData = MutableLiveData<List<Tariff>>()

    fun getTariffList() {
        launchWithExceptionHandler {
            tariffListLiveData.postValue(
                apiService.getTariffListAsync(
                    CommonPrefModel.accessTypeToken, CommonPrefModel.APP_LANGUAGE, CommonPrefModel.driverId
                ).await().tariffList
            )
        }
    }
}
