/*
 * Converts an error from a driver-status request into a ResultData of DriverStatusResponse and
 * emits it as the flow's next value.
 */
package com.zenvinia.mytaxidriver.online_registration.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.online_registration.domain.model.DriverStatusResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Must be suspending because emit suspends until the collector handles the value.
 */
internal suspend fun FlowCollector<ResultData<DriverStatusResponse>>.getDriverStatusError(e: Throwable) {
    emit(e.result())
}
