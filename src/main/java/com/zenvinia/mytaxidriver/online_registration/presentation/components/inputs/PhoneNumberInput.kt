/*
 * Renders a phone-number field with a fixed prefix and lays a transparent click-catching box over
 * it. Edits go through a filter that forwards only text within maxLength that passes isNumeric.
 * The caller owns value, so nothing changes on screen until it feeds the new value back.
 * UzbNumberVisualTransformation formats the display, while the stored text stays as typed. Taps go
 * to onClick through the overlay.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.common.isNumeric
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.UzbNumberVisualTransformation
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.noRippleClickable

/**
 * maxLength counts the stored characters, not the formatted display. leadingText is shown beside
 * the input but is never part of value.text.
 */
@Composable
fun PhoneNumberInput(
    modifier: Modifier = Modifier,
    value: TextFieldValue = TextFieldValue(),
    onValueChange: (TextFieldValue) -> Unit = {},
    maxLength: Int = 9,
    leadingText: String = "+998",
    onClick: () -> Unit = {},
) {
    // Box stacks its children in declaration order, so the overlay declared after the field is
    // drawn on top of it.
    Box {
        // The filter is remembered with onValueChange and maxLength as keys, so it is rebuilt when
        // either changes and never uses a stale callback or limit.
        OutlinedTextField(
            value = value,
            // Only digit-only input within the length limit is passed on
            onValueChange = remember(onValueChange, maxLength) {
                {
                    // Rejection is all-or-nothing. With maxLength 9, adding a tenth digit to
                    // "901234567" forwards nothing, and the field keeps its old value. A paste
                    // that fails isNumeric is dropped whole, not stripped.
                    if (it.text.length <= maxLength && it.text.isNumeric()) {
                        onValueChange(it)
                    }
                }
            },
            modifier = modifier
                .fillMaxWidth()
                .height(56.dp),
            textStyle = TextStyle(
                color = AppTheme.colorScheme.contentPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.W600,
                fontFamily = FontFamily(Font(R.font.lato_regular))
            ),
            leadingIcon = {
                Text(
                    text = leadingText,
                    modifier = Modifier.padding(start = 16.dp),
                    style = TextStyle(
                        color = AppTheme.colorScheme.contentPrimary,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = FontFamily(Font(R.font.lato_regular))
                    )
                )
            },
            isError = false,
            visualTransformation = UzbNumberVisualTransformation(
                AppTheme.colorScheme.contentTertiary
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = AppTheme.colorScheme.backgroundPrimary,
                unfocusedContainerColor = AppTheme.colorScheme.backgroundSecondary,
                cursorColor = AppTheme.colorScheme.contentColorFulAccent,
                focusedIndicatorColor = AppTheme.colorScheme.contentColorFulAccent,
                unfocusedIndicatorColor = AppTheme.colorScheme.backgroundSecondary,
                focusedPlaceholderColor = AppTheme.colorScheme.contentTertiary,
                unfocusedPlaceholderColor = AppTheme.colorScheme.contentTertiary,
            )
        )

        // The overlay below is 60dp tall against the field's 56dp. It spans the full width
        // whatever modifier the caller passes.
        val clickAction = remember(onClick) {
            {
                onClick()
            }
        }

        // Transparent overlay that catches clicks over the whole field
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .noRippleClickable(clickAction)
        )
    }
}

@PreviewLightDark
@Composable
fun PhoneNumberInputPrev() {
    DriverAppPreviewTheme {
        // With the default no-op onValueChange, typed text is never fed back, so the preview field
        // stays empty.
        PhoneNumberInput()
    }
}
