/*
 * Converts an upload error into a ResultData of UploadPhotoResponse and emits it, keeping the
 * flow's element type unchanged.
 */
package com.zenvinia.mytaxidriver.online_registration.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.online_registration.domain.model.UploadPhotoResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResultData<UploadPhotoResponse>>.uploadPhotoError(e: Throwable) {
    // Emits one value per call; the throwable itself is not rethrown here.
    emit(e.result())
}
