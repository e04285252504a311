/*
 * Calls the driver's wallet endpoints on WalletApi and turns each reply into a value the caller
 * can use without catching exceptions. Every method switches to ioDispatcher and reads the access
 * token from CommonPrefModel on each call. All but getPaymentAppFallbacks also read the driver id
 * there. Card, balance and fallback replies go through the result extension with
 * settingRepository. Any exception becomes e.result(), while transactions fall back to an empty
 * list.
 */
package com.zenvinia.mytaxidriver.wallet.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.wallet.data.remote.WalletApi
import com.zenvinia.mytaxidriver.wallet.domain.model.CreateCardResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.CreateCardTokenRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.DeleteCardResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.DriverBalanceResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.DriverCardResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.PaymentAppFallbackResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.Transaction
import com.zenvinia.mytaxidriver.wallet.domain.repository.WalletRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * ioDispatcher defaults to Dispatchers.IO, but another dispatcher can be passed in to run every
 * call elsewhere.
 */
class WalletRepositoryImpl @Inject constructor(
    private val walletApi: WalletApi,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : WalletRepository {

    /**
     * Any exception yields emptyList(), so a failed request looks the same to the caller as a page
     * with no transactions.
     */
    override suspend fun getTransactions(page: Int, limit: Int): List<Transaction> = withContext(ioDispatcher) {
        try {
            // Token and driver id are read fresh on each call, so a value changed in
            // CommonPrefModel is used by the next request.
            val accessTypeToken = CommonPrefModel.accessTypeToken
            val driverId = CommonPrefModel.driverId
            walletApi.getTransactions(accessTypeToken, driverId, page, limit)
        } catch (e: Exception) {
            emptyList()
        }
    }

    override suspend fun getCards(): ResultData<DriverCardResponse> = withContext(ioDispatcher) {
        try {
            val accessTypeToken = CommonPrefModel.accessTypeToken
            val driverId = CommonPrefModel.driverId
            val response = walletApi.getDriverCard(accessTypeToken, driverId)

            // The inner try catches failures while converting the response, and the outer one
            // catches failures in the request itself. Both paths end in e.result(), so the caller
            // always gets a ResultData.
            try {
                // The identity lambda passes the body through unmapped, so the result keeps the
                // API's response type.
                response.result(settingRepository) { it }
            } catch (e: Exception) {
                e.result()
            }
        } catch (e: Exception) {
            e.result()
        }
    }

    override suspend fun createCard(createCardTokenRequest: CreateCardTokenRequest): ResultData<CreateCardResponse> = withContext(ioDispatcher) {
        try {
            val accessTypeToken = CommonPrefModel.accessTypeToken
            val driverId = CommonPrefModel.driverId
            // createCardTokenRequest is sent unchanged with the stored token and driver id.
            val response = walletApi.createCard(accessTypeToken, driverId, createCardTokenRequest)

            try {
                response.result(settingRepository) { it }
            } catch (e: Exception) {
                e.result()
            }
        } catch (e: Exception) {
            e.result()
        }
    }

    override suspend fun deleteCard(): ResultData<DeleteCardResponse>  = withContext(ioDispatcher) {
        try {
            val accessTypeToken = CommonPrefModel.accessTypeToken
            val driverId = CommonPrefModel.driverId
            // Only the token and driver id are sent, so the request carries no card identifier of
            // its own.
            val response = walletApi.deleteCard(accessTypeToken, driverId)

            try {
                response.result(settingRepository) { it }
            } catch (e: Exception) {
                e.result()
            }
        } catch (e: Exception) {
            e.result()
        }
    }

    override suspend fun getDriverBalance(): ResultData<DriverBalanceResponse> = withContext(ioDispatcher) {
        try {
            val accessTypeToken = CommonPrefModel.accessTypeToken
            val driverId = CommonPrefModel.driverId
            val response = walletApi.getDriverBalance(accessTypeToken, driverId)

            try {
                response.result(settingRepository) { it }
            } catch (e: Exception) {
                e.result()
            }
        } catch (e: Exception) {
            e.result()
        }
    }

    /**
     * Unlike the other methods, driverId comes from the caller rather than from CommonPrefModel.
     */
    override suspend fun getPaymentAppFallbacks(
        driverId: Long
    ): ResultData<List<PaymentAppFallbackResponse>> = withContext(ioDispatcher) {
        try {
            val accessTypeToken = CommonPrefModel.accessTypeToken
            val response = walletApi.getPaymentAppFallbacks(accessTypeToken, driverId)

            try {
                response.result(settingRepository) { it }
            } catch (e: Exception) {
                e.result()
            }
        } catch (e: Exception) {
            e.result()
        }
    }
}
