/*
 * Loads a driver's rank as a cold Flow. Each collection calls MainApi on ioDispatcher, passes the
 * response through result with settingRepository and emits the Rank. Any thrown error goes to
 * emitDriverRankError.
 */
package com.zenvinia.mytaxidriver.main.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.main.data.remote.MainApi
import com.zenvinia.mytaxidriver.main.domain.repository.DriverRankRepository
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.models.Rank
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DriverRankRepositoryImpl @Inject constructor(
    private val mainApi: MainApi,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher
) : DriverRankRepository {

    override fun getDriverRank(driverId: Long): Flow<ResultData<Rank>> = flow {
        // Unlike the other calls, the driver id comes from the argument rather than
        // CommonPrefModel, so a caller can ask for any id. Only the token is read from
        // preferences.
        val response = mainApi.getDriverRank(CommonPrefModel.accessTypeToken, driverId)
        emit(response.result(settingRepository) { it })
    }.catch { emitDriverRankError(it) }.flowOn(ioDispatcher)
}
