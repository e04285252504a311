/*
 * Error handler for daily-interval report flows that converts a caught Throwable into a ResultData
 * value and emits it.
 */
package com.zenvinia.mytaxidriver.income.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.income.data.remote.response.OrderReportResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * Its (collector, throwable) parameters match a Flow catch handler for OrderReportResponse
 * results.
 */
suspend fun dailyIntervalErrorHandler(
    collector: FlowCollector<ResultData<OrderReportResponse>>,
    error: Throwable
) {
    // The error reaches collectors as an emitted value and is not rethrown here.
    collector.emit(error.result())
}
