package com.zenvinia.mytaxidriver.self_employment.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthLoadingDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthWarningDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.CameraScreen
import com.zenvinia.mytaxidriver.self_employment.presentation.contract.FaceIdContract
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.FaceIdViewModel
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.FaceIdViewModelImpl

data class SelfEmploymentScreen(
    val selfEmploymentMessage: String = ""
) : Screen {
    @Composable
    override fun Content() {
        val context = LocalContext.current
        val viewModel: FaceIdViewModel = getViewModel<FaceIdViewModelImpl>()
        val state = viewModel.uiStateFlow.collectAsState()
        val event = viewModel::onEventDispatch
        val navigator = LocalNavigator.currentOrThrow

        // Saveable so the typed value survives recreation. The camera callback reads it when the
        // photo arrives.
        var pinfl by rememberSaveable { mutableStateOf("") }

        // isLoading is nullable, and null counts as not loading.
        AuthLoadingDialog(isLoading = state.value.isLoading == true)

        // Navigation runs as an effect once per response, which is cleared right after pushing.
        state.value.verifyFaceResponse?.let { response ->
            if (response.success == true) LaunchedEffect(response) {
                navigator.push(
                    PassportInfoScreen(
                        response.data,
                        pinfl,
                        response.faceIdKey.orEmpty()
                    )
                )
                // Clears verifyFaceResponse. Otherwise coming back to this screen would push another
                // PassportInfoScreen while the response stays set.
                event(FaceIdContract.Intent.ClearState)
            } else {
                // A failure with a null message shows no dialog. An empty message falls back to
                // the generic error string.
                response.message?.let {
                    AuthWarningDialog(
                        onDismiss = { event(FaceIdContract.Intent.ClearState) },
                        message = it.ifEmpty { context.getString(R.string.error) },
                    )
                }
            }
        }

        state.value.errorType?.let {
            // This error always shows the text message, as an empty string when null, and never
            // uses messageRes.
            if (it == "soliq_error") {
                AuthWarningDialog(
                    onDismiss = { event(FaceIdContract.Intent.ClearState) },
                    message = state.value.message.orEmpty()
                )
            } else {
                // A text message takes precedence over a string resource
                state.value.message?.let { message ->
                    AuthWarningDialog(
                        onDismiss = { event(FaceIdContract.Intent.ClearState) },
                        message = message
                    )
                } ?: state.value.messageRes?.let {
                    // Reached only when message is null.
                    AuthWarningDialog(
                        onDismiss = { event(FaceIdContract.Intent.ClearState) },
                        message = context.getString(it)
                    )
                }
            }
        }

        SelfEmploymentScreenContent(
            onBackClick = { event(FaceIdContract.Intent.NavigateMain) },
            onNextClick = {
                navigator.push(
                    CameraScreen(CameraType.FACE_ID_CAMERA) { file, _ ->
                        event(FaceIdContract.Intent.VerifyFaceId(context, pinfl, file))
                    }
                )
            },
            pinfl = pinfl,
            onPinflChange = {
                pinfl = it
            },
            selfEmploymentMessage = selfEmploymentMessage
        )
    }
}
