/*
 * Renders one tappable row for picking a car color: a 24 dp rounded swatch, the color's name in
 * the app language, and a divider underneath. The name and id are worked out once at the top and
 * used both for display and for the click callback, so the caller gets back what the user saw. The
 * preview calls the row with no color to show its empty state.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.items

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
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
import com.zenvinia.mytaxidriver.core.presentation.component.WidthSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.online_registration.common.getColor
import com.zenvinia.mytaxidriver.online_registration.domain.model.Color

/**
 * Every parameter has a default, so a null color gives id 0, an empty name and a swatch filled
 * with the row's own background color.
 */
@Composable
fun CarColorItem(
    onClick: (String, Int) -> Unit = { _, _ -> },
    color: Color? = null,
    language: String = CommonPrefModel.APP_LANGUAGE,
) {
    val colorInt = color?.id ?: 0
    // Only the exact code "uz" picks the Uzbek name; any other value falls back to the Russian
    // name, and a missing name becomes "".
    val colorName = when (language) {
        "uz" -> color?.name_uz ?: ""
        else -> color?.name_ru ?: ""
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Sends the localized name rather than both names, so a Russian-language user's
                // pick comes back with the Russian text.
                onClick(colorName, colorInt)
            }
            .background(color = AppTheme.colorScheme.backgroundPrimary)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only an exact "#FFFFFF" gets a 1.75 dp outline, so a white swatch stays visible;
            // "#ffffff" or any other string gets a 0 dp transparent border. A null hex code falls
            // back to backgroundPrimary instead of calling getColor.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .border(
                        if (color?.hex_code == "#FFFFFF") 1.75.dp else 0.dp, // Apply border if hex_code is "#FFFFFF"
                        color = if (color?.hex_code == "#FFFFFF") AppTheme.colorScheme.outlinePrimary else androidx.compose.ui.graphics.Color.Transparent,
                        shape = RoundedCornerShape(6.dp)
                    )
                    .background(
                        color = color?.hex_code?.let { getColor(it) } ?: AppTheme.colorScheme.backgroundPrimary,
                        RoundedCornerShape(6.dp)
                    )
            )
            WidthSpacer(width = 8.dp)
            // weight(1f) gives the name all width left after the 24 dp swatch and 8 dp spacer.
            Text(
                text = colorName,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = AppTheme.colorScheme.contentPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
            )
        }
        // Sits inside the Column's 16 dp horizontal padding, so the line is inset from both edges.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.outlinePrimary
        )
    }
}

@PreviewLightDark
@Composable
fun ColorPreview() {
    DriverAppPreviewTheme {
        // With no arguments, clicks do nothing and the row shows a blank name.
        CarColorItem()
    }
}
