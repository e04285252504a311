package com.zenvinia.mytaxidriver.photo_control.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.common.isNumeric
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.photo_control.presentation.component.PageHeadline
import com.zenvinia.mytaxidriver.photo_control.presentation.contract.SelfInspectionContract
import com.zenvinia.mytaxidriver.self_employment.presentation.components.PinflInputPhotoControl
import com.zenvinia.mytaxidriver.self_employment.presentation.screens.PinflHelpBottomSheet

@Composable
fun SelfControlFragmentContent(
    uiState: SelfInspectionContract.UiState,
    event: (SelfInspectionContract.Intent) -> Unit,
    onNextClick: () -> Unit,
    onBack: () -> Unit,
) {
    val controller = LocalSoftwareKeyboardController.current
    // Kept here rather than in uiState and held with remember, so it survives recomposition but
    // not a configuration change. Only the Next click sets it.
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
                            // The error flag is cleared only by an accepted edit; a rejected edit
                            // leaves it showing.
                            errorPinfl.value = false
                        }
                        // Runs even when the edit above was rejected, so typing or pasting past 14
                        // characters hides the keyboard and leaves the stored value unchanged.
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
                        controller?.hide()
                        showPinflHelpBottomSheet.value = true
                    }
                }
            )
            Spacer(modifier = Modifier.weight(1f))
            PrimaryNextButton(
                text = stringResource(R.string.next),
                enabled = uiState.pnifl.length >= 14,
                onClick = remember(uiState,onNextClick,controller) {
                    {
                        // The click lambda is remembered with uiState as a key, so this reads the
                        // current PINFL rather than the one from the first composition.
                        if (uiState.pnifl.length >= 14) {
                            onNextClick()
                            controller?.hide()
                        } else {
                            // This is the only path that shows the PINFL error message.
                            errorPinfl.value = true
                        }
                    }
                },
            )
        }
        // The sheet stays composed while the flag is true; its onDismiss clears the flag to remove
        // it.
        if (showPinflHelpBottomSheet.value) {
            PinflHelpBottomSheet(
                onDismiss = remember{{ showPinflHelpBottomSheet.value = false }}
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun SelfControlFragmentPr() {
    DriverAppPreviewTheme {
        // The button's enabled state comes from the PINFL length, not isNextEnabled. With 14
        // digits the preview shows it enabled.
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
