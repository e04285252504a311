/*
 * Emits a failed driver creation to the collector as a ResultData of CreateDriverResponse; this
 * function does not rethrow the throwable.
 */
package com.zenvinia.mytaxidriver.online_registration.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.online_registration.domain.model.CreateDriverResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * The receiver-plus-Throwable shape matches the action taken by the Flow catch operator.
 */
internal suspend fun FlowCollector<ResultData<CreateDriverResponse>>.createDriverError(e: Throwable) {
    emit(e.result())
}
