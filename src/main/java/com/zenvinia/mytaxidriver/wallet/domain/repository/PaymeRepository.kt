/*
 * Declares three suspending card operations built on the Payme models: creating a card, requesting
 * a verification code, and submitting the SMS code for verification. Each wraps its own response
 * type in ResultData. CreatePaymeCardUseCase, GetVerifySmsUseCase and VerifyWithSmsUseCase each
 * forward to exactly one of them.
 */
package com.zenvinia.mytaxidriver.wallet.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.CreateCardPaymeRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.CreateCardPaymeResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify.CardSmsVerifyRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify.CardVerifyRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify.CardVerifyResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify.CardVerifySmsResponse

interface PaymeRepository {
    suspend fun createCard(createCardPaymeRequest: CreateCardPaymeRequest): ResultData<CreateCardPaymeResponse>
    /**
     * Returns CardVerifyResponse, a separate type from the CardVerifySmsResponse of the SMS step
     * below.
     */
    suspend fun getVerifyCode(cardVerifyRequest: CardVerifyRequest): ResultData<CardVerifyResponse>
    suspend fun verifyWithSms(cardVerifySmsRequest: CardSmsVerifyRequest): ResultData<CardVerifySmsResponse>

}
