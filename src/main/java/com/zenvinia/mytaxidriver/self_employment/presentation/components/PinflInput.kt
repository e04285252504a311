/*
 * Draws two single-line text-field composables with a rounded, bordered frame whose color shows
 * error and focus, a trailing icon button, and an error message below that appears only when
 * needed. Both are controlled: the caller owns the text and receives every edit through
 * onValueChange, so the field shows only what the caller passes back in value. The only internal
 * state is whether the field has focus, which onFocusChanged sets and the next recomposition reads
 * to pick the border color and label size. The photo-control variant differs only in its container
 * colors, its unfocused label color and a camera icon in place of a question icon. A preview
 * renders the first variant with all defaults in light and dark themes.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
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
 * Text field with a question-mark help button; helpOnClick runs when that trailing icon is tapped,
 * and every other argument is passed straight into the TextField or the error line. With the
 * defaults (empty value, no error), it shows an empty field with a 16sp label and no message
 * below.
 */
@Composable
fun PinflInput(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit = {},
    label: String = "",
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Sentences,
    placeHolder: String = "",
    supportingText: String = "",
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    helpOnClick: () -> Unit = {},
) {
    // Remembered across recompositions so the border and label react to focus without the caller
    // tracking it; it starts false until the first focus event arrives.
    var isFocused by remember { mutableStateOf(false) }
    Column {
        val colors = AppTheme.colorScheme
        val family = FontFamily(Font(R.font.lato_regular))
        // Error takes priority over focus, so a focused field with isError true still gets the
        // negative border; only an unfocused, error-free field blends its border into the
        // secondary background.
        val focusedBorder = when {
            isError -> colors.contentColorFulNegative
            isFocused -> colors.contentColorFulAccent
            else -> colors.backgroundSecondary
        }
        // The modifier order matters: clip comes before border so the background is cut to the
        // same 12dp corners the border draws. The focus listener is chained onto the caller's
        // modifier, so a caller-supplied modifier keeps this tracking.
        TextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .border(
                    width = 1.75.dp,
                    color = focusedBorder,
                    shape = RoundedCornerShape(12.dp),
                )
                .onFocusChanged { isFocused = it.isFocused },
            textStyle = TextStyle(
                color = colors.contentPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
                fontFamily = family,
            ),
            label = {
                Text(
                    text = label,
                    style = TextStyle(
                        fontSize = if (!isFocused && value.isEmpty()) 16.sp else 12.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = family,
                    ),
                )
            },
            placeholder = {
                Text(
                    text = placeHolder,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = family,
                    ),
                )
            },
            colors = TextFieldDefaults.colors(
                focusedContainerColor = colors.backgroundPrimary,
                unfocusedContainerColor = colors.backgroundSecondary,
                unfocusedIndicatorColor = colors.backgroundSecondary,
                focusedIndicatorColor = colors.backgroundPrimary,
                cursorColor = if (isError) colors.contentColorFulNegative else colors.contentColorFulAccent,
                focusedLabelColor = if (isError) colors.contentColorFulNegative else colors.contentColorFulAccent,
                unfocusedLabelColor = if (isError) colors.contentColorFulNegative else colors.contentSecondary,
                focusedPlaceholderColor = colors.contentTertiary,
                focusedSupportingTextColor = Color.Transparent,
            ),
            trailingIcon = {
                IconButton(onClick = helpOnClick, modifier = Modifier.padding(end = 4.dp)) {
                    // The icon is drawn inside the IconButton, so the whole button area, not just
                    // the glyph, receives helpOnClick; the 4dp end padding keeps it off the
                    // rounded edge.
                    Icon(
                        painter = painterResource(R.drawable.ic_outline_question_circle),
                        contentDescription = ""
                    )
                }
            },
            singleLine = true,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(
                capitalization = capitalization,
                keyboardType = keyboardType,
                imeAction = ImeAction.None
            )
        )
        // Both conditions are needed: an error with an empty message adds neither the 4dp spacer
        // nor the text, so the layout height changes only when there is something to say. For
        // example, isError true with supportingText "" leaves just the red border.
        if (isError && supportingText.isNotEmpty()) {
            HeightSpacer(4.dp)
            Text(
                text = supportingText,
                modifier = Modifier.padding(start = 8.dp),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = family,
                    color = AppTheme.colorScheme.contentColorFulNegative
                )
            )
        }
    }
}

