/*
 * Pairs one immutable state for the taxi park details screen with the intents that screen can
 * send.
 */
package com.zenvinia.mytaxidriver.profile.presentation.contract

import androidx.compose.runtime.Stable
import com.zenvinia.mytaxidriver.profile.data.remote.response.TaxiParkInfoResponse

class AboutTaxiParkContract {
    /**
     * Every field defaults to null, so a new UiState holds no loading flag, message, error or taxi
     * park data.
     */
    @Stable
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val error: String? = null,
        val taxiParkInfoResponse: TaxiParkInfoResponse? = null
    )

    @Stable
    interface Intent {
        data object BackToProfile : Intent
        data object AboutTaxiPark : Intent
    }
}
