/*
 * Pairs the personal info screen's state with the two actions it accepts.
 */
package com.zenvinia.mytaxidriver.profile.presentation.contract

import com.zenvinia.mytaxidriver.profile.data.remote.response.PersonalInfoResponse

class AboutMeContract {
    /**
     * Every field defaults to null, so UiState() starts with nothing set, and copy() can change
     * one field at a time.
     */
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val error: String? = null,
        val personalInfoResponse: PersonalInfoResponse? = null,
    )
    sealed interface Intent {
        data object AboutMe : Intent
        data object BackToProfile : Intent
    }
}
