/*
 * Defines the domain operations the app calls for PayMe cards and payments, implemented by
 * PayMeUseCaseImpl and bound in RepoModule.
 */
package com.zenvinia.mytaxidriver.payme.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.addCard.api.models.response.UserCardsResponse
import com.zenvinia.mytaxidriver.old.data.model.network.payme.CreateCardResponse
import kotlinx.coroutines.flow.Flow

interface PayMeUseCase {
    /**
     * Emits a plain Boolean rather than ResultData, unlike the repository method it mirrors.
     */
    fun changePaymentTypeToCash(orderId: Long): Flow<Boolean>
    fun createCard(token: String, cardNumber: String): Flow<ResultData<CreateCardResponse>>
    fun getCards(): Flow<ResultData<UserCardsResponse>>
    fun deleteCards(): Flow<ResultData<CreateCardResponse>>
    fun checkPaymentAmount(
        amount: Long,
        orderId: Long
    ): Flow<ResultData<Boolean>>
}
