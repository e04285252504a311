/*
 * Reports a failed OTP confirmation by emitting the throwable, converted by the result extension,
 * as a ResultData of LoginResponse.
 */
package com.zenvinia.mytaxidriver.online_registration.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.model.network.login.LoginResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResultData<LoginResponse>>.confirmOtpCodeError(e: Throwable) {
    // Suspends until the downstream collector accepts the value.
    emit(e.result())
}
