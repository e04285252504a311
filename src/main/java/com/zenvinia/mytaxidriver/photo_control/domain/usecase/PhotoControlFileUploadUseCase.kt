/*
 * Compresses a photo and uploads it as the "file" multipart field, returning the repository's
 * upload result. The part takes the original file's name even though its body is the compressed
 * output.
 */
package com.zenvinia.mytaxidriver.photo_control.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.online_registration.common.image_compressor.CompressorUseCase
import com.zenvinia.mytaxidriver.photo_control.data.remote.response.PhotoControlFileUploadResponse
import com.zenvinia.mytaxidriver.photo_control.domain.repository.PhotoControlRepository

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class PhotoControlFileUploadUseCase @Inject constructor(
    private val repository: PhotoControlRepository,
    private val compressorUseCase: CompressorUseCase,
) {

    suspend operator fun invoke(
        file: File,
        type: String
    ): ResultData<PhotoControlFileUploadResponse> {

        val compressed = compressorUseCase.compress(file)

        // The body goes as generic octet-stream; the type argument reaches the repository
        // separately, not inside the part.
        val requestFile = compressed.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val multiPart = MultipartBody.Part.createFormData("file", file.name, requestFile)


        return repository.uploadPhotoControlFile(multiPart, type)
    }

}
