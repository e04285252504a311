/*
 * Converts a thrown exception into a ResultData through the shared result() extension and emits
 * it, matching a Flow catch block's receiver.
 */
package com.zenvinia.mytaxidriver.self_employment.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal suspend inline fun FlowCollector<ResultData<ResponseBody>>.confirmSmsCatchHandler(
    exception: Throwable
) {
    emit(exception.result())
}
