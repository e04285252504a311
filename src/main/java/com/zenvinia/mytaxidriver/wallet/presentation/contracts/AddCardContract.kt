/*
 * Declares the add-card screen's contract as nested types: an immutable UiState snapshot, a sealed
 * set of Intent inputs and a sealed set of SideEffect signals. Card intents carry raw card data, a
 * token, or a token plus SMS code, and navigation intents carry a canPop flag.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.contracts

import com.zenvinia.mytaxidriver.wallet.domain.model.CreateCardResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.CreateCardPaymeResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify.CardVerifyResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify.CardVerifySmsResponse

class AddCardContract {

    /**
     * Every field has a default, so UiState() is an idle state with no error and no responses, and
     * copy() can replace single fields.
     */
    data class UiState(
            val isLoading: Boolean = false,
            val message: String? = null,
            val errorType: String? = null,
            val errorId: Int? = null,
            val createCardPaymeResponse: CreateCardPaymeResponse? = null,
            val cardVerifyResponce: CardVerifyResponse? = null,
            val cardVerifySmsResponse: CardVerifySmsResponse? = null,
            val createCardResponse: CreateCardResponse? = null
    )

    sealed interface Intent {
        data class CreateCardPayme(
                val cardNumber: String,
                val cardExpiryDate: String
        ) : Intent

        /**
         * Several later intents take only a token string, so the token is the value they share.
         */
        data class VerifyCardPayme(val token: String) : Intent
        data class ResendSmsPayme(val token: String) : Intent
        data class VerifyCardWithSms(
                val token: String,
                val smsCode: String
        ) : Intent
        data class AddCard(val token: String, val cardNumber: String) : Intent

        data class  NavigateSmsConfirm(val cardNumber: String, val token: String, val canPop: Boolean) : Intent
        data class NavigateCardAdded(val status: Boolean,
                                     val canPop: Boolean) : Intent

        /**
         * canPop defaults to true, so Back() needs no arguments.
         */
        data class Back(val canPop: Boolean = true) : Intent
        data class BackUntilRoot(val canPop: Boolean) : Intent
        data object ClearState : Intent
    }

    /**
     * Four members are payload-free data objects; ShowError alone carries text.
     */
    sealed interface SideEffect {
        data object VerifyCardPayme : SideEffect
        data object CardVerifySmsResponse : SideEffect
        data object NavigateSmsConfirm : SideEffect
        data object NavigateCardAdded : SideEffect
        data class ShowError(val errorMessage: String) : SideEffect
    }
}
