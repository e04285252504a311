/*
 * Exposes photo deletion as an injectable callable over PhotoControlRepository.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.online_registration.domain.repository.PhotoControlRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

class DeletePhotoUseCase @Inject constructor(
    private val photoControlRepository: PhotoControlRepository
) {
    /**
     * Forwards the arguments in the same order with no checks, so an empty photoName or photoType
     * reaches the repository as given.
     */
    operator fun invoke(registeredId: Int, photoName: String, photoType: String): Flow<ResultData<ResponseBody>> =
        photoControlRepository.deletePhoto(registeredId, photoName, photoType)
}
