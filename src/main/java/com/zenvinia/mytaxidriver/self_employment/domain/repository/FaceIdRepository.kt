/*
 * Declares the face check that VerifyFaceIdUseCase calls with a pinfl, a device id and the photo
 * already packed as a multipart part.
 */
package com.zenvinia.mytaxidriver.self_employment.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.self_employment.domain.model.VerifyFaceResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

interface FaceIdRepository {

    fun verifyFaceId(
        pinfl: String,
        deviceId: String,
        faceImageFile: MultipartBody.Part
    ): Flow<ResultData<VerifyFaceResponse>>
}
