/*
 * Defines the messages tab's screen state and its intents for fetching stories and the unread
 * notification count and for opening notifications or help, with error reporting as a side effect.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.messages

import com.zenvinia.mytaxidriver.story.domain.model.StoriesByUserDetailed

class MessagesContract {
    data class UiState(
        val isLoading: Boolean = false,
        val errorType: String? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val storyByUserList: List<StoriesByUserDetailed>? = null,
        val unreadNotificationCount: Int = 0,
    )

    sealed interface Intent {
        data object FetchStories : Intent
        data object FetchUnreadNotificationCount : Intent
        data object OpenNotifications : Intent
        data object OpenHelp : Intent
    }

    /**
     * Extends Intent, so a side effect can be passed anywhere an Intent is accepted.
     */
    sealed interface SideEffect : Intent {
        data object ShowError : SideEffect
    }
}
