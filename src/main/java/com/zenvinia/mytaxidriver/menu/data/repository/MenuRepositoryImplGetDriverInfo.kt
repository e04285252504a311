/*
 * Turns a throwable into a ResultData through result() and emits it, so profile-flow collectors
 * receive the failure as a value.
 */
package com.zenvinia.mytaxidriver.menu.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.profile.data.remote.response.MainProfileResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResultData<MainProfileResponse>>.getDriverInfoError(e: Throwable) {
    emit(e.result())
}
