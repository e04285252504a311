/*
 * Reads the driver's photo-control statuses from the repository with no arguments, returning its
 * ResultData unchanged.
 */
package com.zenvinia.mytaxidriver.photo_control.domain.usecase

import com.zenvinia.mytaxidriver.photo_control.domain.repository.PhotoControlRepository

import javax.inject.Inject

class PhotoControlStatusUseCase @Inject constructor(
    private val photoControlRepository: PhotoControlRepository
) {
    suspend operator fun invoke() = photoControlRepository.getDriverPhotoControlStatuses()

}
