/*
 * Declares the two suspending calls of a money transfer: one submits a MoneyTransferRequest and
 * one sends a MoneyTransferConfirmRequest. MoneyTransferUseCase and MoneyTransferConfirmUseCase
 * each forward to one of them.
 */
package com.zenvinia.mytaxidriver.wallet.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.wallet.domain.model.money_transfer.MoneyTransferConfirmRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.money_transfer.MoneyTransferRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.money_transfer.MoneyTransferResponse
import okhttp3.ResponseBody

interface MoneyTransferRepository {
    suspend fun moneyTransfer(moneyTransferRequest: MoneyTransferRequest): ResultData<MoneyTransferResponse>
    /**
     * Confirmation returns a raw okhttp ResponseBody rather than a parsed model, so any reading of
     * the body is left to the caller.
     */
    suspend fun moneyTransferConfirm(moneyTransferConfirmRequest: MoneyTransferConfirmRequest): ResultData<ResponseBody>
}
