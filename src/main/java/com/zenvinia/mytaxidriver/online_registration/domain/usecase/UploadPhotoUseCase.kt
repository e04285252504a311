/*
 * Compresses a photo file, wraps it as a multipart form part and hands it to
 * PhotoControlRepository for upload under a photo type and registration id.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.online_registration.domain.model.UploadPhotoResponse
import com.zenvinia.mytaxidriver.online_registration.domain.repository.PhotoControlRepository
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.compressImage
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadPhotoUseCase @Inject constructor(
    private val photoControlRepository: PhotoControlRepository,
) {

    operator fun invoke(file: File, photoType: String, registeredId: Int): Flow<ResultData<UploadPhotoResponse>> {

        // Compression runs inside invoke, before any Flow exists, not when the Flow is collected.
        val compressedImage = file.compressImage()
        // If compressImage returns null, !! throws here, so invoke itself fails instead of
        // emitting a ResultData.
        val requestBody = compressedImage!!.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestBody)

        return photoControlRepository.uploadPhoto(body, photoType, registeredId)
    }
}
