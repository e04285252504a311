/*
 * A single-line numeric input for wallet screens, styled with the app theme. The caller owns the
 * text through value and onValueChange. The composable keeps only whether the field has focus, and
 * combines that flag with isError to choose the border color, label size and accent colors. When
 * isError is true, errorText is drawn beneath the field.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.components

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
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
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

/**
 * The caller's modifier goes to the TextField, not the surrounding Column, so its size or padding
 * affects only the input box and never the error line. fillMaxWidth, clip and border are chained
 * after it.
 */
@Composable
fun WalletTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit = {},
    label: String = "",
    visualTransformation: VisualTransformation = VisualTransformation.None,
    isError: Boolean = false,
    errorText: String = ""
) {
    // Remembered across recompositions and set only by onFocusChanged below. It starts false, so
    // the first frame uses the unfocused border and a 16sp label when value is empty.
    var isFocused by remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One shape is shared by clip, border and the container, so the outline, clipping and
        // background corners all line up.
        val shape = RoundedCornerShape(12.dp)
        // The label shrinks to 12sp when the field is focused or value is non-empty. For example,
        // an unfocused field holding "50" keeps 12sp, while an empty unfocused one shows 16sp.
        // Both indicator lines are transparent, so the custom border is the only outline.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier
                .fillMaxWidth()
                .clip(shape)
                .border(
                    width = 1.75.dp,
                    color = if (isFocused) {
                        // Error red appears on the border only while focused.
                        if (isError) {
                            AppTheme.colorScheme.contentColorFulNegative
                        } else {
                            AppTheme.colorScheme.contentColorFulAccent
                        }
                    } else {
                        // An unfocused field, errored or not, gets a border the same color as its
                        // unfocused container, so the outline blends into the background.
                        AppTheme.colorScheme.backgroundSecondary
                    },
                    shape = shape
                )
                .onFocusChanged { isFocused = it.isFocused },
            textStyle = TextStyle(
                color = AppTheme.colorScheme.contentPrimary,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.lato_regular)),
                fontWeight = FontWeight.W600,
            ),
            label = {
                Text(
                    text = label,
                    style = TextStyle(
                        fontSize = if (isFocused || value.isNotEmpty()) 12.sp else 16.sp,
                        fontFamily = FontFamily(Font(R.font.lato_regular)),
                        fontWeight = FontWeight.W600,
                    )
                )
            },
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            singleLine = true,
            shape = shape,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = AppTheme.colorScheme.backgroundPrimary,
                unfocusedContainerColor = AppTheme.colorScheme.backgroundSecondary,
                cursorColor = if (isError) {
                    // The cursor color follows isError alone, regardless of focus.
                    AppTheme.colorScheme.contentColorFulNegative
                } else {
                    AppTheme.colorScheme.contentColorFulAccent
                },
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                focusedLabelColor = if (isError) {
                    AppTheme.colorScheme.contentColorFulNegative
                } else {
                    AppTheme.colorScheme.contentColorFulAccent
                },
                unfocusedLabelColor = AppTheme.colorScheme.contentSecondary,
            )
        )
        // Added below the field with a 4dp indent and gap, so switching isError on makes the
        // Column taller.
        if (isError) {
            Text(
                text = errorText,
                modifier = Modifier.padding(start = 4.dp, top = 4.dp),
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colorScheme.contentColorFulNegative
            )
        }
    }
}
