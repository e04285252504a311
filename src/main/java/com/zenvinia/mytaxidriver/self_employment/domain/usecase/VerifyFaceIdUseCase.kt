/*
 * Turns an image file into a multipart part and passes it to FaceIdRepository along with the pinfl
 * and device id.
 */
package com.zenvinia.mytaxidriver.self_employment.domain.usecase

import com.zenvinia.mytaxidriver.self_employment.domain.repository.FaceIdRepository
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class VerifyFaceIdUseCase @Inject constructor(
    private val faceIdRepository: FaceIdRepository
) {
 operator fun invoke(pinfl: String, deviceId: String, imageFile: File) = run {
     val requestBody = imageFile.asRequestBody("application/octet-stream".toMediaTypeOrNull())
     // Sends the part under the form field "file", using the file's own name as the filename and
     // the file's bytes as an octet-stream body.
     val part = MultipartBody.Part.createFormData("file", imageFile.name, requestBody)
     faceIdRepository.verifyFaceId(pinfl, deviceId, part)
 }
}
