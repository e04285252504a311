/*
 * Drives the notification list screen: a single dispatcher turns each intent into use-case calls
 * or navigation through the direction object. Screen state lives in one StateFlow that starts in
 * loading mode and is rewritten by collectors of use-case flows, all running in viewModelScope.
 * Opening details reuses the dispatcher to mark the item read before navigating.
 */
package com.zenvinia.mytaxidriver.notification.presentation.list.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.notification.domain.usecase.NotificationUseCases
import com.zenvinia.mytaxidriver.notification.presentation.list.NotificationContract
import com.zenvinia.mytaxidriver.notification.presentation.list.NotificationViewModel
import com.zenvinia.mytaxidriver.notification.presentation.util.direction.NotificationDirection
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
internal class NotificationViewModelImpl @Inject constructor(
    private val notificationUseCase: NotificationUseCases,
    private val direction: NotificationDirection
) : ViewModel(), NotificationViewModel {

    override val uiStateFlow = MutableStateFlow(NotificationContract.UiState(isLoading = true))

    init {
        // Fetch starts at construction, so the initial loading state is shown only until the first
        // emission.
        onEventDispatch(NotificationContract.Intent.Fetch)
    }

    override fun onEventDispatch(intent: NotificationContract.Intent) {
        when (intent) {
            is NotificationContract.Intent.Back -> {
                viewModelScope.launch { direction.pop() }
            }
            is NotificationContract.Intent.Save -> {
                viewModelScope.launch {
                    notificationUseCase.saveNotificationUseCase(intent.notification)
                }
            }
            is NotificationContract.Intent.Fetch -> {
                // Each Fetch dispatch adds another collector in viewModelScope; all collectors are
                // cancelled when the ViewModel is cleared.
                notificationUseCase
                    .getNotificationUseCase
                    .invoke()
                    .onEach {
                        // The whole state object is replaced, so every field except map takes its
                        // constructor default.
                        uiStateFlow.value = NotificationContract.UiState(
                            map = it
                        )
                    }
                    .launchIn(viewModelScope)
            }
            is NotificationContract.Intent.MarkAsRead -> {
                notificationUseCase.markAsReadNotificationUseCase.invoke(intent.notification)
            }
            is NotificationContract.Intent.MarkAsReadAll -> {
                notificationUseCase
                    .markAsReadAllNotificationUseCase
                    .invoke()
                    .onEach {
                        // This keeps the current notification map and updates only the loading flag.
                        uiStateFlow.value = NotificationContract.UiState(
                            map = uiStateFlow.value.map,
                            isLoading = it
                        )
                    }
                    .launchIn(viewModelScope)
            }
            is NotificationContract.Intent.OpenInfo -> {
                // Going back through the dispatcher runs the mark-as-read call before the
                // navigation coroutine is launched.
                onEventDispatch(NotificationContract.Intent.MarkAsRead(intent.notification))
                viewModelScope.launch {
                    direction.openInfoScreen(intent.notification)
                }
            }
        }
    }
}
