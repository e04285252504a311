/*
 * Converts any throwable raised while loading car info into a ResultData and emits it to the
 * flow's collector.
 */
package com.zenvinia.mytaxidriver.profile.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.profile.data.remote.response.CarInfoResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ResultData<CarInfoResponse>>.handleCarInfoError(e: Throwable) {
    // The emit call suspends, which is why the function itself must suspend.
    emit(e.result())
}
