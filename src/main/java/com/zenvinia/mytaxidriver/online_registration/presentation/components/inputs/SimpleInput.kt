/*
 * Draws a single-line text field with a rounded outline, a floating label and an optional error
 * message under it. The text is held by the caller: the field shows `value` and passes each edit
 * to `onValueChange`, keeping no text of its own. A remembered focus flag, set from the field's
 * focus events, and the `isError` argument decide the outline colour, the label colours and the
 * label size. The preview draws the field with every argument left at its default.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark

/**
 * Typed characters appear only if the caller feeds the new string back as `value`; the default
 * no-op `onValueChange` leaves the field unchanged. `modifier` goes to the `TextField`, not to the
 * surrounding `Column`.
 */
@Composable
fun SimpleInput(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit = {},
    label: String = "",
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Sentences,
    placeholder: String = "",
    errorText: String = "",
    isError: Boolean = false,
    transformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    // Remembered across recompositions and false until the field first gains focus; only the
    // `onFocusChanged` callback below changes it.
    val isFocused = remember {
        mutableStateOf(false)
    }

    // Built again on every recomposition from the bundled regular font; the field text, label and
    // placeholder all pair it with weight W600, and the error text with W400.
    val fontRegular = FontFamily(Font(R.font.lato_regular))

    // Always the same value as `isError`.
    val isHaveError = when {
        isError -> true
        else -> false
    }

    // Error wins over focus: a focused field with `isError = true` gets the negative colour. With
    // no error and no focus, the outline has the same colour as the unfocused container, so it
    // blends into the background.
    val borderColor = when {
        isHaveError -> AppTheme.colorScheme.contentColorFulNegative
        isFocused.value -> AppTheme.colorScheme.contentColorFulAccent
        else -> AppTheme.colorScheme.backgroundSecondary
    }

    // Stacks the field and, when present, the error message, both aligned to the start edge.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The field is clipped and outlined with the same 12dp rounded shape, so the fill and the
        // outline share their corners. Each indicator colour equals the container colour for that
        // state, which hides the underline. The label is 16sp only while the field is unfocused
        // and empty, and shrinks to 12sp otherwise.
        TextField(
            value = value,
            onValueChange = {
                onValueChange(it)
            },
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .border(
                    1.75.dp,
                    color = borderColor,
                    shape = RoundedCornerShape(12.dp)
                )
                .onFocusChanged { isFocused.value = it.isFocused },
            colors = TextFieldDefaults.colors(
                focusedContainerColor = AppTheme.colorScheme.backgroundPrimary,
                unfocusedContainerColor = AppTheme.colorScheme.backgroundSecondary,
                unfocusedIndicatorColor = AppTheme.colorScheme.backgroundSecondary,
                focusedIndicatorColor = AppTheme.colorScheme.backgroundPrimary,
                cursorColor = if (isHaveError) AppTheme.colorScheme.contentColorFulNegative else AppTheme.colorScheme.contentColorFulAccent,
                focusedLabelColor = if (isHaveError) AppTheme.colorScheme.contentColorFulNegative else AppTheme.colorScheme.contentColorFulAccent,
                unfocusedLabelColor = if (isHaveError) AppTheme.colorScheme.contentColorFulNegative else AppTheme.colorScheme.contentSecondary,
                focusedPlaceholderColor = AppTheme.colorScheme.contentTertiary,
            ),
            textStyle = TextStyle(
                color = AppTheme.colorScheme.contentPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
                fontFamily = fontRegular
            ),
            label = {
                Text(
                    text = label,
                    style = TextStyle(
                        fontSize = if (!isFocused.value && value.isEmpty()) 16.sp else 12.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = fontRegular
                    )
                )
            },
            placeholder = {
                Text(
                    text = placeholder,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = fontRegular
                    ),
                )
            },
            singleLine = true,
            visualTransformation = transformation,
            keyboardOptions = KeyboardOptions(
                capitalization = capitalization,
                keyboardType = keyboardType,
                imeAction = ImeAction.None
            )
        )
        // Needs both conditions: with `isError` set but an empty `errorText`, only the colours
        // change and no message is shown.
        if (isHaveError && errorText.isNotEmpty()) {
            // Leaves a 4dp gap between the field and the message.
            HeightSpacer(4.dp)
            Text(
                text = errorText,
                style = TextStyle(
                    color = AppTheme.colorScheme.contentColorFulNegative,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = fontRegular
                ),
                modifier = Modifier.padding(start = 8.dp)
            )
        }

    }
}


/**
 * Draws the default field, with empty value, label and placeholder, in both light and dark themes.
 */
@PreviewLightDark
@Composable
fun SimpleInputPreview() {
    DriverAppPreviewTheme {
        SimpleInput()
    }
}
