/*
 * Wraps a throwable from the main profile request as ResultData and emits it, so collectors
 * receive failures as values.
 */
package com.zenvinia.mytaxidriver.profile.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.profile.data.remote.response.MainProfileResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ResultData<MainProfileResponse>>.handleMainProfileError(e: Throwable) {
    // The emit call suspends until the downstream collector has accepted the value.
    emit(e.result())
}
