/*
 * Shows one block of text on a themed card whose top-start corner is square while the other three
 * are rounded by 12 dp, and adds a preview of that card with sample text.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark

@Composable
fun DriverStatusNotificationBox(
    suggestionText: String = ""
) {
    // One radius is shared by three corners so they stay equal, and the top-start corner is left
    // at 0 dp.
    val cornerRadius = 12.dp
    // Modifier order matters here: the first padding lies outside the background, leaving 8 dp
    // side margins. The last padding lies inside it, keeping the text 12 dp from the card's edges.
    Box(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 0.dp)
            .fillMaxWidth()
            .background(
                color = AppTheme.colorScheme.customWidgetComment,
                shape =
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = cornerRadius,
                    bottomEnd = cornerRadius,
                    bottomStart = cornerRadius
                )
            )
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Colour comes from the theme and the font from a bundled resource. With the default empty
        // string, the card still draws its background and padding.
        Text(
            text = suggestionText,
            style = TextStyle(
                color = AppTheme.colorScheme.contentPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                fontFamily = FontFamily(Font(R.font.lato_regular))
            )
        )
    }
}

/**
 * Preview only. It wraps the card in DriverAppPreviewTheme so the AppTheme colours have a theme to
 * read from.
 */
@PreviewLightDark
@Composable
fun SuggestionBoxPreview() {
    DriverAppPreviewTheme {
        DriverStatusNotificationBox(
            suggestionText = "To‘ldirilgan yoki skanerlangan rasmlar anini va aniq ekanligiga ishonch hosil qiling."
        )
    }
}
