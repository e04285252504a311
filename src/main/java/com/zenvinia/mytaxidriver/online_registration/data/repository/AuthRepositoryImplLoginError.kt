/*
 * Emits a login failure, built from the throwable, as a ResultData typed to the raw OkHttp
 * ResponseBody.
 */
package com.zenvinia.mytaxidriver.online_registration.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal suspend fun FlowCollector<ResultData<ResponseBody>>.loginError(e: Throwable) {
    // The result extension must yield a ResultData of ResponseBody here for this emit to compile.
    emit(e.result())
}
