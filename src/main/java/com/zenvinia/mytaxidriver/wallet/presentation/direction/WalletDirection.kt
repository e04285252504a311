/*
 * Declares the suspendable navigation steps for the wallet flow: adding a card and confirming it
 * by SMS, sending money to another driver through confirm, SMS and result screens, and going back.
 * Each step's data travels as arguments, and card steps carry a canPop flag.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.direction

import com.zenvinia.mytaxidriver.wallet.domain.model.DriverBalanceResponse

interface WalletDirection {
    suspend fun navigateMain()
    suspend fun navigateCardAdded(status: Boolean, canPop: Boolean)
    suspend fun navigateAddCard()
    suspend fun navigateWallet()
    suspend fun navigateSmsConfirmation(cardNumber: String, token: String, canPop: Boolean)
    suspend fun navigateTransfer(balanceResponse: DriverBalanceResponse)
    suspend fun navigateTransferConfirm(
        balanceResponse: DriverBalanceResponse,
        amount: String,
        receiverName: String,
        balanceError: Boolean,
        transferId: String,
        driverId: String,
        wait: Int
    )
    suspend fun navigateTransferConfirmSms(
        amount: String,
        transferId: String,
        driverId: String,
        receiverName: String,
        wait:Int
    )

    suspend fun navigateMoneyTransferResult(success: Boolean, receiverName: String, amount: String)
    /**
     * Defaults canPop to true, so a bare pop() call takes the true branch of whichever
     * implementation is bound.
     */
    suspend fun pop(canPop: Boolean = true)
    suspend fun popUntilRoot()

}
