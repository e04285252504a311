/*
 * Emits a caught Throwable, converted by result(), into an order status flow, so collectors get a
 * ResultData value instead of an exception.
 */
package com.zenvinia.mytaxidriver.order_arriving.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderStatusResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResultData<OrderStatusResponse>>.cancelCatch(e: Throwable) {
    emit(e.result())
}
