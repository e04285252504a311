/*
 * Handles the messages tab's intents. Use-case flows are run in viewModelScope and their results
 * are folded into MessagesContract.UiState with updateState, while navigation to notifications and
 * support goes through MenuDirection. Loading stories moves isLoading to true and back to false. A
 * Message result also stores the error type, text and resource, and emits a ShowError side effect.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.messages

import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.presentation.viewmodel.BaseViewModelImpl
import com.zenvinia.mytaxidriver.main.domain.usecase.GetUnreadNotificationCount
import com.zenvinia.mytaxidriver.menu.direction.MenuDirection
import com.zenvinia.mytaxidriver.story.domain.usecase.GetStoriesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class MessagesViewModel @Inject constructor(
    private val getStoriesUseCase: GetStoriesUseCase,
    private val unreadNotificationCountUseCase: GetUnreadNotificationCount,
    private val menuDirection: MenuDirection,
) : BaseViewModelImpl<MessagesContract.UiState, MessagesContract.SideEffect, MessagesContract.Intent>(
    MessagesContract.UiState()
) {

    override fun onEventDispatch(event: MessagesContract.Intent) {
        when (event) {
            // Each FetchStories dispatch starts a new collection that runs until viewModelScope is
            // cancelled. An Error result only clears isLoading; only a Message result reaches the
            // UI as ShowError.
            MessagesContract.Intent.FetchStories -> getStoriesUseCase().onEach { result ->
                when (result) {
                    is ResultData.Loading -> updateState { copy(isLoading = true) }
                    is ResultData.Error -> updateState { copy(isLoading = false) }
                    is ResultData.Message -> {
                        updateState {
                            copy(isLoading = false, errorType = result.errorType, message = result.errorMessageType, messageRes = result.errorId)
                        }
                        emitSideEffect(MessagesContract.SideEffect.ShowError)
                    }
                    is ResultData.Success -> updateState { copy(isLoading = false, storyByUserList = result.t) }
                }
            }.launchIn(viewModelScope)

            // Every count the use case emits replaces unreadNotificationCount, for as long as its
            // flow keeps emitting.
            MessagesContract.Intent.FetchUnreadNotificationCount -> unreadNotificationCountUseCase()
                .onEach { count -> updateState { copy(unreadNotificationCount = count) } }
                .launchIn(viewModelScope)

            // The navigation runs in viewModelScope, so it does not happen if the view model is
            // cleared before the coroutine starts.
            MessagesContract.Intent.OpenNotifications -> viewModelScope.launch { menuDirection.openNotificationsScreen() }

            MessagesContract.Intent.OpenHelp -> viewModelScope.launch { menuDirection.openSupportScreen() }

            MessagesContract.SideEffect.ShowError -> emitSideEffect(MessagesContract.SideEffect.ShowError)
        }
    }
}
