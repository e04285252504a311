/*
 * Holds the notification list screen's UI state and the intents the screen sends. Every state
 * field is nullable and defaults to null, so a fresh UiState() means nothing has been set yet.
 */
package com.zenvinia.mytaxidriver.notification.presentation.list

import com.zenvinia.mytaxidriver.notification.data.room.entity.Notification

class NotificationContract {
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val error: String? = null,
        val map: Map<String, List<Notification>>? = null,
        val item: Notification? = null
    )

    /**
     * Back, Fetch and MarkAsReadAll carry no data, while the other three intents carry the
     * Notification they act on.
     */
    sealed interface Intent {
        object Back : Intent
        object Fetch : Intent
        class OpenInfo(val notification: Notification) : Intent
        class MarkAsRead(val notification: Notification) : Intent
        object MarkAsReadAll : Intent
        class Save(val notification: Notification) : Intent
    }
}
