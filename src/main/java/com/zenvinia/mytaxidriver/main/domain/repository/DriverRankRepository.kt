/*
 * Declares where a driver's rank is fetched: by driver id, as ResultData-wrapped Rank values in a
 * Flow.
 */
package com.zenvinia.mytaxidriver.main.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.models.Rank

import kotlinx.coroutines.flow.Flow

interface DriverRankRepository {
    fun getDriverRank(driverId: Long): Flow<ResultData<Rank>>
}
