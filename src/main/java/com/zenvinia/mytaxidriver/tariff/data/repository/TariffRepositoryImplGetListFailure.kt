package com.zenvinia.mytaxidriver.tariff.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.tariff.data.room.entity.Tariff
import kotlinx.coroutines.flow.FlowCollector

// Turns a failure of the tariff list flow into an emitted error result.
suspend fun FlowCollector<ResultData<List<Tariff>>>.emitGetListFailure(e: Throwable) {
    // The error is emitted rather than thrown, so collectors receive it as an ordinary result.
    emit(e.result())
}
