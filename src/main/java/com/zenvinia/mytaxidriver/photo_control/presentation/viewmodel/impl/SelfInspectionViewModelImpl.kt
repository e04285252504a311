/*
 * Drives a face-verification screen: intents from the UI update one immutable UiState held in a
 * StateFlow, and one-shot error events go out through a shared flow. A VerifyFaceId intent shows
 * loading, compresses the photo, reads the device id and the stored pnifl, then calls the
 * verification use case. A successful verification re-dispatches Back, which navigates according
 * to the canPop value set by Init.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl

import android.provider.Settings.Secure
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.online_registration.common.image_compressor.CompressorUseCase
import com.zenvinia.mytaxidriver.online_registration.common.image_compressor.default
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.VerifyFacePhotoControlUseCase
import com.zenvinia.mytaxidriver.photo_control.presentation.contract.SelfInspectionContract.Intent
import com.zenvinia.mytaxidriver.photo_control.presentation.contract.SelfInspectionContract.SideEffect
import com.zenvinia.mytaxidriver.photo_control.presentation.contract.SelfInspectionContract.UiState
import com.zenvinia.mytaxidriver.photo_control.presentation.navigation.PhotoControlNavigation
import com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.SelfInspectionViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SelfInspectionViewModelImpl @Inject constructor(
    private val photoControlNavigation: PhotoControlNavigation,
    private val verifyFacePhotoControlUseCase: VerifyFacePhotoControlUseCase,
    private val compressorUseCase: CompressorUseCase
) : ViewModel(), SelfInspectionViewModel {

    override val uiStateFlow = MutableStateFlow(value = UiState())
    /**
     * Has no replay or buffer, so emit suspends until current collectors take the event, and an
     * event emitted while nothing is collecting is dropped.
     */
    override val sideEffect = MutableSharedFlow<SideEffect>()

    override fun onEventDispatch(intent: Intent) {
        when (intent) {
            is Intent.Init -> uiStateFlow.value = uiStateFlow.value.copy(canPop = intent.canPop)
            is Intent.Back -> {
                viewModelScope.launch {
                    // canPop comes from the last Init intent and is false until one arrives.
                    if (uiStateFlow.value.canPop) photoControlNavigation.back()
                    else photoControlNavigation.pop()
                }
            }
            is Intent.PniflValueChanged -> uiStateFlow.value =
                uiStateFlow.value.copy(pnifl = intent.pnifl)
            is Intent.VerifyFaceId -> {
                // Set synchronously, before the coroutine starts, so the UI can show loading
                // without waiting for compression.
                uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                viewModelScope.launch {
                    val deviceId = Secure.getString(intent.context.contentResolver, Secure.ANDROID_ID)
                    // The photo is reduced to 480 by 720 before upload.
                    val compressedImage = compressorUseCase.compress(intent.imageFile) { default(width = 480, height = 720) }
                    // pnifl is read here, after compression finishes, so an edit made during
                    // compression is the one sent.
                    when(val result = verifyFacePhotoControlUseCase(
                        pinfl = uiStateFlow.value.pnifl,
                        deviceId = deviceId!!,
                        imageFile = compressedImage
                    )) {
                        is ResultData.Loading -> Unit
                        is ResultData.Message -> {
                            // Loading is cleared in the state first, so a collector reacting to
                            // ShowError already sees the message.
                            uiStateFlow.value = uiStateFlow.value.copy(isLoading = false, message = result.errorMessageType)
                            sideEffect.emit(SideEffect.ShowError)
                        }
                        is ResultData.Success -> {
                            val response = result.t
                            // A null success flag counts as failure and takes the else branch.
                            if (response.success == true) {
                                uiStateFlow.value = uiStateFlow.value.copy(isLoading = false)
                                // Reuses the Back branch, so the canPop rule also decides
                                // navigation after a successful verification.
                                onEventDispatch(Intent.Back)
                            } else {
                                uiStateFlow.value = uiStateFlow.value.copy(isLoading = false, message = response.message)
                                sideEffect.emit(SideEffect.ShowError)
                            }
                        }
                        else -> {
                            // Any other result only clears loading, with no message and no side
                            // effect.
                            uiStateFlow.value = uiStateFlow.value.copy(isLoading = false)
                        }
                    }
                }
            }
        }
    }
}
