/*
 * Exposes the screen's state as one StateFlow and takes every user intent through a single
 * dispatch method.
 */
package com.zenvinia.mytaxidriver.notification.presentation.list

import kotlinx.coroutines.flow.StateFlow

interface NotificationViewModel {
    val uiStateFlow: StateFlow<NotificationContract.UiState>

    fun onEventDispatch(intent: NotificationContract.Intent)
}
