/*
 * Wraps each photo-control endpoint of PhotoControlApi in a suspend function that always returns a
 * ResultData. Every method follows the same path: switch to ioDispatcher, call one API method,
 * pass the response to the shared result extension together with settingRepository, and turn any
 * thrown Exception into a ResultData through e.result(). Nothing is stored between calls. The only
 * outside value read is CommonPrefModel.driverId, used when a record is created.
 */
package com.zenvinia.mytaxidriver.photo_control.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.photo_control.data.remote.PhotoControlApi
import com.zenvinia.mytaxidriver.photo_control.data.remote.request.PhotoControlRecordRequest
import com.zenvinia.mytaxidriver.photo_control.data.remote.response.PhotoControlDriverStatusResponse
import com.zenvinia.mytaxidriver.photo_control.data.remote.response.PhotoControlFileUploadResponse
import com.zenvinia.mytaxidriver.photo_control.data.remote.response.PhotoControlResponse
import com.zenvinia.mytaxidriver.photo_control.data.remote.response.RecordCreatedResponse
import com.zenvinia.mytaxidriver.photo_control.domain.repository.PhotoControlRepository
import com.zenvinia.mytaxidriver.self_employment.domain.model.VerifyFaceResponse

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody

/**
 * ioDispatcher defaults to Dispatchers.IO. Passing a different dispatcher changes where every
 * method below runs its network call.
 */
class PhotoControlRepositoryImpl @Inject constructor(
    private val photoControlApi: PhotoControlApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val settingRepository: SettingRepository
) : PhotoControlRepository {

    override suspend fun getDriverPhotoControlStatuses(): ResultData<PhotoControlDriverStatusResponse> {
        return withContext(ioDispatcher) {
            try {
                val response = photoControlApi.getDriverPhotoControlStatuses()
                // The identity lambda passes the response body through unchanged, so the returned
                // ResultData holds the API's own response type.
                response.result(settingRepository) { it }
            } catch (e: Exception) {
                // Because of this catch, failures from the API call reach the caller as a
                // ResultData value instead of a thrown exception.
                e.result()
            }
        }
    }

    override suspend fun getPhotoControlById(photoControlId: Int): ResultData<PhotoControlResponse> {
        return withContext(ioDispatcher) {
            try {
                // The id is forwarded as given. This method does not check for zero or negative
                // ids, so the endpoint decides how to handle them.
                val response = photoControlApi.getPhotoControlById(photoControlId = photoControlId)
                response.result(settingRepository) { it }
            } catch (e: Exception) {
                e.result()
            }
        }
    }

    override suspend fun uploadPhotoControlFile(
        filePart: MultipartBody.Part,
        type: String
    ): ResultData<PhotoControlFileUploadResponse> {
        return withContext(ioDispatcher) {
            try {
                // The type string goes to the API as-is next to the multipart part, and neither
                // value is checked here.
                val response = photoControlApi.uploadFile(file = filePart, type = type)
                response.result(settingRepository) { it }
            } catch (e: Exception) {
                e.result()
            }
        }
    }

    override suspend fun createDriverPhotoControlRecord(
        recordRequest: PhotoControlRecordRequest
    ): ResultData<RecordCreatedResponse> {
        return withContext(ioDispatcher) {
            try {
                // The driverId read from CommonPrefModel at call time replaces any driverId the
                // caller put in recordRequest, so callers need not set it. Whatever
                // CommonPrefModel holds at that moment is what gets sent.
                val response = photoControlApi.createPhotoControlRecord(
                    recordRequest = recordRequest.copy(driverId = CommonPrefModel.driverId)
                )
                response.result(settingRepository) { it }
            } catch (e: Exception) {
                e.result()
            }
        }
    }

    override suspend fun verifyFaceId(
        pinfl: String,
        deviceId: String,
        faceImageFile: MultipartBody.Part
    ): ResultData<VerifyFaceResponse> {
        return withContext(ioDispatcher) {
            try {
                // Named arguments matter here because pinfl and deviceId are both Strings and go
                // to the API in a different order than this method's parameters.
                val response = photoControlApi.verifyFaceId(
                    deviceId = deviceId,
                    pinfl = pinfl,
                    file = faceImageFile
                )
                response.result(settingRepository) { it }
            } catch (e: Exception) {
                e.result()
            }
        }
    }
}
