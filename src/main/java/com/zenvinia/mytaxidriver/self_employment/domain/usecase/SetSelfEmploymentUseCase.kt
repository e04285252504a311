/*
 * Submits a SetSelfEmploymentRequest through SelfEmploymentRepository.setSelfEmployment and hands
 * back its Flow of the raw response body, unchanged.
 */
package com.zenvinia.mytaxidriver.self_employment.domain.usecase

import com.zenvinia.mytaxidriver.self_employment.domain.model.SetSelfEmploymentRequest
import com.zenvinia.mytaxidriver.self_employment.domain.repository.SelfEmploymentRepository
import javax.inject.Inject

class SetSelfEmploymentUseCase @Inject constructor(
    private val selfEmploymentRepository: SelfEmploymentRepository
) {
    operator fun invoke(setSelfEmploymentRequest: SetSelfEmploymentRequest) =
        selfEmploymentRepository.setSelfEmployment(setSelfEmploymentRequest)
}
