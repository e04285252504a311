/*
 * Forwards a SendSmsRequest to SelfEmploymentRepository.sendSms and returns the resulting Flow
 * without any changes.
 */
package com.zenvinia.mytaxidriver.self_employment.domain.usecase

import com.zenvinia.mytaxidriver.self_employment.domain.model.SendSmsRequest
import com.zenvinia.mytaxidriver.self_employment.domain.repository.SelfEmploymentRepository
import javax.inject.Inject

class SendSmsUseCase @Inject constructor(
    private val selfEmploymentRepository: SelfEmploymentRepository
) {
    operator fun invoke(sendSmsRequest: SendSmsRequest) =
        selfEmploymentRepository.sendSms(sendSmsRequest)
}
