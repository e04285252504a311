/*
 * Pairs one request, a status lookup keyed by phone number, with screen state whose fields all
 * default to null.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.contract

import com.zenvinia.mytaxidriver.online_registration.domain.model.DriverStatusResponse

class DriverStatusContract {

    sealed interface Intent {
        data class GetDriverStatus(val phoneNumber: String) : Intent
    }

    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val errorType: String? = null,
        val errorId: Int? = null,
        val succesResponse: DriverStatusResponse? = null,
    )
}
