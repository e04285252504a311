/*
 * Defines the profile tab's screen contract as plain data: an immutable state snapshot, the
 * actions the screen can request, and one-shot events. None of these types hold logic. The sealed
 * types let a handler match every case with an exhaustive `when`.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.profile

import com.zenvinia.mytaxidriver.income.data.remote.response.OrderReportResponse
import com.zenvinia.mytaxidriver.profile.data.remote.response.MainProfileResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.DriverBalanceResponse

class ProfileTabContract {
    /**
     * Every field has a default, so `UiState()` is a non-loading state with no data. As a data
     * class, it is meant to be changed through `copy`. `photoControlsCount` starts at 0 rather
     * than null.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val errorType: String? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val errorId: Int? = null,
        val errorCode: Int? = null,
        val serverErrorMessages: String? = null,
        val driverBalanceResponse: DriverBalanceResponse? = null,
        val driverName: String? = null,
        val driverId: Long? = null,
        val profilePicture: String? = null,
        val balance: String? = null,
        val photoControlsCount: Int = 0,
        val mainProfileResponse: MainProfileResponse? = null,
        val dailyReport: OrderReportResponse? = null,
    )

    /**
     * Because the interface is sealed, adding a case makes exhaustive `when` handlers fail to
     * compile until the new case is handled.
     */
    sealed interface Intent {
        data object FetchDriver : Intent

        data object FetchDriverBalance : Intent

        /**
         * The date is an unchecked String, and nothing here enforces a format.
         */
        data class FetchDriverIncome(val date: String) : Intent

        data object OpenProfile : Intent

        data object OpenNotifications : Intent

        data object OpenTariffs : Intent

        data object OpenOrders : Intent

        data object OpenEarnings : Intent

        data object OpenWallet : Intent

        data object OpenPhotoControl : Intent

        data object OpenSupport : Intent

        data object OpenDiagnostics : Intent

        data object OpenSettings : Intent

        data object OpenBonus : Intent

        data object FetchPhotoControlsCount : Intent

        data class ChangeJobStatus(val jobStatus: Boolean) : Intent
    }

    /**
     * `ShowError` carries no payload, so the error details are read from the UiState error fields.
     */
    sealed interface SideEffect {
        data object ShowError : SideEffect
    }
}
