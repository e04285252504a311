/*
 * Declares the suspend network operations that the photo-control use cases call, each returning
 * its payload wrapped in ResultData rather than the raw response. Files travel as multipart parts
 * that callers build beforehand, as the upload and face-verification use cases do, while lookups
 * and record creation take plain ids or request objects.
 */
package com.zenvinia.mytaxidriver.photo_control.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.photo_control.data.remote.request.PhotoControlRecordRequest
import com.zenvinia.mytaxidriver.photo_control.data.remote.response.PhotoControlDriverStatusResponse
import com.zenvinia.mytaxidriver.photo_control.data.remote.response.PhotoControlFileUploadResponse
import com.zenvinia.mytaxidriver.photo_control.data.remote.response.PhotoControlResponse
import com.zenvinia.mytaxidriver.photo_control.data.remote.response.RecordCreatedResponse
import com.zenvinia.mytaxidriver.self_employment.domain.model.VerifyFaceResponse

import okhttp3.MultipartBody

interface PhotoControlRepository {

    /**
     * The type string travels beside the part unchanged; PhotoControlFileUploadUseCase forwards it
     * straight from its own caller.
     */
    suspend fun uploadPhotoControlFile(
        filePart: MultipartBody.Part,
        type: String
    ): ResultData<PhotoControlFileUploadResponse>

    suspend fun getPhotoControlById(
        photoControlId: Int
    ): ResultData<PhotoControlResponse>

    suspend fun getDriverPhotoControlStatuses(): ResultData<PhotoControlDriverStatusResponse>

    suspend fun createDriverPhotoControlRecord(recordRequest: PhotoControlRecordRequest): ResultData<RecordCreatedResponse>

    suspend fun verifyFaceId(
        pinfl: String,
        deviceId: String,
        faceImageFile: MultipartBody.Part
    ): ResultData<VerifyFaceResponse>
}
