/*
 * Lets callers send a photo-control request for a registration through an injectable callable
 * backed by PhotoControlRepository.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.online_registration.domain.model.DriverPhotoControlRequest
import com.zenvinia.mytaxidriver.online_registration.domain.repository.PhotoControlRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

class DriverPhotoControlUseCase @Inject constructor(
    private val photoControlRepository: PhotoControlRepository,
) {
    /**
     * Forwards registeredId and the request unchanged and returns the repository's Flow without
     * adding retries, mapping or error handling.
     */
    operator fun invoke(registeredId: Int, driverPhotoControlRequest: DriverPhotoControlRequest): Flow<ResultData<ResponseBody>> =
        photoControlRepository.driverPhotoControl(registeredId, driverPhotoControlRequest)
}
