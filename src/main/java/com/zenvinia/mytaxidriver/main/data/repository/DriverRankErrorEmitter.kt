/*
 * Lets a flow of rank results report a failure by converting the throwable with the shared
 * result() extension and emitting it downstream.
 */
package com.zenvinia.mytaxidriver.main.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.models.Rank
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResultData<Rank>>.emitDriverRankError(e: Throwable) {
    emit(e.result())
}
