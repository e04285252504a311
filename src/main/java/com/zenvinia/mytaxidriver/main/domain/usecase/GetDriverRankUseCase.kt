/*
 * Fetches the rank of the driver whose id is stored in CommonPrefModel and stores the rank's
 * energy in shared prefs as each successful result flows past.
 */
package com.zenvinia.mytaxidriver.main.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.main.domain.repository.DriverRankRepository
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.models.Rank

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class GetDriverRankUseCase @Inject constructor(
    private val driverRankRepository: DriverRankRepository
) {
    operator fun invoke(): Flow<ResultData<Rank>> {
        // The driver id is read when invoke runs, not when the flow is collected.
        return driverRankRepository.getDriverRank(driverId = CommonPrefModel.driverId)
            .onEach { data ->
                if (data is ResultData.Success) {
                    // A null energy is stored as 0; failed results leave the stored energy
                    // unchanged.
                    CommonPrefModel.DRIVER_ENERGY = data.t.energy ?: 0
                }
            }
    }
}
