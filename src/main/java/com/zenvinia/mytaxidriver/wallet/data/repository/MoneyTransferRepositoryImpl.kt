/*
 * Runs the two money transfer requests on an IO dispatcher and turns their outcome into
 * ResultData. Each method reads the access token and driver id from CommonPrefModel at call time,
 * sends the request through WalletApi, and maps the Retrofit response with the result extension,
 * passing it settingRepository and an identity mapper. Any exception thrown on the way is
 * converted by the exception's own result extension instead of propagating.
 */
package com.zenvinia.mytaxidriver.wallet.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.wallet.data.remote.WalletApi
import com.zenvinia.mytaxidriver.wallet.domain.model.money_transfer.MoneyTransferConfirmRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.money_transfer.MoneyTransferRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.money_transfer.MoneyTransferResponse
import com.zenvinia.mytaxidriver.wallet.domain.repository.MoneyTransferRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

/**
 * The dispatcher defaults to Dispatchers.IO and can be replaced by passing another one to the
 * constructor.
 */
class MoneyTransferRepositoryImpl @Inject constructor(
    private val walletApi: WalletApi,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : MoneyTransferRepository {
    override suspend fun moneyTransfer(
        moneyTransferRequest: MoneyTransferRequest,
    ): ResultData<MoneyTransferResponse> {
        return withContext(ioDispatcher) {
            try {
                walletApi.moneyTransfer(
                    accessType = CommonPrefModel.accessTypeToken,
                    driverId = CommonPrefModel.driverId,
                    moneyTransferRequest = moneyTransferRequest
                ).result(settingRepository = settingRepository) { it }
            } catch (e: Exception) {
                e.result()
            }
        }
    }

    /**
     * Same flow as moneyTransfer; here the identity mapper hands the raw ResponseBody to result
     * unchanged.
     */
    override suspend fun moneyTransferConfirm(moneyTransferConfirmRequest: MoneyTransferConfirmRequest): ResultData<ResponseBody> {
        return withContext(ioDispatcher) {
            try {
                walletApi.moneyTransferConfirm(
                    accessType = CommonPrefModel.accessTypeToken,
                    driverId = CommonPrefModel.driverId,
                    moneyTransferConfirmRequest = moneyTransferConfirmRequest
                ).result(settingRepository = settingRepository) { it }
            } catch (e: Exception) {
                e.result()
            }
        }
    }
}
