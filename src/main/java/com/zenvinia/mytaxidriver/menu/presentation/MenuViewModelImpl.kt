/*
 * Drives the driver menu screen by keeping one state flow, seeded from values stored in
 * CommonPrefModel, and mapping each intent to either a use-case flow or a navigation call.
 * Creating the view model starts the driver load, the balance load when needed, and the
 * notification-count load. Each collected result first clears the loading flag and then copies its
 * data, error or message into the state. The Open intents launch coroutines in viewModelScope that
 * call the matching direction method.
 */
package com.zenvinia.mytaxidriver.menu.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.menu.direction.MenuDirection
import com.zenvinia.mytaxidriver.menu.domain.usecase.MenuUseCases
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MenuViewModelImpl @Inject constructor(
    private val menuUseCases: MenuUseCases,
    private val direction: MenuDirection
) : ViewModel(), MenuViewModel {

    /**
     * Starts in the loading state with the stored name, id and picture, so the screen has
     * something to show before any use case answers.
     */
    override val uiStateFlow = MutableStateFlow(
        MenuContract.UiState(
            isLoading = true,
            driverName = CommonPrefModel.driverName,
            driverId = CommonPrefModel.driverId,
            profilePicture = CommonPrefModel.driverImage
        )
    )

    init {
        onEventDispatch(MenuContract.Intent.Get)
        with(uiStateFlow.value) {
            // A null balance and an empty balance string both trigger LoadBalance here.
            if (balance.isNullOrEmpty()) {
                onEventDispatch(MenuContract.Intent.LoadBalance)
            }
        }
        onEventDispatch(MenuContract.Intent.LoadNotificationsCount)
    }

    /**
     * Runs the copy lambda on the current state and publishes the state it returns.
     */
    private fun reduce(action: MenuContract.UiState.() -> MenuContract.UiState) {
        uiStateFlow.value = uiStateFlow.value.action()
    }

    override fun onEventDispatch(intent: MenuContract.Intent) {
        when (intent) {
            is MenuContract.Intent.Get -> {
                // Each Get dispatch starts a new collection tied to viewModelScope, so repeated
                // dispatches run side by side until the view model is cleared. isLoading is reset
                // on every emission, and the Loading branch then sets it back to true.
                menuUseCases.getDriverUseCase().onEach { result ->
                    reduce { copy(isLoading = false) }
                    when (result) {
                        is ResultData.Success -> {
                            // The stored image wins, and the server photo is used only when the
                            // stored one is empty. The name keeps the text before the first space,
                            // so "Ivan Petrov" becomes "Ivan", and a name with no space is kept
                            // whole. The badge shows only when the license or the self-employed
                            // status is present and explicitly inactive, so null objects never
                            // raise it.
                            uiStateFlow.value = uiStateFlow.value.copy(
                                profilePicture = CommonPrefModel.driverImage.ifEmpty{result.t.photo },
                                driverName = result.t.fullName?.substringBefore(' '),
                                driverId = CommonPrefModel.driverId,
                                rating = result.t.rating.toString(),
                                isBadgeAvailable = result.t.license?.is_active == false ||
                                        result.t.selfEmployedStatus?.is_active == false
                        )
                        }

                        is ResultData.Loading -> {
                            uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                        }

                        is ResultData.Error -> {
                            uiStateFlow.value =
                                uiStateFlow.value.copy(error = result.throwable.message)
                        }

                        is ResultData.Message -> {
                            uiStateFlow.value = uiStateFlow.value.copy(
                                messageRes = result.errorId,
                                message = result.errorMessageType
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is MenuContract.Intent.LoadBalance -> {
                menuUseCases.getBalanceUseCase().onEach { result ->
                    reduce { copy(isLoading = false) }
                    when (result) {
                        is ResultData.Success -> {
                            // A present balance sets the shared minus-balance flag from its Long
                            // value: -150 gives true, while 0 or 200 give false. A null balance
                            // leaves the flag unchanged, but the state still receives that null.
                            result.t.balance?.toLong()
                                ?.let {
                                    CommonPrefModel.IS_MINUS_BALANCE = it < 0
                                }
                            uiStateFlow.value = uiStateFlow.value.copy(balance = result.t.balance)
                        }

                        is ResultData.Loading -> {
                            uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                        }

                        is ResultData.Error -> {
                            uiStateFlow.value =
                                uiStateFlow.value.copy(error = result.throwable.message)
                        }

                        is ResultData.Message -> {
                            uiStateFlow.value = uiStateFlow.value.copy(
                                messageRes = result.errorId,
                                message = result.errorMessageType
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is MenuContract.Intent.LoadNotificationsCount -> {
                menuUseCases.getNotificationsCountUseCase().onEach { result ->
                    reduce { copy(isLoading = false) }
                    // Every emitted count is stored as it arrives, with no success or error
                    // branching.
                    uiStateFlow.value = uiStateFlow.value.copy(notificationCount = result)
                }.launchIn(viewModelScope)
            }

            is MenuContract.Intent.OpenProfile -> {
                // Navigation runs in viewModelScope, so it is cancelled if the view model is
                // cleared before the call completes.
                viewModelScope.launch {
                    direction.openProfileScreen()
                }
            }

            is MenuContract.Intent.OpenNotifications -> {
                viewModelScope.launch {
                    direction.openNotificationsScreen()
                }
            }

            MenuContract.Intent.OpenWallet -> {
                viewModelScope.launch {
                    direction.openWalletScreen()
                }
            }

            MenuContract.Intent.ExitApp -> {
                // Exiting is currently a no-op
                viewModelScope.launch {
                }
            }

            // Diagnostics navigation follows the same launch-and-call pattern as the other Open
            // intents.
            MenuContract.Intent.OpenDiagnostics -> {
                viewModelScope.launch {
                    direction.openDiagnosticsScreen()
                }
            }

            MenuContract.Intent.OpenEarnings -> {
                viewModelScope.launch {
                    direction.openEarningsScreen()
                }
            }

            MenuContract.Intent.OpenOrders -> {
                viewModelScope.launch {
                    direction.openOrdersScreen()
                }
            }

            MenuContract.Intent.OpenSettings -> {
                viewModelScope.launch {
                    direction.openSettingsScreen()
                }
            }

            MenuContract.Intent.OpenSupport -> {
                viewModelScope.launch {
                    direction.openSupportScreen()
                }
            }

            // Bonus is the last Open intent handled, and the when block covers every intent
            // without an else branch.
            MenuContract.Intent.OpenBonus -> {
                viewModelScope.launch {
                    direction.openBonusScreen()
                }
            }
        }
    }
}
