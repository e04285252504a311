/*
 * Error handler for balance flows that emits a caught Throwable as a ResultData of String.
 */
package com.zenvinia.mytaxidriver.income.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result

import kotlinx.coroutines.flow.FlowCollector

/**
 * Works like the report handlers, but its collector carries String results.
 */
suspend fun getBalanceErrorHandler(
    collector: FlowCollector<ResultData<String>>,
    error: Throwable
) {

    // The failure is emitted as a value instead of being rethrown.
    collector.emit(error.result())
}
