/*
 * Handles the face-verification screen's intents and publishes the outcome as a single UiState. A
 * VerifyFaceId intent first sets a loading state, then in viewModelScope reads the device's
 * Android ID, compresses the captured image to FACE_IMAGE_WIDTH by FACE_IMAGE_HEIGHT, and collects
 * the verification flow, turning each ResultData into a new UiState. Each state is built from
 * scratch, so any field a branch does not set falls back to the UiState default. ClearState resets
 * to defaults, and NavigateMain hands off to the direction object.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl

import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.online_registration.common.image_compressor.CompressorUseCase
import com.zenvinia.mytaxidriver.online_registration.common.image_compressor.default
import com.zenvinia.mytaxidriver.self_employment.domain.usecase.VerifyFaceIdUseCase
import com.zenvinia.mytaxidriver.self_employment.presentation.contract.FaceIdContract
import com.zenvinia.mytaxidriver.self_employment.presentation.direction.SelfEmploymentDirection
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.FaceIdViewModel
import com.zenvinia.mytaxidriver.self_employment.utils.SelfEmploymentConstants.FACE_IMAGE_HEIGHT
import com.zenvinia.mytaxidriver.self_employment.utils.SelfEmploymentConstants.FACE_IMAGE_WIDTH
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies the three collaborators, and all of them are used only from onEventDispatch.
 */
@HiltViewModel
class FaceIdViewModelImpl @Inject constructor(
    private val verifyFaceIdUseCase: VerifyFaceIdUseCase,
    private val selfEmploymentDirection: SelfEmploymentDirection,
    private val compressorUseCase: CompressorUseCase,
) : ViewModel(), FaceIdViewModel {

    /**
     * Starts with isLoading false; every branch below assigns a fresh UiState instead of copying,
     * so each emission drops the fields of the one before it.
     */
    override val uiStateFlow: MutableStateFlow<FaceIdContract.UiState> =
        MutableStateFlow(FaceIdContract.UiState(isLoading = false))

    override fun onEventDispatch(intent: FaceIdContract.Intent) {
        when (intent) {

            is FaceIdContract.Intent.VerifyFaceId -> {
                // Set before the coroutine starts so the loading state is already showing while
                // the image is read and compressed.
                uiStateFlow.value = FaceIdContract.UiState(isLoading = true)
                viewModelScope.launch {

                    // Read through the intent's context, which is used for nothing else here.
                    val id =
                        Settings.Secure.getString(intent.context.contentResolver, Settings.Secure.ANDROID_ID)
                    // Compression happens before the request, so the use case receives the resized
                    // file and not the original.
                    val compressedFile = compressorUseCase.compress(intent.imageFile) {
                        default(width = FACE_IMAGE_WIDTH, height = FACE_IMAGE_HEIGHT)
                    }

                    // Collecting keeps this coroutine alive until the flow completes; dispatching
                    // VerifyFaceId again launches another coroutine, and both write to
                    // uiStateFlow.
                    verifyFaceIdUseCase.invoke(intent.pinfl, id!!, compressedFile)
                        .collect { result ->
                            when (result) {
                                is ResultData.Error -> {
                                    // Only the throwable's message is kept; if it is null the
                                    // state carries no text and isLoading returns to its default.
                                    uiStateFlow.value = FaceIdContract.UiState(message = result.throwable.message)
                                }

                                is ResultData.Loading -> {
                                    uiStateFlow.value = FaceIdContract.UiState(isLoading = true)
                                }

                                is ResultData.Message -> {
                                    // errorMessageType maps to message and errorId to messageRes,
                                    // so the screen can show either a text or a resource.
                                    uiStateFlow.value = FaceIdContract.UiState(
                                        message = result.errorMessageType,
                                        messageRes = result.errorId,
                                        errorType = result.errorType
                                    )
                                }

                                is ResultData.Success -> {
                                    uiStateFlow.value = FaceIdContract.UiState(verifyFaceResponse = result.t)
                                }
                            }
                        }
                }
            }

            // Launched in viewModelScope, so the call is cancelled if the ViewModel is cleared
            // first.
            FaceIdContract.Intent.NavigateMain -> {
                viewModelScope.launch {
                    selfEmploymentDirection.navigateMain()
                }
            }

            FaceIdContract.Intent.ClearState -> {
                // Resets every field to its default, whereas RegionViewModelImpl's ClearState
                // keeps its loaded data.
                uiStateFlow.value = FaceIdContract.UiState()
            }
        }
    }
}
