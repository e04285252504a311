/*
 * Collects a PINFL of PINFL_LENGTH digits, then opens a face-ID camera and dispatches the captured
 * file with the PINFL to the view model as VerifyFaceId. Content observes the view model's UI
 * state: a loading dialog follows isLoading, a successful verifyFaceResponse pushes
 * PassportInfoScreen, and failed responses or error fields show a warning dialog whose dismissal
 * dispatches ClearState. The PINFL text is held in Content and passed into
 * SelfEmploymentScreenContent, which keeps only UI-local flags (input error, help sheet
 * visibility) and validates typing. PinflHelpBottomSheet opens from the input's help action and
 * closes through its callback.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.common.isNumeric
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthLoadingDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthWarningDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.CurrentPageProgressIndicator
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.DriverStatusNotificationBox
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.Keyboard
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.keyboardAsState
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.CameraScreen
import com.zenvinia.mytaxidriver.self_employment.presentation.components.PinflInput
import com.zenvinia.mytaxidriver.self_employment.presentation.contract.FaceIdContract
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.FaceIdViewModel
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.FaceIdViewModelImpl
import com.zenvinia.mytaxidriver.self_employment.utils.SelfEmploymentConstants.PINFL_LENGTH

/**
 * Voyager screen; selfEmploymentMessage is shown in a notification box only when it is non-empty
 * and the keyboard is closed, so the empty default shows nothing.
 */
data class SelfEmploymentScreen(
    val selfEmploymentMessage: String = ""
) : Screen {
    @Composable
    override fun Content() {
        val context = LocalContext.current
        // The Hilt-provided FaceIdViewModelImpl is used through the FaceIdViewModel interface, so
        // the rest of Content depends only on uiStateFlow and onEventDispatch.
        val viewModel: FaceIdViewModel = getViewModel<FaceIdViewModelImpl>()
        val state = viewModel.uiStateFlow.collectAsState()
        // A function reference, so every callback below dispatches intents the same way without
        // holding the view model itself.
        val event = viewModel::onEventDispatch
        val navigator = LocalNavigator.currentOrThrow

        // rememberSaveable keeps the typed value across configuration changes; the lambdas below
        // read this delegated state, so they see the value current when they run.
        var pinfl by rememberSaveable { mutableStateOf("") }

        // Anything other than true for isLoading hides the dialog.
        AuthLoadingDialog(isLoading = state.value.isLoading == true)

        // Navigation runs as an effect once per response, which is cleared right after pushing.
        state.value.verifyFaceResponse?.let { response ->
            if (response.success == true) LaunchedEffect(response) {
                // The PINFL and face key travel with the response data; a missing faceIdKey
                // becomes an empty string.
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
                // A failed response with a null message shows no dialog at all; an empty message
                // falls back to the R.string.error text.
                response.message?.let {
                    AuthWarningDialog(
                        onDismiss = { event(FaceIdContract.Intent.ClearState) },
                        message = it.ifEmpty { context.getString(R.string.error) },
                    )
                }
            }
        }

        // For errorType "soliq_error" a dialog is always shown, with an empty text if message is
        // null; for any other errorType a dialog appears only if message or messageRes is set,
        // otherwise nothing is shown.
        state.value.errorType?.let {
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
                    // Resolved through the context at composition time, so the dialog follows the
                    // current locale.
                    AuthWarningDialog(
                        onDismiss = { event(FaceIdContract.Intent.ClearState) },
                        message = context.getString(it)
                    )
                }
            }
        }

        // Verification is deferred: Next only opens the camera, and the VerifyFaceId intent is
        // sent from the camera's callback with the PINFL as it is then; the callback's second
        // argument is ignored.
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

/**
 * Stateless for the PINFL itself, which the caller owns through pinfl and onPinflChange; all
 * parameters have defaults so the preview can call it bare.
 */
