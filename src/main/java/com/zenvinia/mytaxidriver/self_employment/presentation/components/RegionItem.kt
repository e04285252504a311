/*
 * Draws one tappable row of a region list: the region's name in the app's current language, a
 * tinted right-arrow icon, and a divider under them. A tap anywhere on the row passes the same
 * region back to onClick, and a null region gives a row with empty text.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.components

import androidx.compose.foundation.Image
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
import com.zenvinia.mytaxidriver.self_employment.domain.model.Region
import dev.b3nedikt.app_locale.AppLocale

/**
 * Both parameters have defaults, so calling RegionItem() with no arguments draws an empty row
 * whose tap does nothing.
 */
@Composable
fun RegionItem(onClick: (Region?) -> Unit = { }, region: Region? = null) {
    // clickable comes before padding, so the 32dp side padding is part of the tap area too;
    // onClick gets the region unchanged, even when it is null.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colorScheme.backgroundPrimary)
            .clickable { onClick(region) }
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed 56dp height sets the row's height whatever the text size.
        Row(
            modifier = Modifier.height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) makes the name take all free width, which pushes the arrow to the right
            // edge. The name is nameLatin only when the locale language is "uz"; any other
            // language, such as "ru", shows nameRu. A null region or a null name shows as an empty
            // string.
            Text(
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = AppTheme.colorScheme.contentPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),

                    ),
                text = region?.let {
                    (if (AppLocale.getCurrentLocale().language == "uz") it.nameLatin else it.nameRu).orEmpty()
                }.orEmpty()
            )
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "Arrow icon",
                colorFilter = ColorFilter.tint(color = AppTheme.colorScheme.contentSecondary),
            )
        }
        // The divider sits under the row inside the same clickable Column, so it is part of the
        // tap area.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.outlinePrimary
        )

    }
}
