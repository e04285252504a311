/*
 * Callable taking two Strings and returning a report Flow; a lambda can implement it directly.
 */
package com.zenvinia.mytaxidriver.income.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.income.data.remote.response.OrderReportResponse
import kotlinx.coroutines.flow.Flow

fun interface DailyIntervalIncomeUseCase : (String, String) -> Flow<ResultData<OrderReportResponse>>
