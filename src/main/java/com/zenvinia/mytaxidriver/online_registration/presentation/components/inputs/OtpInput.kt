/*
 * Draws a numeric one-time-code field with an optional error message under it. The caller owns the
 * text: each edit goes to onValueChange only if it is no longer than maxLength and passes
 * isNumeric. Otherwise the edit is dropped, so the field keeps showing the caller's last value. A
 * transparent box over the field sends taps to onClick. isError changes the text colour and adds
 * the message row, while the field's own error styling stays off.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.WidthSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.common.isNumeric
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.noRippleClickable
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.OtpCodeVisualTransformation

/**
 * The caller's modifier is applied to the text field, not to the outer Column. The default
 * visualTransformation is built from the theme's tertiary content colour, so it is created inside
 * composition.
 */
@Composable
fun OtpInput(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit = {},
    maxLength: Int = 4,
    onClick: () -> Unit = {},
    isError: Boolean = false,
    visualTransformation: VisualTransformation = OtpCodeVisualTransformation(
        AppTheme.colorScheme.contentTertiary
    ),
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Box stacks its children in order. The overlay declared after the field is drawn above it
        // and gets taps in that area.
        Box {
            // The field uses the caller's value as given, so the caller must store what
            // onValueChange delivers or the text never changes.
            OutlinedTextField(
                value = value,
                onValueChange = {
                    if (it.length <= maxLength && it.isNumeric()) {
                        onValueChange(it)
                    }
                },
                isError = false,
                modifier = modifier.fillMaxWidth().height(56.dp),
                singleLine = true,
                textStyle = TextStyle(
                    color = if (isError) AppTheme.colorScheme.contentColorFulNegative else
                        AppTheme.colorScheme.contentPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                ),
                visualTransformation = visualTransformation,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                shape = RoundedCornerShape(12.dp),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = AppTheme.colorScheme.backgroundPrimary,
                    unfocusedContainerColor = AppTheme.colorScheme.backgroundSecondary,
                    focusedIndicatorColor = AppTheme.colorScheme.contentColorFulAccent,
                    unfocusedIndicatorColor = AppTheme.colorScheme.backgroundSecondary,
                    focusedPlaceholderColor = AppTheme.colorScheme.contentTertiary,
                    unfocusedPlaceholderColor = AppTheme.colorScheme.contentTertiary,
                    cursorColor = AppTheme.colorScheme.contentColorFulAccent
                )
            )
            // Invisible overlay on top of the field that intercepts taps
            Box(modifier = Modifier.fillMaxWidth().height(60.dp).noRippleClickable { onClick() })
        }
        // The message row appears only while isError is true. It is added below the field inside
        // the Column, so the component grows taller instead of covering other content.
        if (isError) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The 4 dp spacer indents the error text slightly from the field's left edge.
                WidthSpacer(4.dp)
                Text(
                    text = stringResource(R.string.invalid_sms_code),
                    style = TextStyle(
                        color = AppTheme.colorScheme.contentColorFulNegative,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.lato_regular))
                    )
                )
            }
        }
    }
}

@PreviewLightDark
@Composable
fun OtpInputPreview() {
    DriverAppPreviewTheme {
    }
}
