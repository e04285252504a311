/*
 * Forwards a CardVerifyRequest to PaymeRepository.getVerifyCode, which asks for a verification
 * code. It returns ResultData<CardVerifyResponse> unchanged.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case

import com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify.CardVerifyRequest
import com.zenvinia.mytaxidriver.wallet.domain.repository.PaymeRepository
import javax.inject.Inject

class GetVerifySmsUseCase @Inject constructor(
    private val paymeRepository: PaymeRepository
) {
    suspend operator fun invoke(cardVerifyRequest: CardVerifyRequest) = paymeRepository.getVerifyCode(cardVerifyRequest)

}
