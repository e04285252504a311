/*
 * Draws one tappable row for a car manufacturer: its name fills the free width, a tinted right
 * arrow sits at the end, and a divider runs beneath, all in theme colors. A tap passes the row's
 * manufacturer back to the caller. A preview renders the row with its defaults in light and dark
 * themes.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.domain.model.Manufacturer

@Composable
fun CarBrandItem(
    onClick: (Manufacturer?) -> Unit = {},
    manufacturer: Manufacturer? = null
) {
    // Keyed on both inputs, the remembered lambda is reused across recompositions while they stay
    // equal, and rebuilt when either changes so a tap never reports an outdated manufacturer.
    val onItemClick = remember(onClick, manufacturer) {
        { onClick(manufacturer) }
    }

    // Because clickable comes before padding, the 16dp side insets also respond to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .clickable(onClick = onItemClick)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center
    ) {
        Row(
            modifier = Modifier.height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null manufacturer, the text is "null", since Kotlin's toString on a null
            // receiver returns that string; weight(1f) pushes the arrow to the row's end.
            Text(
                text = manufacturer?.manufacturer.toString(),
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = AppTheme.colorScheme.contentPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
            )
            Image(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = "Arrow icon",
                colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentSecondary),
            )
        }
        // The divider sits inside the padded column, so it is inset 16dp on each side, like the
        // row content.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.outlinePrimary
        )
    }
}

@PreviewLightDark
@Composable
fun BrandPreview() {
    DriverAppPreviewTheme {
        // The defaults give a no-op click and a null manufacturer.
        CarBrandItem()
    }
}
