package com.zenvinia.mytaxidriver.tariff.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import kotlinx.coroutines.flow.FlowCollector

// Turns a failure of the save flow into an emitted error result.
suspend fun FlowCollector<ResultData<String>>.emitSaveFailure(e: Throwable) {
    // Emitted as a result, not thrown, so the save flow completes normally.
    emit(e.result())
}
