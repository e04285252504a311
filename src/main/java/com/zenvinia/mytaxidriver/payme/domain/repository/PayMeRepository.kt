/*
 * Declares the data-layer contract for PayMe card and payment calls; every operation reports its
 * outcome as a Flow of ResultData for the caller to collect.
 */
package com.zenvinia.mytaxidriver.payme.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.addCard.api.models.response.UserCardsResponse
import com.zenvinia.mytaxidriver.old.data.model.network.payme.CreateCardResponse
import com.zenvinia.mytaxidriver.old.data.model.network.payme.PaymentType
import com.zenvinia.mytaxidriver.old.data.model.network.payme.TokenRequest
import kotlinx.coroutines.flow.Flow

interface PayMeRepository {
    /**
     * Takes the target PaymentType explicitly, whereas the use case version receives only the
     * order id.
     */
    fun changePaymentTypeToCash(
        orderId: Long,
        paymentType: PaymentType
    ): Flow<ResultData<String>>

    fun createCard(tokenRequest: TokenRequest): Flow<ResultData<CreateCardResponse>>

    fun getCards(): Flow<ResultData<UserCardsResponse>>

    fun deleteCards(): Flow<ResultData<CreateCardResponse>>

    fun checkPaymentAmount(
        amount: Long,
        orderId: Long
    ): Flow<ResultData<Boolean>>
}
