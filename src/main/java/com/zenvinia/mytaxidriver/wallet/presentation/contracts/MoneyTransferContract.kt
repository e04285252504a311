/*
 * Defines the state, actions and one-off events of a money transfer flow. UiState is a single
 * immutable snapshot. Intent lists the actions the flow accepts, from requesting, resending and
 * confirming a transfer to navigating between screens. SideEffect carries navigation and error
 * events kept apart from that state.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.contracts

import com.zenvinia.mytaxidriver.wallet.domain.model.DriverBalanceResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.money_transfer.MoneyTransferResponse
import okhttp3.ResponseBody

class MoneyTransferContract {

    /**
     * Every field has a default, so UiState() is the idle state with no loading, no error id and
     * no responses.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val errorType: String = "",
        val errorMessageType: String? = null,
        val errorId: Int? = null,
        val moneyTransferResponse: MoneyTransferResponse? = null,
        val moneyTransferConfirmResponse: ResponseBody? = null,
    )

    sealed interface Intent {
        data class MoneyTransfer(val driverId: Int, val amount: Int) : Intent
        data class ResendMoneyTransfer(val driverId: Int, val amount: Int) : Intent
        data class MoneyTransferConfirm(val code: Int, val transferId: Int) : Intent
        data class NavigateMoneyTransferResult(
            val success: Boolean,
            val receiverName: String,
            val amount: String
        ) : Intent

        data class NavigateMoneyTransferConfirmSms(
            val amount: String,
            val transferId: String,
            val driverId: String,
            val receiverName: String,
            val wait: Int
        ) : Intent

        /**
         * Navigation intents carry amounts and ids as strings, while the request intents above
         * take them as Int.
         */
        data class NavigateToMoneyTransferConfirm(
            val balanceResponse: DriverBalanceResponse,
            val amount: String,
            val receiverName: String,
            val balanceError: Boolean,
            val transferId: String,
            val driverId: String,
            val wait: Int
        ) : Intent


        data object ClearState : Intent
        data object Back : Intent
        data object BackMain : Intent
        data object BackUntilRoot : Intent
    }

    sealed interface SideEffect {

        data class NavigateMoneyTransferConfirm(
            val balanceError: Boolean = false
        ) : SideEffect

        /**
         * Both navigation effects default their flag to false, so the no-argument forms mean no
         * balance error and an unsuccessful result.
         */
        data class NavigateMoneyTransferResult(val success: Boolean = false) : SideEffect
        data object ShowError : SideEffect

    }
}
