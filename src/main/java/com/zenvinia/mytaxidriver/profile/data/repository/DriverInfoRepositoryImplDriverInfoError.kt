/*
 * Converts a throwable from loading driver info into a ResultData with the shared result()
 * extension, then passes it downstream.
 */
package com.zenvinia.mytaxidriver.profile.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.menu.data.remote.response.DriverNewInfoResult
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ResultData<DriverNewInfoResult>>.handleDriverInfoError(e: Throwable) {
    // Nothing is rethrown, so the collector receives the failure as a value.
    emit(e.result())
}
