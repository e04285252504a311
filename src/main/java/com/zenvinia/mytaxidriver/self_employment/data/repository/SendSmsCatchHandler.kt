/*
 * Emits the exception, wrapped as a ResultData by result(), to the current collector so the
 * failure reaches downstream as a value, not a throw.
 */
package com.zenvinia.mytaxidriver.self_employment.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal inline suspend fun FlowCollector<ResultData<ResponseBody>>.sendSmsCatchHandler(
    exception: Throwable
) {
    emit(exception.result())
}
