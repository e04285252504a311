/*
 * Draws one full-width, fixed-height tappable row for a diagnostics list, built on a Material 3
 * Button with its own container colour, no elevation and a NoRippleInteractionSource. While
 * isLoading is true the row holds only a shimmer placeholder; otherwise it shows the icon, a title
 * that takes the spare width, and a trailing arrow. The preview renders the item with all defaults
 * inside the app theme.
 */
package com.zenvinia.mytaxidriver.diagnostics.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.WidthSpacer
import com.zenvinia.mytaxidriver.core.presentation.component.shimmerEffect
import com.zenvinia.mytaxidriver.core.presentation.ui.theme.MyTaxiDriverTheme
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.NoRippleInteractionSource

/**
 * Every parameter has a default, so the item can be called bare; the default icon painter is
 * resolved during composition, and variant only changes vertical padding, so any value other than
 * 2 behaves like 1.
 */
@Composable
fun DiagnosticsStatusItem(
    onClick: () -> Unit = {},
    title: String = "",
    icon: Painter = painterResource(R.drawable.ic_diagnostic_item),
    defaultIconColor: Boolean = false,
    variant: Int = 1,
    isLoading: Boolean = false,
) {
    // Height is fixed at 56dp, so padding sets the room left for content: variant 2 leaves 56 -
    // 2*2 = 52dp, any other variant 56 - 2*8 = 40dp.
    Button(
        onClick = onClick,
        modifier =
            Modifier
                .fillMaxWidth()
                .height(56.dp),
        shape = RoundedCornerShape(16.dp),
        colors =
            ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.main_bottomsheet_item_background_color),
            ),
        elevation = null,
        contentPadding =
            PaddingValues(
                horizontal = 16.dp,
                // variant 2 uses a tighter vertical padding
                vertical = if (variant == 2) 2.dp else 8.dp,
            ),
        interactionSource = NoRippleInteractionSource(),
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The placeholder replaces icon, title and arrow alike, but the button stays enabled,
            // so onClick still fires while loading.
            if (isLoading) {
                Box(
                    modifier =
                        Modifier
                            .width(136.dp)
                            .height(24.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .shimmerEffect(),
                )
            } else {
                // With defaultIconColor false the icon is tinted with the title colour so it
                // matches the text; true draws the painter in its own colours.
                Image(
                    painter = icon,
                    contentDescription = null,
                    colorFilter = if (defaultIconColor) null else {
                        ColorFilter.tint(colorResource(R.color.main_bottomsheet_title_color))
                    },
                )
                WidthSpacer(8.dp)
                // weight(1f) makes the title take all width the icon, spacers and arrow leave,
                // which keeps the arrow pinned to the right edge.
                Text(
                    modifier = Modifier.weight(1f),
                    text = title,
                    color = colorResource(R.color.main_bottomsheet_title_color),
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.lato_semibold)),
                )
                WidthSpacer(6.dp)
                Image(
                    painter = painterResource(R.drawable.ic_mini_right),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(colorResource(R.color.main_bottomsheet_description_color)),
                )
            }
        }
    }
}

@Preview
@Composable
fun DiagnosticItemPrev() {
    MyTaxiDriverTheme {
        // Uses the defaults: empty title, variant 1, tinted default icon and no loading state.
        DiagnosticsStatusItem()
    }
}
