/*
 * Declares the driver's wallet operations: balance lookup, adding, listing and deleting cards,
 * paged transaction history, and payment-app fallbacks for a driver id. All of them suspend. All
 * but the transaction call wrap their results in ResultData, and the use cases in this package
 * each forward to one method.
 */
package com.zenvinia.mytaxidriver.wallet.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.wallet.domain.model.CreateCardResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.CreateCardTokenRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.DeleteCardResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.DriverBalanceResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.DriverCardResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.PaymentAppFallbackResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.Transaction

interface WalletRepository {

    suspend fun getDriverBalance(): ResultData<DriverBalanceResponse>

    suspend fun createCard(createCardTokenRequest: CreateCardTokenRequest): ResultData<CreateCardResponse>

    suspend fun getCards(): ResultData<DriverCardResponse>

    /**
     * Takes no card identifier, so which card is removed is not chosen by the caller.
     */
    suspend fun deleteCard(): ResultData<DeleteCardResponse>

    /**
     * Returns a bare list rather than ResultData, so errors cannot be reported through a
     * ResultData here. GetTransactionsUseCase passes this repository to TransactionsPagingSource
     * for paging.
     */
    suspend fun getTransactions(page: Int, limit: Int ): List<Transaction>

    suspend fun getPaymentAppFallbacks(driverId: Long): ResultData<List<PaymentAppFallbackResponse>>
}
