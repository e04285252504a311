/*
 * Draws a read-only, single-line Material 3 text field styled as a picker with a down-arrow icon,
 * and passes taps to the caller through onClick instead of taking typed text. A focus flag held in
 * local Compose state sets the border color and shrinks the label from 16sp to 12sp, and the label
 * also stays small whenever value is not empty. Each focus change hides the software keyboard. A
 * coroutine tied to the shared interaction source turns each press release into one onClick call.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark

/**
 * onValueChange ignores input, so the shown text changes only when the caller recomposes with a
 * new value.
 */
@Composable
fun PickerInput(
    modifier: Modifier = Modifier,
    value: String = "",
    label: String = "",
    onClick: () -> Unit = {},
    isError: Boolean = false
) {
    // Survives recomposition and picks the accent border and the small label; for example, an
    // empty value while unfocused gives a 16sp label, and the same field once focused gives 12sp.
    var isFocused by remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the TextField and the effect below share one source across recompositions; a
    // new instance on each recomposition would restart the collector and could drop presses.
    val interactionSource = remember { MutableInteractionSource() }
    TextField(
        value = value,
        onValueChange = {},
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(
                width = 1.75.dp,
                color = if (isFocused) AppTheme.colorScheme.contentColorFulAccent else AppTheme.colorScheme.backgroundSecondary,
                shape = RoundedCornerShape(12.dp)
            )
            .onFocusChanged {
                isFocused = it.isFocused
                // Runs when focus is gained and when it is lost; readOnly already blocks text
                // entry, and this keeps the keyboard from appearing when the field takes focus.
                keyboardController?.hide()
            },
        readOnly = true,
        textStyle = TextStyle(
            color = AppTheme.colorScheme.contentPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontFamily(Font(R.font.lato_regular))
        ),
        label = {
            Text(
                text = label,
                style = TextStyle(
                    fontSize = if (isFocused || value.isNotEmpty()) 12.sp else 16.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
            )
        },
        trailingIcon = {
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = null
            )
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.None),
        singleLine = true,
        colors = TextFieldDefaults.colors(
            focusedIndicatorColor = AppTheme.colorScheme.backgroundPrimary,
            unfocusedIndicatorColor = AppTheme.colorScheme.backgroundSecondary,
            focusedContainerColor = AppTheme.colorScheme.backgroundPrimary,
            unfocusedContainerColor = AppTheme.colorScheme.backgroundSecondary,
            unfocusedLabelColor = AppTheme.colorScheme.contentSecondary,
            focusedLabelColor = AppTheme.colorScheme.contentColorFulAccent,
            cursorColor = AppTheme.colorScheme.contentColorFulAccent
        ),
        interactionSource = interactionSource
    )
    // The field is read-only, so a click is detected from the press release
    LaunchedEffect(interactionSource) {
        // collect suspends for as long as this composable stays in composition, and the effect is
        // cancelled when it leaves.
        interactionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Release) {
                // A press that is cancelled, such as by dragging off the field, emits
                // PressInteraction.Cancel instead and so never reaches onClick.
                onClick()
            }
        }
    }
}

@PreviewLightDark
@Composable
fun PickerInputPreview() {
    // Shows the default field, with empty value and label, in the preview theme.
    DriverAppPreviewTheme {
        PickerInput()
    }
}
