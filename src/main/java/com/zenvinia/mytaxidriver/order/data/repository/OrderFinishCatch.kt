package com.zenvinia.mytaxidriver.order.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderFinishResponse
import kotlinx.coroutines.flow.FlowCollector

// Emits the failure as a result instead of rethrowing it
internal val orderFinishCatch: suspend FlowCollector<ResultData<OrderFinishResponse>>.(Throwable) -> Unit = { throwable ->
    emit(throwable.result())
}
