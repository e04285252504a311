/*
 * Runs a two-step transfer. sendMoney posts the server's reply to the request, and
 * confirmMoneyTransfer sends the code with a transfer id. This model stores nothing between the
 * two steps, so the caller must carry transferId from the first step to the second.
 */
package com.zenvinia.mytaxidriver.old.presentation.moneyTransfer

import androidx.lifecycle.MutableLiveData
import com.zenvinia.mytaxidriver.old.data.model.network.moneyTransfer.MoneyTransferConfirmRequest
import com.zenvinia.mytaxidriver.old.data.model.network.moneyTransfer.MoneyTransferRequest
import com.zenvinia.mytaxidriver.old.data.model.network.moneyTransfer.MoneyTransferResponse
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel

/**
 * Transfer to another driver: sendMoney asks for the SMS code, confirmMoneyTransfer completes it.
 */
class MoneyTransferViewModel : CleanableViewModel() {
    /**
     * Carries the reply to sendMoney. A failed request posts nothing.
     */
    val responseLiveData = MutableLiveData<MoneyTransferResponse>()
    /**
     * Only ever set to true, after the confirmation returns without throwing.
     */
    val responseConfirmLiveData = MutableLiveData<Boolean>()

    /**
     * receiverId and amount are sent as strings, exactly as entered. No parsing or range check
     * happens here.
     */
    fun sendMoney(receiverId: String, amount: String) {
        launchWithExceptionHandler {
            // Each call posts a new reply, so sending twice starts two transfers on the server.
            responseLiveData.postValue(
                apiService.moneyTransferAsync(
                    CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, MoneyTransferRequest(receiverId, amount)
                ).await()
            )
        }
    }

    /**
     * Both code and transferId come from the caller. Nothing here checks that they belong to the
     * last sendMoney reply.
     */
    fun confirmMoneyTransfer(code: String, transferId: String) {
        launchWithExceptionHandler {
            // The confirmation reply body is not read.
            apiService.moneyTransferConfirmAsync(
                CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, MoneyTransferConfirmRequest(code, transferId)
            ).await()
            // Success is the await returning. An exception skips this line, so observers see no
            // change.
            responseConfirmLiveData.postValue(true)
        }
    }
}
