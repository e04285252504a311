/*
 * Emits a caught Throwable, converted by result(), into an ETA flow, so collectors receive a
 * ResultData value instead of an exception.
 */
package com.zenvinia.mytaxidriver.order_arriving.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ETAResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResultData<ETAResponse>>.getEtaCatch(e: Throwable) {
    emit(e.result())
}
