/*
 * Describes one notification screen. UiState holds optional loading, message, error and item
 * values, all null by default. Intent is either Fetch with a notification or Back.
 */
package com.zenvinia.mytaxidriver.notification.presentation.item

import com.zenvinia.mytaxidriver.notification.data.room.entity.Notification

class NotificationItemContract {
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val error: String? = null,
        val item: Notification? = null
    )

    sealed interface Intent {
        class Fetch(val notification: Notification): Intent
        object Back: Intent
    }
}
