/*
 * Draws a single-line, rounded search field whose border colour follows its own focus state. The
 * caller owns the text through value and onValueChange, and pressing the keyboard's Search key
 * calls onSearch. A preview shows the empty field in light and dark themes.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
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
import androidx.compose.ui.res.stringResource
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
 * The text is hoisted, so the field only shows what the caller passes back. With the defaults,
 * value stays "" and onValueChange ignores input, so typing shows nothing.
 */
@Composable
fun SearchInput(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit = {},
    onSearch: () -> Unit = {}
) {
    // This focus flag is kept across recompositions. It is written only by onFocusChanged below
    // and chooses the border colour: the accent colour when focused, the secondary background
    // colour otherwise.
    var isFocused by remember { mutableStateOf(false) }

    // clip and border use the same 12.dp shape, so the filled background and the outline share
    // their corners. The indicator colours match the container colours, which hides the default
    // underline. The ImeAction.Search option and the onSearch handler work as a pair: the keyboard
    // shows a search key, and pressing it runs the callback. Because singleLine is set, Enter
    // never adds a line break.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(
                width = 1.75.dp,
                color = if (isFocused) AppTheme.colorScheme.contentColorFulAccent else AppTheme.colorScheme.backgroundSecondary,
                shape = RoundedCornerShape(12.dp)
            )
            .onFocusChanged { isFocused = it.isFocused },
        colors = TextFieldDefaults.colors(
            focusedContainerColor = AppTheme.colorScheme.backgroundPrimary,
            unfocusedContainerColor = AppTheme.colorScheme.backgroundSecondary,
            cursorColor = AppTheme.colorScheme.contentColorFulAccent,
            focusedIndicatorColor = AppTheme.colorScheme.backgroundPrimary,
            unfocusedIndicatorColor = AppTheme.colorScheme.backgroundSecondary,

            ),
        textStyle = TextStyle(
            color = AppTheme.colorScheme.contentPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontFamily(Font(R.font.lato_regular))
        ),
        placeholder = {
            Text(
                stringResource(id = R.string.enter_order_id),
                style = TextStyle(
                    color = AppTheme.colorScheme.contentTertiary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
            )
        },
        leadingIcon = {
            Icon(
                imageVector = AppTheme.icon.SearchIcon,
                contentDescription = null,
                tint = AppTheme.colorScheme.contentTertiary
            )
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch() }),
        singleLine = true
    )
}

@Composable
@PreviewLightDark
fun SearchInputPreview(){
    DriverAppPreviewTheme {
        // No arguments are passed, so the preview shows the placeholder and the unfocused border.
        SearchInput()
    }
}
