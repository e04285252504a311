/*
 * Drives the photo control status screen. Navigation intents launch calls on
 * PhotoControlNavigation in viewModelScope. The load intent fetches statuses from
 * PhotoControlStatusUseCase. Loading sets isLoading before the fetch, and each result writes back
 * into the single MutableStateFlow, which the interface exposes as a read-only StateFlow. A
 * successful result is mapped to UI items, with required or rejected ones moved to the front.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.photo_control.domain.mapper.toPhotoControlUiItem
import com.zenvinia.mytaxidriver.photo_control.domain.model.PhotoControlStatus
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.PhotoControlStatusUseCase
import com.zenvinia.mytaxidriver.photo_control.presentation.contract.PhotoControlStatusContract
import com.zenvinia.mytaxidriver.photo_control.presentation.navigation.PhotoControlNavigation
import com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.PhotoControlStatusViewModel
import com.zenvinia.mytaxidriver.photo_control.utils.isFaceId
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PhotoControlStatusViewModelImpl @Inject constructor(
    private val photoControlNavigation: PhotoControlNavigation,
    private val photoControlStatusUseCase: PhotoControlStatusUseCase,
) : PhotoControlStatusViewModel, ViewModel() {
    /**
     * A MutableStateFlow overriding a StateFlow property, so callers using the interface can only
     * read it; every update replaces the whole value through copy.
     */
    override val uiStateFlow = MutableStateFlow(PhotoControlStatusContract.UiState())

    override fun onEventDispatch(intent: PhotoControlStatusContract.Intent) {
        when (intent) {
            PhotoControlStatusContract.Intent.BackToProfile -> {
                // Navigation runs inside viewModelScope, so it is cancelled if the view model is
                // cleared before the call finishes.
                viewModelScope.launch { photoControlNavigation.pop() }
            }

            PhotoControlStatusContract.Intent.LoadPhotoControls -> {
                handlePhotoControlsLoad()
            }

            is PhotoControlStatusContract.Intent.NavigateToPhotoControl -> {
                viewModelScope.launch {
                    // Face-ID items open self-identification with no type id; any other item opens
                    // the generic photo control screen for its photoControlTypeId.
                    if (intent.photoControlItem.isFaceId()) {
                        photoControlNavigation.openSelfIdentificationScreen()
                    } else {
                        photoControlNavigation.openPhotoControlScreen(
                            intent.photoControlItem.photoControlTypeId,
                        )
                    }
                }
            }
        }
    }

    /**
     * Each call launches its own coroutine, so overlapping loads each write their result to the
     * state when they finish.
     */
    private fun handlePhotoControlsLoad() {
        // Set before launching so the loading state shows at once; the Error, Success and Message
        // branches each clear it, while Loading leaves it set.
        enableLoading()
        viewModelScope.launch {
            // The use case result is handled once. For example, statuses [A ok, B rejected, C ok,
            // D required] become [B, D, A, C], and null statuses give an empty list.
            photoControlStatusUseCase()
                .let { resource ->
                    when (resource) {
                        is ResultData.Loading -> {
                        }

                        is ResultData.Error -> {
                            // Error only clears the flag; the earlier items and message are kept.
                            disableLoading()
                        }

                        is ResultData.Success -> {
                            // Required or rejected items come first, the rest keep their order after them
                            uiStateFlow.value =
                                uiStateFlow.value.copy(
                                    photoControlItems = resource.t.statuses?.map { photoControlGroupItem ->
                                        photoControlGroupItem.toPhotoControlUiItem()
                                    }?.partition { photoControlCategoryItem ->
                                        PhotoControlStatus.isRequiredOrRejected(photoControlCategoryItem.status)
                                    }?.let { it.first + it.second } ?: listOf(),
                                    isLoading = false,
                                )
                        }

                        is ResultData.Message -> {
                            // Loading is cleared in one state write and the message stored in a
                            // second; the existing items stay as they were.
                            disableLoading()
                            uiStateFlow.value =
                                uiStateFlow.value.copy(
                                    message = resource.errorMessageType,
                                )
                        }
                    }
                }
        }
    }

    /**
     * Both helpers read, copy and write back the whole state, changing only isLoading.
     */
    private fun enableLoading() {
        uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
    }

    private fun disableLoading() {
        uiStateFlow.value = uiStateFlow.value.copy(isLoading = false)
    }
}
