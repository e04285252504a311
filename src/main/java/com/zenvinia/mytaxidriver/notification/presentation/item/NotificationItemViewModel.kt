/*
 * Screen logic publishes the current UiState as a StateFlow and takes each Intent through
 * onEventDispatch.
 */
package com.zenvinia.mytaxidriver.notification.presentation.item

import kotlinx.coroutines.flow.StateFlow

interface NotificationItemViewModel {
    val uiStateFlow: StateFlow<NotificationItemContract.UiState>
    fun onEventDispatch(intent: NotificationItemContract.Intent)
}
