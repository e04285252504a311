/*
 * Forwards the SMS-code request to PaymeRepository.verifyWithSms and returns its
 * ResultData<CardVerifySmsResponse> unchanged, with no added logic.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case

import com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify.CardSmsVerifyRequest
import com.zenvinia.mytaxidriver.wallet.domain.repository.PaymeRepository
import javax.inject.Inject

class VerifyWithSmsUseCase @Inject constructor(
    private val paymeRepository: PaymeRepository
) {
    suspend operator fun invoke(cardVerifySmsRequest: CardSmsVerifyRequest) = paymeRepository.verifyWithSms(cardVerifySmsRequest)
}
