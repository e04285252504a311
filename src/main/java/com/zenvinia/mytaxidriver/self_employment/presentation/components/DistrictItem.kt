/*
 * Draws one tappable row of a district list: the district's name in the current app language, a
 * right arrow, and a divider under the row. The whole column, padding included, is the click
 * target, and a tap passes the given district back to the caller unchanged.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.self_employment.domain.model.District

import dev.b3nedikt.app_locale.AppLocale

/**
 * Both parameters have defaults, so DistrictItem() renders a row with empty text whose click
 * reports null.
 */
@Composable
fun DistrictItem(
    onClick: (District?) -> Unit = {},
    district: District? = null
) {
    // Because clickable comes before padding, taps on the 16dp side gutters also count. The
    // background also fills the full width behind those gutters.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colorScheme.backgroundPrimary)
            .clickable {
                // Passes the district exactly as given, including null, so callers must handle a
                // null selection.
                onClick(district)
            }
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed 56dp height sets the size of each row. The divider sits below this Row,
        // outside that height.
        Row(
            modifier = Modifier.height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the name all the width left after the arrow, which pushes the arrow
            // to the right edge.
            Text(
                district?.let {
                    // Only a locale language of exactly "uz" selects nameUz. Any other language,
                    // for example "en", falls back to nameRu. A null district shows an empty
                    // string.
                    if (AppLocale.getCurrentLocale().language.equals("uz")) it.nameUz
                    else it.nameRu
                } ?: "",
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = AppTheme.colorScheme.contentPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
            )

            // The ColorFilter tints the arrow drawable with the theme's secondary content colour.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "Arrow icon",
                colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentSecondary)
            )
        }

        // The divider spans the column's inner width, so it is inset by the 16dp horizontal
        // padding on each side.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.outlinePrimary
        )
    }
}
