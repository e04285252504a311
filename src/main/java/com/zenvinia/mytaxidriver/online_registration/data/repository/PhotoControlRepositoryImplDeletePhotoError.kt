/*
 * Converts a photo-deletion error into a ResultData of ResponseBody and emits it to the current
 * collector.
 */
package com.zenvinia.mytaxidriver.online_registration.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * Returns nothing; the collector receives the error as a value.
 */
internal suspend fun FlowCollector<ResultData<ResponseBody>>.deletePhotoError(e: Throwable) {
    emit(e.result())
}
