/*
 * Fetches the driver's rank on each getDriverRanks call. It publishes the result through a
 * SingleLiveData and saves the energy value in CommonPrefModel.DRIVER_ENERGY.
 */
package com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.viewModel

import androidx.lifecycle.LiveData

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.archext.SingleLiveData
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel
import com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.models.Rank

class EnergyViewModel : CleanableViewModel() {

    private val _energy = SingleLiveData<Rank>()
    val energy: LiveData<Rank> = _energy


    fun getDriverRanks() {
        launchWithExceptionHandler {
            val response =
                apiService.getRankDriver(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId)
            // Nothing is published or saved when the response fails or has no body. A null energy
            // is saved as 0.
            if (response.isSuccessful && response.body() != null) {
                _energy.value = response.body()
                CommonPrefModel.DRIVER_ENERGY = response.body()?.energy ?: 0
            }
        }
    }
}
