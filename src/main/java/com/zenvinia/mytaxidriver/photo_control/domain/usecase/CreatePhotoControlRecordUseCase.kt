/*
 * Injectable wrapper that hands a PhotoControlRecordRequest unchanged to the repository and
 * returns its ResultData, so callers reach record creation without holding the repository.
 */
package com.zenvinia.mytaxidriver.photo_control.domain.usecase

import com.zenvinia.mytaxidriver.photo_control.data.remote.request.PhotoControlRecordRequest
import com.zenvinia.mytaxidriver.photo_control.domain.repository.PhotoControlRepository

import javax.inject.Inject

class CreatePhotoControlRecordUseCase @Inject constructor(
    private val photoControlRepository: PhotoControlRepository
) {

    suspend operator fun invoke(
        request: PhotoControlRecordRequest
    ) = photoControlRepository.createDriverPhotoControlRecord(request)
}
