/*
 * Fetches order reports for one day, a date range or a month, each as a cold Flow of ResultData.
 * All three calls send the token and driver id from CommonPrefModel, pass the response body
 * through result unchanged and run on ioDispatcher. Each hands any thrown error to its own handler
 * together with the collector, so that handler may emit in place of a result.
 */
package com.zenvinia.mytaxidriver.income.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.income.data.remote.IncomeApi
import com.zenvinia.mytaxidriver.income.data.remote.response.OrderReportResponse
import com.zenvinia.mytaxidriver.income.domain.repository.IncomeRepository
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class IncomeRepositoryImpl @Inject constructor(
    private val incomeApi: IncomeApi,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher
) : IncomeRepository {

    override fun daily(date: String): Flow<ResultData<OrderReportResponse>> = flow {
        val response = incomeApi.reportDaily(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, date)
        emit(response.result(settingRepository) { it })
    }.catch { dailyErrorHandler(this, it) }.flowOn(ioDispatcher)

    /**
     * fromDate and toDate go to the API in that order with no check here, so their format and
     * range are whatever the server accepts.
     */
    override fun dailyInterval(fromDate: String, toDate: String): Flow<ResultData<OrderReportResponse>> = flow {
        val response = incomeApi.reportDailyInterval(
            CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, fromDate, toDate
        )
        emit(response.result(settingRepository) { it })
    }.catch { dailyIntervalErrorHandler(this, it) }.flowOn(ioDispatcher)

    override fun monthLy(monthYear: String): Flow<ResultData<OrderReportResponse>> = flow {
        val response = incomeApi.reportMonthly(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, monthYear)
        emit(response.result(settingRepository) { it })
    }.catch { monthlyErrorHandler(this, it) }.flowOn(ioDispatcher)
}
