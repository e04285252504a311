/*
 * Shows a selfie-inspection step where the driver enters a 14-digit PINFL, then opens the face
 * camera and sends the captured file to the view model for verification. SelfControlScreen
 * connects to the view model: it collects uiStateFlow into state, dispatches Init whenever the
 * screen starts, and turns ShowError side effects into a local flag that opens an error dialog.
 * SelfControlFragmentContent takes the PINFL text from the UI state and reports edits through
 * event. It keeps only the input-error flag and the help-sheet visibility itself. The camera can
 * be pushed only from the next button, after the value reaches 14 characters.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import android.util.Log
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.core.lifecycle.LifecycleEffect
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.BaseErrorDialog
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.common.isNumeric
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.CameraScreen
import com.zenvinia.mytaxidriver.photo_control.presentation.component.PageHeadline
import com.zenvinia.mytaxidriver.photo_control.presentation.contract.SelfInspectionContract
import com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.SelfInspectionViewModel
import com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl.SelfInspectionViewModelImpl
import com.zenvinia.mytaxidriver.profile.presentation.screen.AuthLoadingDialog
import com.zenvinia.mytaxidriver.self_employment.presentation.components.PinflInputPhotoControl
import com.zenvinia.mytaxidriver.self_employment.presentation.screens.PinflHelpBottomSheet
import kotlinx.coroutines.flow.collectLatest

class SelfControlScreen : Screen {
    @Composable
    override fun Content() {
        // The Hilt-built implementation is requested, but the rest of the screen uses it only
        // through the SelfInspectionViewModel interface.
        val viewModel: SelfInspectionViewModel = getViewModel<SelfInspectionViewModelImpl>()
        val state by viewModel.uiStateFlow.collectAsState()
        // A bound method reference, reused below for the Init and Back intents.
        val dispatch = viewModel::onEventDispatch
        val navigator = LocalNavigator.currentOrThrow
        // remember keeps the dialog flag across recompositions but not across a configuration
        // change, because it is not saved state.
        var isShowErrorDialog by remember {
            mutableStateOf(false)
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        val context = LocalContext.current

        // onStarted runs each time the screen starts, so Init is dispatched again on every return
        // to this screen, carrying whether the navigator can pop.
        LifecycleEffect(
            onStarted = {
                dispatch.invoke(SelfInspectionContract.Intent.Init(navigator.canPop))
            }
        )
        // Keyed on the lifecycle object, so the collector is relaunched only if that object
        // changes. repeatOnLifecycle cancels collection when the screen drops below STARTED and
        // restarts it when it is STARTED again.
        LaunchedEffect(lifecycleOwner.lifecycle) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sideEffect.collectLatest { sideEffect ->
                    when (sideEffect) {
                        // ShowError is the only side effect handled; it just raises the flag, and
                        // the text comes from state.message.
                        SelfInspectionContract.SideEffect.ShowError -> {
                            isShowErrorDialog = true
                        }
                    }
                }
            }
        }

        DriverAppTheme {
            // The PINFL edits and Back go straight to the view model, while onNextClick navigates
            // to the face camera.
            SelfControlFragmentContent(
                uiState = state,
                event = viewModel::onEventDispatch,
                onNextClick = {
                    navigator.push(CameraScreen(CameraType.FACE_ID_CAMERA) { file, _ ->
                        Log.d("TAG", "ContentContent: ${file.name}")
                        // The camera callback's second argument is ignored; only the captured
                        // file, with the current context, goes into VerifyFaceId.
                        viewModel.onEventDispatch(
                            SelfInspectionContract.Intent.VerifyFaceId(context, file)
                        )
                    })
                },
                onBack = {
                    dispatch.invoke(SelfInspectionContract.Intent.Back)
                }
            )
            // Composed after the content, so the loading overlay is drawn on top of the form while
            // state.isLoading is true.
            if (state.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    AuthLoadingDialog()
                }
            }
            // Falls back to the generic error string when the state carries no message. The dialog
            // is always composed, and isShowErrorDialog controls whether it shows.
            val message = state.message ?: stringResource(R.string.error)
            BaseErrorDialog(
                isShowErrorDialog,
                errorMessage = message,
                onDismiss = { isShowErrorDialog = false },
                onPositiveClick = { isShowErrorDialog = false })
        }

    }
}

@Composable
fun SelfControlFragmentContent(
    uiState: SelfInspectionContract.UiState,
    event: (SelfInspectionContract.Intent) -> Unit,
    onNextClick: () -> Unit,
    onBack: () -> Unit,
) {
    val controller = LocalSoftwareKeyboardController.current
    // Set to true only by the next button when the value is too short, and cleared by any accepted
    // edit.
    val errorPinfl = remember {
        mutableStateOf(false)
    }
    val showPinflHelpBottomSheet = remember {
        mutableStateOf(false)
    }
    BaseColumnWithTopBar(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .systemBarsPadding(),
        onBackPressed = onBack
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            PageHeadline(stringResource(R.string.selfi_inspection_headline))

            PinflInputPhotoControl(
                label = stringResource(R.string.pinfl),
                value = uiState.pnifl,
                onValueChange = remember(controller,event) {
                    {
                        // Only digits, at most 14 of them; hide the keyboard once the PINFL is complete
                        if (it.isNumeric() && it.length <= 14) {
                            event(SelfInspectionContract.Intent.PniflValueChanged(it))
                            errorPinfl.value = false
                        }
                        // This check also runs for rejected input. Typing the 14th digit of
                        // "1234567890123" dispatches "12345678901234" and hides the keyboard. A
                        // 15-character paste is not dispatched, but it still hides the keyboard.
                        if (it.length >= 14) {
                            controller?.hide()

                        }
                    }
                },
                isError = errorPinfl.value,
                supportingText = stringResource(R.string.pinfl_error_message),
                keyboardType = KeyboardType.Number,
                helpOnClick = remember(controller) {
                    {
                        // Hides the keyboard first, so it does not stay over the help bottom
                        // sheet.
                        controller?.hide()
                        showPinflHelpBottomSheet.value = true
                    }
                }
            )
            // The weight takes the remaining height, pushing the next button to the bottom of the
            // column.
            Spacer(modifier = Modifier.weight(1f))
            PrimaryNextButton(
                text = stringResource(R.string.next),
                enabled = uiState.pnifl.length >= 14,
                onClick = remember(uiState,onNextClick,controller) {
                    {
                        // The lambda is remembered with uiState as a key, so it reads the current
                        // pnifl rather than a stale copy. The enabled flag above uses the same
                        // 14-character threshold.
                        if (uiState.pnifl.length >= 14) {
                            onNextClick()
                            controller?.hide()
                        } else {
                            errorPinfl.value = true
                        }
                    }
                },
            )
        }
        // showPinflHelpBottomSheet is set only by the help icon and cleared by the sheet's own
        // dismiss.
        if (showPinflHelpBottomSheet.value) {
            PinflHelpBottomSheet(
                onDismiss = remember{{ showPinflHelpBottomSheet.value = false }}
            )
        }
    }
}

/**
 * The preview uses a 14-digit value, so the next button is shown enabled.
 */
@PreviewLightDark
@Composable
private fun SelfControlFragmentPr() {
    DriverAppPreviewTheme {
        SelfControlFragmentContent(
            uiState = SelfInspectionContract.UiState(
                pnifl = "12345678901234",
            ),
            event = {},
            onNextClick = {},
            onBack = {},
        )
    }
}
