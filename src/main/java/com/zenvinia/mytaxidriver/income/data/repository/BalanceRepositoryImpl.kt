/*
 * Exposes the driver's balance as a cold Flow. Each collection calls BalanceApi with the token and
 * driver id read from CommonPrefModel at that moment. It maps the response through result with
 * settingRepository and emits the balance string on ioDispatcher.
 */
package com.zenvinia.mytaxidriver.income.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.income.data.remote.BalanceApi
import com.zenvinia.mytaxidriver.income.domain.repository.BalanceRepository
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BalanceRepositoryImpl @Inject constructor(
    private val balanceApi: BalanceApi,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher
) : BalanceRepository {

    override fun getBalance(): Flow<ResultData<String>> = flow {
        val response = balanceApi.getBalance(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId)
        // A null balance becomes an empty string, so the emitted value is never null.
        emit(response.result(settingRepository) { it.balance.orEmpty() })
    }.catch { getBalanceErrorHandler(this, it) }.flowOn(ioDispatcher)
}
