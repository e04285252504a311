/*
 * Fetches one photo control by its id through the repository, returning the repository's
 * ResultData as is.
 */
package com.zenvinia.mytaxidriver.photo_control.domain.usecase

import com.zenvinia.mytaxidriver.photo_control.domain.repository.PhotoControlRepository

import javax.inject.Inject

class GetPhotoControlUseCase @Inject constructor(
    private val photoControlRepository: PhotoControlRepository
) {

    suspend operator fun invoke(
        photoControlId: Int
    ) = photoControlRepository.getPhotoControlById(photoControlId)
}
