/*
 * Draws one tappable village entry for a list: a full-width column holding a 56 dp row with the
 * village name, chosen by the current app locale, and a divider underneath. Tapping anywhere in
 * the column hands the given village, which may be null, back through the callback.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.self_employment.domain.model.Village

import dev.b3nedikt.app_locale.AppLocale

/**
 * Both parameters have defaults, so this can be called with no arguments; with a null village it
 * shows empty text, and a tap passes null to the callback.
 */
@Composable
fun VillageItem(
    onVillageClick: (Village?) -> Unit = {},
    village: Village? = null,
) {
    // clickable comes before padding in the chain, so the 16 dp side padding is part of the
    // tappable area too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .clickable { onVillageClick(village) }
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Show name based on locale
            val villageName = if (AppLocale.currentLocale.language == "uz") {
                // Falls back from the locale-specific name to name, then to an empty string; for
                // example, with language "uz", a null nameUzCyrillic and name "X", the row shows
                // "X".
                village?.nameUzCyrillic ?: village?.name ?: ""
            } else village?.nameRu ?: village?.name ?: ""

            // weight(1f) gives the text all the remaining row width.
            Text(
                text = villageName,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = AppTheme.colorScheme.contentPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                )
            )
        }

        // Sits inside the column's horizontal padding, so the divider is inset 16 dp on each side.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.outlinePrimary
        )
    }
}
