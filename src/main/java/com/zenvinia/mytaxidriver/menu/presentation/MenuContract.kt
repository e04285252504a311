/*
 * Pairs the intents the menu view model accepts with the immutable state it exposes.
 */
package com.zenvinia.mytaxidriver.menu.presentation

import androidx.annotation.StringRes

class MenuContract {
    /**
     * Sealed with object cases, so an exhaustive when must handle all thirteen and cases match by
     * identity.
     */
    sealed interface Intent {
        object Get : Intent
        object LoadBalance : Intent
        object LoadNotificationsCount : Intent
        object OpenSettings : Intent
        object OpenBonus : Intent
        object OpenEarnings : Intent
        object OpenWallet : Intent
        object OpenNotifications : Intent
        object OpenProfile : Intent
        object OpenSupport : Intent
        object OpenDiagnostics : Intent
        object OpenOrders : Intent
        object ExitApp : Intent
    }

    /**
     * Every field defaults to null, meaning not set yet; messageRes holds a string resource ID,
     * separate from the literal message.
     */
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        @StringRes val messageRes: Int? = null,
        val error: String? = null,
        val driverName: String? = null,
        val driverId: Long? = null,
        val profilePicture: String? = null,
        val balance: String? = null,
        val notificationCount: Int? = null,
        val isBadgeAvailable: Boolean? = null,
        val rating: String? = null
    )
}
