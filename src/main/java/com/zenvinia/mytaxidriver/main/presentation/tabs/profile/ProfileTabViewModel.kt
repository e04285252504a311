/*
 * Drives the profile tab by turning tab intents into network fetches, navigation calls and one
 * immutable UI state. Each fetch runs in viewModelScope and sets isLoading, then maps its
 * ResultData outcome into the state. A success stores the response, while a Message outcome stores
 * its error details and then emits ShowError. Driver profile and daily income come from flows that
 * may emit several results, whereas balance and photo-control status each come from a single
 * suspending call. Navigation intents go straight to MenuDirection, and the photo-control intent
 * reduces the status list to a count.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.profile

import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.presentation.viewmodel.BaseViewModelImpl
import com.zenvinia.mytaxidriver.income.data.remote.response.OrderReportResponse
import com.zenvinia.mytaxidriver.income.domain.usecase.IncomeUseCases
import com.zenvinia.mytaxidriver.main.domain.usecase.ChangeJobStatusUseCase
import com.zenvinia.mytaxidriver.menu.direction.MenuDirection
import com.zenvinia.mytaxidriver.menu.domain.usecase.MenuUseCases
import com.zenvinia.mytaxidriver.photo_control.data.remote.response.PhotoControlDriverStatusResponse
import com.zenvinia.mytaxidriver.photo_control.domain.mapper.toPhotoControlUiItem
import com.zenvinia.mytaxidriver.photo_control.domain.model.PhotoControlStatus
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.PhotoControlStatusUseCase
import com.zenvinia.mytaxidriver.profile.data.remote.response.MainProfileResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.DriverBalanceResponse
import com.zenvinia.mytaxidriver.wallet.domain.use_case.GetDriverBalanceUseCase
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt builds this ViewModel with its use cases and menu navigation; the state starts with
 * isLoading false and every other field at UiState's defaults.
 */