/**
 * Same controlled field as PinflInput, but helpOnClick is wired to a camera icon instead, and the
 * container keeps one color whether or not it is focused.
 */
@Composable
fun PinflInputPhotoControl(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit = {},
    label: String = "",
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Sentences,
    placeHolder: String = "",
    supportingText: String = "",
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    helpOnClick: () -> Unit = {},
) {
    // Local focus flag with the same role as in PinflInput; each variant keeps its own state, so
    // two fields on one screen track focus independently.
    var isFocused by remember { mutableStateOf(false) }
    Column {
        val colors = AppTheme.colorScheme
        val family = FontFamily(Font(R.font.lato_regular))
        // Same priority as the other variant: error first, then focus, then a border that matches
        // the secondary background.
        val focusedBorder = when {
            isError -> colors.contentColorFulNegative
            isFocused -> colors.contentColorFulAccent
            else -> colors.backgroundSecondary
        }
        // The label shrinks from 16sp to 12sp once the field is focused or holds text; for
        // example, an unfocused field holding text still shows the small 12sp label, so the label
        // never overlaps the entered value.
        TextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .border(
                    width = 1.75.dp,
                    color = focusedBorder,
                    shape = RoundedCornerShape(12.dp),
                )
                .onFocusChanged { isFocused = it.isFocused },
            textStyle = TextStyle(
                color = colors.contentPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
                fontFamily = family,
            ),
            label = {
                Text(
                    text = label,
                    style = TextStyle(
                        fontSize = if (!isFocused && value.isEmpty()) 16.sp else 12.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = family,
                    ),
                )
            },
            placeholder = {
                Text(
                    text = placeHolder,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = family,
                    ),
                )
            },
            colors = TextFieldDefaults.colors(
                focusedContainerColor = colors.coversSurfaceGBase,
                unfocusedContainerColor = colors.coversSurfaceGBase,
                unfocusedIndicatorColor = colors.backgroundSecondary,
                focusedIndicatorColor = colors.backgroundPrimary,
                cursorColor = if (isError) colors.contentColorFulNegative else colors.contentColorFulAccent,
                focusedLabelColor = if (isError) colors.contentColorFulNegative else colors.contentColorFulAccent,
                unfocusedLabelColor = if (isError) colors.contentColorFulNegative else colors.coversContentSecondary,
                focusedPlaceholderColor = colors.contentTertiary,
                focusedSupportingTextColor = Color.Transparent,
            ),
            trailingIcon = {
                IconButton(onClick = helpOnClick, modifier = Modifier.padding(end = 4.dp)) {
                    // Only the drawable differs from the help variant; the click still goes to the
                    // parameter named helpOnClick, so callers pass their photo action through that
                    // name.
                    Icon(
                        painter = painterResource(R.drawable.ic_outline_camera),
                        contentDescription = ""
                    )
                }
            },
            singleLine = true,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(
                capitalization = capitalization,
                keyboardType = keyboardType,
                imeAction = ImeAction.None
            )
        )
        // The error line is drawn below the TextField, outside its border, and uses the theme's
        // negative color directly rather than the field's colors, so it stays red regardless of
        // focus.
        if (isError && supportingText.isNotEmpty()) {
            HeightSpacer(4.dp)
            Text(
                text = supportingText,
                modifier = Modifier.padding(start = 8.dp),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = family,
                    color = AppTheme.colorScheme.contentColorFulNegative
                )
            )
        }
    }
}

/**
 * This annotation renders the preview once for each theme mode, so color choices from the theme
 * can be checked in both without running the app.
 */
@PreviewLightDark
@Composable
fun PinflInputPreview() {
    // Wraps the field in the preview theme because the composable reads AppTheme.colorScheme; with
    // defaults and no error, the supporting-text branch is never shown here.
    DriverAppPreviewTheme {
        PinflInput()
    }
}
