/*
 * One-String callable returning a report Flow; it has the same signature as DailyIncomeUseCase and
 * is told apart only by type.
 */
package com.zenvinia.mytaxidriver.income.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.income.data.remote.response.OrderReportResponse
import kotlinx.coroutines.flow.Flow

fun interface MonthlyIncomeUseCase : (String) -> Flow<ResultData<OrderReportResponse>>
