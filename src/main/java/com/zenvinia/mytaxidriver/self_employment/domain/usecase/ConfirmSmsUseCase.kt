/*
 * Forwards a ConfirmSmsRequest to SelfEmploymentRepository.confirmSms and returns its Flow as is,
 * so the caller collects the raw response body.
 */
package com.zenvinia.mytaxidriver.self_employment.domain.usecase

import com.zenvinia.mytaxidriver.self_employment.domain.model.ConfirmSmsRequest
import com.zenvinia.mytaxidriver.self_employment.domain.repository.SelfEmploymentRepository
import javax.inject.Inject

class ConfirmSmsUseCase @Inject constructor(
    private val selfEmploymentRepository: SelfEmploymentRepository
) {
    operator fun invoke(confirmSmsRequest: ConfirmSmsRequest) =
        selfEmploymentRepository.confirmSms(confirmSmsRequest)
}
