/*
 * Emits a throwable from the taxi park info request to the flow's collector, after turning it into
 * a ResultData value.
 */
package com.zenvinia.mytaxidriver.profile.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.profile.data.remote.response.TaxiParkInfoResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ResultData<TaxiParkInfoResponse>>.handleTaxiParkInfoError(e: Throwable) {
    // The emit call suspends, which is why this extension is declared suspend.
    emit(e.result())
}
