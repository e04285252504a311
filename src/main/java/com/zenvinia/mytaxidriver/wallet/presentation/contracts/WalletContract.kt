/*
 * Declares the wallet screen's contract as three nested types: the intents the screen can send,
 * one-off side effects, and an immutable UiState snapshot. State holders can swap whole snapshots
 * with copy() rather than mutating fields.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.contracts

import androidx.paging.PagingData
import com.zenvinia.mytaxidriver.wallet.domain.model.DeleteCardResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.DriverBalanceResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.DriverCardResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.PaymentAppFallbackResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.Transaction
import kotlinx.coroutines.flow.Flow

/**
 * Has no members of its own and serves only to group the nested types.
 */
class WalletContract {

    sealed interface Intent {
        data object LoadWallet : Intent
        data object FetchDriverBalance : Intent
        data object FetchDriverCards : Intent
        data object FetchTransactions : Intent
        data object GetPaymentAppFallbacks : Intent
        data object DeleteCard : Intent
        data object NavigateAddCard : Intent
        /**
         * Among the intents, only this one carries data: the balance response to hand on.
         */
        data class NavigateTransfer(val balanceResponse: DriverBalanceResponse) : Intent
        data object NavigateMain : Intent
    }

    sealed interface SideEffect {
        /**
         * Has no payload, so any error text must come from UiState's message, errorType or
         * errorId.
         */
        data object ShowError : SideEffect
    }

    /**
     * cardIsLoading defaults to true while isLoading defaults to false, and transactions stays
     * null until a paging flow is assigned.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val cardIsLoading: Boolean = true,
        val message: String? = null,
        val errorType: String? = null,
        val errorId: Int? = null,
        val driverBalanceResponse: DriverBalanceResponse? = null,
        val driverCardResponse: DriverCardResponse? = null,
        val deleteCardResponse: DeleteCardResponse? = null,
        val transactions: Flow<PagingData<Transaction>>? = null,
        val initialTransactions: List<Transaction> = emptyList(),
        val paymentAppFallbacks: List<PaymentAppFallbackResponse> = emptyList()
    )
}