@HiltViewModel
class ProfileTabViewModel @Inject constructor(
    private val getDriverBalanceUseCase: GetDriverBalanceUseCase,
    private val changeJobStatusUseCase: ChangeJobStatusUseCase,
    private val incomeUseCases: IncomeUseCases,
    private val menuUseCases: MenuUseCases,
    private val photoControlStatusUseCase: PhotoControlStatusUseCase,
    private val direction: MenuDirection,
) : BaseViewModelImpl<ProfileTabContract.UiState, ProfileTabContract.SideEffect, ProfileTabContract.Intent>(
    ProfileTabContract.UiState(isLoading = false)
) {

    /**
     * Picks one branch per intent in an if/else chain, and an intent that matches no branch does
     * nothing. Each fetch branch starts its own coroutine and none cancels an earlier one, so
     * repeated intents run requests side by side. Because isLoading is one shared flag, whichever
     * request finishes first clears it while the others may still be running.
     */
    override fun onEventDispatch(event: ProfileTabContract.Intent) {
        if (event is ProfileTabContract.Intent.FetchDriver) {
            viewModelScope.launch {
                // Set before the flow is collected, so loading shows even if the flow's first
                // emission is not Loading.
                updateState { copy(isLoading = true) }
                // collect suspends until the flow completes, and every emitted result updates the
                // state in turn: Loading then Success gives isLoading true, then false with the
                // profile stored.
                menuUseCases.getDriverUseCase().collect { result ->
                    when (result) {
                        is
                        ResultData.Error -> {
                            // Error only clears loading here; unlike the balance and income
                            // branches, no ShowError is emitted.
                            updateState { copy(isLoading = false) }
                        }

                        is
                        ResultData.Loading -> {
                            updateState { copy(isLoading = true) }
                        }

                        is
                        ResultData.Message<MainProfileResponse> -> {
                            // Error details go into the state before ShowError is emitted below,
                            // so whatever handles the side effect can read them from the current
                            // state.
                            updateState {
                                copy(
                                    isLoading = false,
                                    errorType = result.errorType,
                                    message = result.errorMessageType,
                                    errorCode = result.errorCode,
                                    errorId = result.errorId,
                                    serverErrorMessages = result.serverErrorMessage,
                                )
                            }
                            emitSideEffect(
                                ProfileTabContract.SideEffect.ShowError,
                            )
                        }

                        is
                        ResultData.Success -> {
                            // copy changes only the loading flag and the profile, so error fields
                            // from an earlier Message stay as they were.
                            updateState {
                                copy(
                                    isLoading = false,
                                    mainProfileResponse = result.t,
                                )
                            }
                        }
                    }
                }
            }
        } else if (event is ProfileTabContract.Intent.FetchDriverBalance) {
            viewModelScope.launch {
                updateState { copy(isLoading = true) }
                // A single suspending call rather than a flow, so exactly one of these branches
                // runs per FetchDriverBalance.
                when (val result = getDriverBalanceUseCase.invoke()) {
                    is
                    ResultData.Error -> {
                        updateState { copy(isLoading = false) }
                        // Error clears loading and asks the UI to show an error, but writes no
                        // error details into the state, so the UI sees whatever details an earlier
                        // Message left there.
                        emitSideEffect(
                            ProfileTabContract.SideEffect.ShowError,
                        )
                    }

                    is
                    ResultData.Loading -> {
                        updateState { copy(isLoading = true) }
                    }

                    is
                    ResultData.Message<DriverBalanceResponse> -> {
                        updateState {
                            copy(
                                isLoading = false,
                                errorType = result.errorType,
                                message = result.errorMessageType,
                                errorCode = result.errorCode,
                                errorId = result.errorId,
                                serverErrorMessages = result.serverErrorMessage,
                            )
                        }
                        emitSideEffect(
                            ProfileTabContract.SideEffect.ShowError,
                        )
                    }

                    is
                    ResultData.Success -> {
                        updateState {
                            copy(
                                isLoading = false,
                                driverBalanceResponse = result.t,
                            )
                        }
                    }
                }
            }
        } else if (event is ProfileTabContract.Intent.FetchDriverIncome) {
            viewModelScope.launch {
                updateState { copy(isLoading = true) }
                // The date carried by the intent is passed through unchanged, and a Success result
                // replaces dailyReport with the returned report.
                incomeUseCases.dailyIncomeUseCase.invoke(event.date).collect { result ->
                    when (result) {
                        is
                        ResultData.Error -> {
                            updateState { copy(isLoading = false) }
                            emitSideEffect(ProfileTabContract.SideEffect.ShowError)
                        }

                        is
                        ResultData.Loading -> {
                            updateState { copy(isLoading = true) }
                        }

                        is
                        ResultData.Message<OrderReportResponse> -> {
                            updateState {
                                copy(
                                    isLoading = false,
                                    errorType = result.errorType,
                                    message = result.errorMessageType,
                                    errorCode = result.errorCode,
                                    errorId = result.errorId,
                                    serverErrorMessages = result.serverErrorMessage,
                                )
                            }
                            emitSideEffect(ProfileTabContract.SideEffect.ShowError)
                        }

                        is
                        ResultData.Success -> {
                            updateState {
                                copy(
                                    isLoading = false,
                                    dailyReport = result.t,
                                )
                            }
                        }
                    }
                }
            }
        } else if (event is ProfileTabContract.Intent.ChangeJobStatus) {
            viewModelScope.launch {
                // The use case's outcome is not read and the state is not touched, so no loading
                // flag or error reaches the UI from this intent.
                changeJobStatusUseCase(event.jobStatus)
            }
        } else if (event == ProfileTabContract.Intent.OpenProfile) {
            // Each navigation intent is matched by equality and forwarded in its own
            // viewModelScope coroutine, which is cancelled if the ViewModel is cleared.
            viewModelScope.launch { direction.openProfileScreen() }
        } else if (event == ProfileTabContract.Intent.OpenNotifications) {
            viewModelScope.launch { direction.openNotificationsScreen() }
        } else if (event == ProfileTabContract.Intent.OpenWallet) {
            viewModelScope.launch { direction.openWalletScreen() }
        } else if (event == ProfileTabContract.Intent.OpenTariffs) {
            viewModelScope.launch { direction.openTariffsScreen() }
        } else if (event == ProfileTabContract.Intent.OpenDiagnostics) {
            viewModelScope.launch { direction.openDiagnosticsScreen() }
        } else if (event == ProfileTabContract.Intent.OpenEarnings) {
            viewModelScope.launch { direction.openEarningsScreen() }
        } else if (event == ProfileTabContract.Intent.OpenOrders) {
            viewModelScope.launch { direction.openOrdersScreen() }
        } else if (event == ProfileTabContract.Intent.OpenSettings) {
            viewModelScope.launch { direction.openSettingsScreen() }
        } else if (event == ProfileTabContract.Intent.OpenSupport) {
            viewModelScope.launch { direction.openSupportScreen() }
        } else if (event == ProfileTabContract.Intent.OpenBonus) {
            viewModelScope.launch { direction.openBonusScreen() }
        } else if (event == ProfileTabContract.Intent.OpenPhotoControl) {
            viewModelScope.launch { direction.openPhotoControlScreen() }
        } else if (event == ProfileTabContract.Intent.FetchPhotoControlsCount) {
            // Runs synchronously before the request is launched, so the count reads 0 while
            // loading and stays 0 if the request ends in Error or Message.
            updateState {
                copy(isLoading = true, photoControlsCount = 0)
            }
            handlePhotoControlStatus()
        }
    }

    /**
     * Recounts photo controls whose status is required or rejected.
     */
    private fun handlePhotoControlStatus() {
        // Launched here rather than by the caller, so onEventDispatch returns at once after
        // setting the loading state.
        viewModelScope.launch {
            // One-shot call; a Loading result leaves the state untouched, so isLoading stays as
            // the caller set it.
            when (val result = photoControlStatusUseCase.invoke()) {
                is
                ResultData.Error -> {
                    updateState { copy(isLoading = false) }
                }

                is
                ResultData.Loading -> {}

                is
                ResultData.Message<PhotoControlDriverStatusResponse> -> {
                    // Message only clears loading: no error details are stored and no ShowError is
                    // emitted, so the count keeps the 0 set before the request.
                    updateState { copy(isLoading = false) }
                }

                is
                ResultData.Success -> {
                    // Number of photo controls that are required or were rejected
                    val count = result.t.statuses
                        ?.map { item ->
                            item.toPhotoControlUiItem()
                        }
                        ?.count { PhotoControlStatus.isRequiredOrRejected(it.status) }
                        ?: 0
                    // Each status is mapped with toPhotoControlUiItem before its status is tested.
                    // For example, three statuses of which isRequiredOrRejected accepts two give a
                    // count of 2, while a null or empty statuses list gives 0.
                    updateState {
                        copy(
                            isLoading = false,
                            photoControlsCount = count,
                        )
                    }
                }
            }
        }
    }
}
