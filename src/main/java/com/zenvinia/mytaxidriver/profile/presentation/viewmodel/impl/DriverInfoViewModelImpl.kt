/*
 * Keeps the driver-info screen's state in one MutableStateFlow and turns each screen intent into
 * either a data load or a navigation call on DriverInfoDirection. On creation it starts the
 * main-profile stream and, when the preference flag allows, a one-shot photo-control status
 * request. Both loaders run in viewModelScope and write the same state, so whichever finishes last
 * decides what the screen shows. Navigation intents only forward their argument and change no
 * state.
 */
package com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.photo_control.domain.mapper.toPhotoControlUiItem
import com.zenvinia.mytaxidriver.photo_control.domain.model.PhotoControlStatus
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.PhotoControlStatusUseCase
import com.zenvinia.mytaxidriver.profile.domain.model.PhotoControlProfileStatus
import com.zenvinia.mytaxidriver.profile.domain.usecase.GetDriverInfoUseCase
import com.zenvinia.mytaxidriver.profile.presentation.contract.DriverInfoContract
import com.zenvinia.mytaxidriver.profile.presentation.navigation.DriverInfoDirection
import com.zenvinia.mytaxidriver.profile.presentation.viewmodel.DriverInfoViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class DriverInfoViewModelImpl @Inject constructor(
    private val driverInfoDirection: DriverInfoDirection,
    private val driverInfoUseCase: GetDriverInfoUseCase,
    private val photoControlStatusUseCase: PhotoControlStatusUseCase
) : ViewModel(), DriverInfoViewModel {

    /**
     * Starts with isLoading true, so the screen shows loading before the profile flow emits
     * anything.
     */
    override val uiStateFlow = MutableStateFlow(
        DriverInfoContract.UiState(isLoading = true)
    )

    /**
     * Runs once per instance. The flag is read only here, so later changes to it have no effect on
     * this ViewModel.
     */
    init {
        onEventDispatch(DriverInfoContract.Intent.MainProfile)
        if (CommonPrefModel.PHOTO_CONTROL_ENABLED) {
            onEventDispatch(DriverInfoContract.Intent.PhotoControlStatus)
        }
    }

    /**
     * Each MainProfile dispatch starts one more collector in viewModelScope. It lives until the
     * flow completes or the ViewModel is cleared.
     */
    override fun onEventDispatch(intent: DriverInfoContract.Intent) {
        when (intent) {
            DriverInfoContract.Intent.MainProfile -> {
                // Loading, Error and Message each build a fresh UiState, which drops any earlier
                // mainProfileResponse and photoControlStatus. Only Success copies the current
                // state, so a photo-control result that arrived first is kept. isLoading becomes
                // null on Error or Message and false on Success.
                driverInfoUseCase.getMainProfileUseCase().onEach { data ->
                    when (data) {
                        is ResultData.Loading -> uiStateFlow.value =
                            DriverInfoContract.UiState(isLoading = true)

                        is ResultData.Error -> uiStateFlow.value =
                            DriverInfoContract.UiState(
                                isLoading = null,
                                error = data.throwable.message
                            )

                        is ResultData.Message -> uiStateFlow.value =
                            DriverInfoContract.UiState(
                                isLoading = null,
                                message = data.errorMessageType,
                                messageRes = data.errorId
                            )

                        is ResultData.Success -> uiStateFlow.value =
                            uiStateFlow.value.copy(
                                mainProfileResponse = data.t,
                                isLoading = false
                            )
                    }
                }.launchIn(viewModelScope)
            }

            // Unlike MainProfile, this makes a single call rather than collecting a stream.
            DriverInfoContract.Intent.PhotoControlStatus -> handlePhotoControlStatus()

            // Each navigation intent runs its direction call in a new viewModelScope coroutine, so
            // the call does not run if the ViewModel is cleared before the coroutine starts.
            DriverInfoContract.Intent.Back -> viewModelScope.launch {
                driverInfoDirection.openMainScreen()
            }

            DriverInfoContract.Intent.BackToProfile -> viewModelScope.launch {
                driverInfoDirection.popToProfile()
            }

            is DriverInfoContract.Intent.OpenAboutMe -> viewModelScope.launch {
                // The bundle from the intent is passed through unchanged.
                driverInfoDirection.openAboutMeScreen(intent.bundle)
            }

            DriverInfoContract.Intent.OpenAboutCar -> viewModelScope.launch {
                driverInfoDirection.openAboutCarScreen()
            }

            DriverInfoContract.Intent.OpenAboutTaxiPark -> viewModelScope.launch {
                driverInfoDirection.openAboutTaxiPark()
            }

            is DriverInfoContract.Intent.OpenLicensePage -> viewModelScope.launch {
                // The price carried by the intent is forwarded as is.
                driverInfoDirection.openLicensePage(intent.price)
            }

            is DriverInfoContract.Intent.OpenSelfEmploymentPage -> {
                viewModelScope.launch {
                    driverInfoDirection.openSelfEmploymentPage(intent.bundle)
                }
            }

            DriverInfoContract.Intent.OpenMyGovPage -> viewModelScope.launch {
                driverInfoDirection.openMyGovPage()
            }

            is DriverInfoContract.Intent.OpenPhotoControl -> {
                viewModelScope.launch { driverInfoDirection.openPhotoControlScreen() }
            }
        }
    }

    /**
     * Awaits one ResultData from the use case and ignores Loading. Error and Message copy the
     * current state, keeping mainProfileResponse, and clear the loading flag.
     */
    private fun handlePhotoControlStatus() {
        viewModelScope.launch {
            when (val response = photoControlStatusUseCase()) {
                is ResultData.Error -> {
                    uiStateFlow.value = uiStateFlow.value.copy(
                        isLoading = false,
                        error = response.throwable.message
                    )
                }

                is ResultData.Loading -> {
                }

                is ResultData.Message -> {
                    uiStateFlow.value = uiStateFlow.value.copy(
                        isLoading = false,
                        message = response.errorMessageType,
                        messageRes = response.errorId
                    )
                }

                is ResultData.Success -> {
                    // A null statuses list becomes empty, and the first branch below then gives
                    // ALL_PASSED.
                    val photoControlItems = response.t.statuses
                        ?.map { status -> status.toPhotoControlUiItem() }
                        .orEmpty()

                    // The order of branches matters. An empty list counts as ALL_PASSED. All
                    // APPROVED wins before any required or rejected item is checked. A mix such as
                    // [APPROVED, CHECKING] counts as ALL_IN_CHECKING.
                    val photoControlStatus = when {
                        photoControlItems.isEmpty() -> PhotoControlProfileStatus.ALL_PASSED
                        photoControlItems.all { it.status == PhotoControlStatus.APPROVED } ->
                            PhotoControlProfileStatus.ALL_PASSED

                        // For example, [APPROVED, REJECTED] fails the all-approved check and stops
                        // here if the helper counts REJECTED, giving ANY_NOT_FOUND_OR_REJECTED.
                        photoControlItems.any { PhotoControlStatus.isRequiredOrRejected(it.status) } ->
                            PhotoControlProfileStatus.ANY_NOT_FOUND_OR_REJECTED

                        // Reached only when the helper flags no item. [CHECKING, CHECKING] gives
                        // ALL_IN_CHECKING. A status that is neither CHECKING nor APPROVED falls
                        // through to the else branch.
                        photoControlItems.all {
                            it.status == PhotoControlStatus.CHECKING ||
                                it.status == PhotoControlStatus.APPROVED
                        } ->
                            PhotoControlProfileStatus.ALL_IN_CHECKING

                        else -> PhotoControlProfileStatus.ANY_NOT_FOUND_OR_REJECTED
                    }

                    // Only the photo-control field changes here. isLoading and any message set by
                    // the profile flow stay as they were.
                    uiStateFlow.value = uiStateFlow.value.copy(
                        photoControlStatus = photoControlStatus
                    )
                }
            }
        }
    }
}
