/*
 * Emits a failure from the photo-control request as a ResultData of ResponseBody, built from the
 * throwable by the result extension.
 */
package com.zenvinia.mytaxidriver.online_registration.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * Has the same shape as the other error emitters, so it can serve as a Flow catch action.
 */
internal suspend fun FlowCollector<ResultData<ResponseBody>>.driverPhotoControlError(e: Throwable) {
    emit(e.result())
}
