/*
 * Sends a face image for verification with the pinfl and device id, returning the repository's
 * VerifyFaceResponse result. Unlike PhotoControlFileUploadUseCase, the file is sent as is, with no
 * compression.
 */
package com.zenvinia.mytaxidriver.photo_control.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.photo_control.domain.repository.PhotoControlRepository
import com.zenvinia.mytaxidriver.self_employment.domain.model.VerifyFaceResponse

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class VerifyFacePhotoControlUseCase(
    private val photoControlRepository: PhotoControlRepository
) {
    suspend operator fun invoke(
        pinfl: String,
        deviceId: String,
        imageFile: File
    ): ResultData<VerifyFaceResponse> {
        val requestFile = imageFile
            .asRequestBody("application/octet-stream".toMediaTypeOrNull())

        // The part is named "file" and carries the image's own filename.
        val multiPart = MultipartBody.Part.createFormData("file", imageFile.name, requestFile)

        return photoControlRepository.verifyFaceId(pinfl, deviceId, multiPart)
    }
}
