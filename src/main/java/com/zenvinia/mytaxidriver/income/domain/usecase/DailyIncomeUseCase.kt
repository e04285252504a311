/*
 * A fun interface extending a one-String function type, so a lambda can implement it.
 */
package com.zenvinia.mytaxidriver.income.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.income.data.remote.response.OrderReportResponse
import kotlinx.coroutines.flow.Flow

fun interface DailyIncomeUseCase : (String) -> Flow<ResultData<OrderReportResponse>>
