/*
 * Draws a full-width, 56 dp tall status button whose border, background, icon tint and label
 * colour are all picked from the theme by the StatusButtonType value. Its content is a
 * left-aligned row holding the icon, a WidthSpacer and the label. While loading, the label text is
 * blanked and a rounded shimmer placeholder takes its place. Clicks go straight to onClick, with
 * NoRippleInteractionSource passed in place of the default one.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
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
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.baseShimmer
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.NoRippleInteractionSource

/**
 * With every argument left at its default, the button is SELECTED, shows the ic_in_review icon and
 * has an empty label; the default painter comes from painterResource, so it is resolved during
 * composition.
 */
@Composable
fun DriverRequestStatusButton(
    modifier: Modifier = Modifier,
    text: String = "",
    painter: Painter = painterResource(R.drawable.ic_in_review),
    type: StatusButtonType = StatusButtonType.SELECTED,
    onClick: () -> Unit = {},
    isLoading: Boolean = false,
    ) {
    // The border modifier and the button shape both use a 16 dp rounded corner, so the outline
    // follows the button's corners; change both radii together.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .border(
                width = 1.75.dp,
                color = when(type){
                    // DEFAULT uses backgroundSecondary for both the border and the container, so
                    // its outline has the same colour as its fill.
                    StatusButtonType.DEFAULT -> AppTheme.colorScheme.backgroundSecondary
                    StatusButtonType.SELECTED -> AppTheme.colorScheme.contentColorFulAccent
                    StatusButtonType.BEHIND -> AppTheme.colorScheme.outlineSecondary
                    StatusButtonType.ERROR -> AppTheme.colorScheme.contentColorFulNegative
                    },
                shape = RoundedCornerShape(16.dp)
            ),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = when(type){
                // Only DEFAULT gets a different container colour; SELECTED, BEHIND and ERROR all
                // share backgroundPrimary and differ only by border, icon and text colour.
                StatusButtonType.DEFAULT -> AppTheme.colorScheme.backgroundSecondary
                StatusButtonType.SELECTED -> AppTheme.colorScheme.backgroundPrimary
                StatusButtonType.BEHIND -> AppTheme.colorScheme.backgroundPrimary
                StatusButtonType.ERROR -> AppTheme.colorScheme.backgroundPrimary
            },
        ),
        interactionSource = NoRippleInteractionSource()
    ) {
        // The row fills the button width with Start arrangement, so the icon and label sit at the
        // leading edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painter,
                contentDescription = "Icon status",
                colorFilter = ColorFilter.tint(
                    color =  when(type){
                    // This icon tint mapping is the same as the text colour mapping below, so each
                    // state gives the icon and the label one colour; keep the two in step when
                    // editing either.
                    StatusButtonType.DEFAULT -> AppTheme.colorScheme.contentTertiary
                    StatusButtonType.SELECTED -> AppTheme.colorScheme.contentColorFulAccent
                    StatusButtonType.BEHIND -> AppTheme.colorScheme.contentSecondary
                    StatusButtonType.ERROR -> AppTheme.colorScheme.contentColorFulNegative
                }))
            WidthSpacer(8.dp)
            Text(
                text = if (isLoading) "" else text,
                modifier = if (isLoading) {
                    Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .baseShimmer().width(156.dp).height(24.dp)
                } else {
                    // When not loading, the Text has no size modifier and measures to the label
                    // itself.
                    Modifier
                },
                style = TextStyle(
                    color = when(type){
                        StatusButtonType.DEFAULT -> AppTheme.colorScheme.contentTertiary
                        StatusButtonType.SELECTED -> AppTheme.colorScheme.contentColorFulAccent
                        StatusButtonType.BEHIND -> AppTheme.colorScheme.contentSecondary
                        StatusButtonType.ERROR -> AppTheme.colorScheme.contentColorFulNegative
                    },
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
            )
        }
    }
}

/**
 * Renders the all-defaults button in light and dark variants inside DriverAppPreviewTheme.
 */
@PreviewLightDark
@Composable
fun DriverRequestStatusButtonPreview(){
    DriverAppPreviewTheme{
        DriverRequestStatusButton()
    }
}
