/*
 * Sends the photo calls on RegistrationApi for a registered driver id as cold flows. Each
 * collection makes one request, turns the reply into ResultData through the result extension and
 * settingRepository, emits it once, and hands any upstream exception to that call's own error
 * function; the request and the catch run on ioDispatcher.
 */
package com.zenvinia.mytaxidriver.online_registration.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.online_registration.data.remote.RegistrationApi
import com.zenvinia.mytaxidriver.online_registration.domain.model.DriverPhotoControlRequest
import com.zenvinia.mytaxidriver.online_registration.domain.model.UploadPhotoResponse
import com.zenvinia.mytaxidriver.online_registration.domain.repository.PhotoControlRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody
import okhttp3.ResponseBody

class PhotoControlRepositoryImpl @Inject constructor(
    private val registrationApi: RegistrationApi,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher
) : PhotoControlRepository {

    override fun deletePhoto(registeredId: Int, photoName: String, photoType: String): Flow<ResultData<ResponseBody>> = flow {
        // Collecting this flow twice sends two delete requests, since nothing is cached.
        emit(registrationApi.deletePhoto(registeredId, photoName, photoType).result(settingRepository) { it })
    }.catch { deletePhotoError(it) }.flowOn(ioDispatcher)

    override fun uploadPhoto(filePart: MultipartBody.Part, photoType: String, registeredId: Int): Flow<ResultData<UploadPhotoResponse>> = flow {
        // The API takes registeredId first, then filePart and photoType, a different order from
        // this method's parameters.
        emit(registrationApi.uploadPhoto(registeredId, filePart, photoType).result(settingRepository) { it })
    }.catch { uploadPhotoError(it) }.flowOn(ioDispatcher)

    override fun driverPhotoControl(registeredId: Int, driverPhotoControlRequest: DriverPhotoControlRequest): Flow<ResultData<ResponseBody>> = flow {
        // As in the other calls, an exception thrown by the collector itself is not caught here,
        // because catch only covers upstream.
        emit(registrationApi.driverPhotoControl(registeredId, driverPhotoControlRequest).result(settingRepository) { it })
    }.catch { driverPhotoControlError(it) }.flowOn(ioDispatcher)
}
