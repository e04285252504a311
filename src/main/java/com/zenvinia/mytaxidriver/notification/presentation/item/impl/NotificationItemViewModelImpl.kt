/*
 * Holds the state of the single-notification screen and turns each intent into navigation or a new
 * state. The screen collects uiStateFlow, which starts as UiState(true) and is replaced once a
 * Fetch intent brings a notification. Back hands control to the NotificationDirection to open the
 * list screen.
 */
package com.zenvinia.mytaxidriver.notification.presentation.item.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.notification.presentation.item.NotificationItemContract
import com.zenvinia.mytaxidriver.notification.presentation.item.NotificationItemViewModel
import com.zenvinia.mytaxidriver.notification.presentation.util.direction.NotificationDirection
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class NotificationItemViewModelImpl @Inject constructor(
    private val direction: NotificationDirection,
) : ViewModel(), NotificationItemViewModel {

    /**
     * Holds UiState(true), with its first constructor argument set to true, until a Fetch arrives.
     */
    override val uiStateFlow = MutableStateFlow(NotificationItemContract.UiState(true))

    override fun onEventDispatch(intent: NotificationItemContract.Intent) {
        when (intent) {
            is NotificationItemContract.Intent.Back -> viewModelScope.launch {
                // Runs in viewModelScope, so the navigation call is cancelled if the ViewModel is
                // cleared first.
                direction.openListScreen()
            }

            is NotificationItemContract.Intent.Fetch -> viewModelScope.launch {
                // Builds a fresh UiState with only item given, so every other field takes its
                // constructor default instead of keeping the initial true.
                uiStateFlow.value = NotificationItemContract.UiState(item = intent.notification)
            }
        }
    }
}