@Composable
fun SelfEmploymentScreenContent(
    onBackClick: () -> Unit = {},
    pinfl: String = "",
    onPinflChange: (String) -> Unit = {},
    onNextClick: () -> Unit = {},
    selfEmploymentMessage: String = ""
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    // Plain remember, not saveable, so the sheet closes if the composition is recreated.
    var showPinflHelpBottomSheet by remember {
        mutableStateOf(false)
    }
    // Set only by the Next button and cleared by the next accepted edit.
    var errorPinfl by remember {
        mutableStateOf(false)
    }

    // Drives the AnimatedContent below so the notification box hides while the keyboard is open.
    val keyboardState by keyboardAsState()

    BaseColumnWithTopBar(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(AppTheme.colorScheme.backgroundPrimary),
        title = stringResource(id = R.string.self_employment),
        onBackPressed = onBackClick
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // Edits that are not numeric or longer than PINFL_LENGTH are dropped, so the field
            // keeps its previous value. The keyboard check uses the raw input, so pasting a
            // too-long string hides the keyboard even though the value does not change; reaching
            // exactly PINFL_LENGTH digits both accepts the edit and hides it.
            PinflInput(
                value = pinfl,
                label = stringResource(id = R.string.pinfl),
                supportingText = stringResource(id = R.string.pinfl_error_message),
                isError = errorPinfl,
                keyboardType = KeyboardType.Number,
                onValueChange = {
                    if (it.isNumeric() && it.length <= PINFL_LENGTH) {
                        onPinflChange(it)
                        errorPinfl = false
                    }
                    if (it.length >= PINFL_LENGTH) keyboardController?.hide()
                },
                helpOnClick = {
                    keyboardController?.hide()
                    showPinflHelpBottomSheet = true
                }
            )

            // Takes all free height, pushing the notification, progress indicator and button to
            // the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // The target is true while the keyboard is closed; the box also needs a non-empty
            // message, and the 24.dp spacer inside is drawn in both states.
            AnimatedContent(targetState = keyboardState == Keyboard.Closed) {
                if (it && selfEmploymentMessage.isNotEmpty())
                    DriverStatusNotificationBox(selfEmploymentMessage)
                Spacer(modifier = Modifier.height(24.dp))
            }

            Spacer(modifier = Modifier.height(24.dp))

            CurrentPageProgressIndicator(4, 0)

            Spacer(modifier = Modifier.height(4.dp))

            val continueText = stringResource(R.string.continue_)

            // Enabled only at full length; onClick checks the length again before navigating and
            // hiding the keyboard, and a shorter value flags the input as an error instead.
            PrimaryNextButton(enabled = pinfl.length >= PINFL_LENGTH, text = continueText, onClick = {
                if (pinfl.length >= PINFL_LENGTH) {
                    onNextClick()
                    keyboardController?.hide()
                } else errorPinfl = true
            })
        }

        // Drawn inside the top-bar column so it overlays this screen; the dismiss lambda is the
        // only way the flag returns to false.
        if (showPinflHelpBottomSheet) {
            PinflHelpBottomSheet {
                showPinflHelpBottomSheet = false
            }
        }
    }
}

@Composable
fun PinflHelpBottomSheet(onDismiss: () -> Unit) {
    // skipPartiallyExpanded opens the sheet straight to full height instead of a half-open state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The transparent container with zero tonal elevation lets the inner column paint its own
    // rounded background below the custom handle.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth(),
        sheetState = sheetState,
        containerColor = Color.Transparent,
        tonalElevation = 0.dp,
        // The handle is drawn inside the sheet content instead
        dragHandle = {}
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.Transparent),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 40 by 4 dp pill drawn above the rounded panel, with 6.dp between them.
            Box(
                modifier = Modifier
                    .width(40.dp)
                    .height(4.dp)
                    .background(
                        color = AppTheme.colorScheme.bottomSheetPrimary, shape = CircleShape
                    )
            )
            Spacer(modifier = Modifier.height(6.dp))

            // Only the top corners are rounded, so the panel looks attached to the screen's bottom
            // edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = AppTheme.colorScheme.backgroundPrimary,
                        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    )
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(id = R.string.pinfl),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight(700),
                        color = AppTheme.colorScheme.contentPrimary,
                        fontFamily = FontFamily(Font(R.font.lato_regular)),
                    )
                )

                Spacer(modifier = Modifier.height(16.dp))

                // PINFL help image, themed for light or dark mode
                val isDarkTheme = isSystemInDarkTheme()
                val painterResId =
                    if (isDarkTheme) R.drawable.pinfl_help_dark else R.drawable.pinfl_help_light

                // FillWidth scales the image to the sheet width while keeping its aspect ratio, so
                // its height follows the device width.
                Image(
                    painter = painterResource(id = painterResId),
                    contentDescription = "Passport image",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )

                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = stringResource(id = R.string.pinfl_info),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        color = AppTheme.colorScheme.contentPrimary,
                        fontFamily = FontFamily(Font(R.font.lato_regular)),
                    ),
                )

                Spacer(modifier = Modifier.height(24.dp))

                // navigationBarsPadding keeps the button above the system navigation bar; it calls
                // the same onDismiss as swiping away, so both paths clear the parent's flag.
                PrimaryNextButton(
                    modifier = Modifier.navigationBarsPadding(),
                    enabled = true,
                    text = stringResource(R.string.understandable),
                    onClick = {
                        onDismiss()
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Renders in light and dark themes with default arguments: empty PINFL, disabled button and no
 * notification box.
 */
@PreviewLightDark
@Composable
fun SelfEmploymentPreview() {
    DriverAppPreviewTheme {
        SelfEmploymentScreenContent()
    }
}
