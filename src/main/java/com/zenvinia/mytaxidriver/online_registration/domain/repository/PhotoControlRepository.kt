/*
 * Declares the photo operations for one registration, keyed by registeredId: deleting a stored
 * photo by name and type, uploading a multipart file part under a photo type, and sending a
 * photo-control request. Each returns a Flow of ResultData for the caller to collect.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.online_registration.domain.model.DriverPhotoControlRequest
import com.zenvinia.mytaxidriver.online_registration.domain.model.UploadPhotoResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.ResponseBody

interface PhotoControlRepository {

    fun deletePhoto(registeredId: Int, photoName: String, photoType: String): Flow<ResultData<ResponseBody>>

    fun uploadPhoto(filePart: MultipartBody.Part, photoType: String, registeredId: Int): Flow<ResultData<UploadPhotoResponse>>

    fun driverPhotoControl(registeredId: Int, driverPhotoControlRequest: DriverPhotoControlRequest): Flow<ResultData<ResponseBody>>
}
