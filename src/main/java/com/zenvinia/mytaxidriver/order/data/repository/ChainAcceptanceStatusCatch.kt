package com.zenvinia.mytaxidriver.order.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import kotlinx.coroutines.flow.FlowCollector

// Emits the failure as a result instead of rethrowing it
internal val chainAcceptanceStatusCatch: suspend FlowCollector<ResultData<Boolean>>.(Throwable) -> Unit = { throwable ->
    emit(throwable.result())
}
