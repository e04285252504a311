/*
 * Compose buttons for the online registration screens, each a full-width Material 3 button 56 dp
 * tall with the caller's modifier chained in front of that fixed size. None of them passes
 * `enabled` to Material's own `enabled` parameter, so every button stays pressable. The flag
 * instead chooses the container and content colours. It also swaps a remembered interaction source
 * for `NoRippleInteractionSource`. Some of the buttons also drop the click while disabled.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.NoRippleInteractionSource

/**
 * Takes both container colours as parameters, with theme defaults. For example, `enabled = false`
 * with the defaults gives a `backgroundSecondary` container with `contentTertiary` text, while
 * `enabled = true` gives `buttonPrimary` with `immutableDark` text.
 */
@Composable
fun PrimaryNextButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    text: String = "",
    enabledColor: Color = AppTheme.colorScheme.buttonPrimary,
    disabledColor: Color = AppTheme.colorScheme.backgroundSecondary,
    onClick: () -> Unit,
) {
    val color = if (enabled) {
        enabledColor
    } else {
        disabledColor
    }

    // `onClick` is forwarded unguarded here, so the caller receives clicks even while `enabled` is
    // false; only the look and the ripple change.
    Button(
        onClick = onClick,
        modifier = Modifier
            .then(modifier)
            .fillMaxWidth()
            .height(56.dp),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = color
        ),
        interactionSource = if (enabled) {
            // Because `remember` sits inside the branch, the source is kept only while `enabled`
            // stays true; turning it off and on again creates a fresh `MutableInteractionSource`.
            remember { MutableInteractionSource() }
        } else {
            // Built anew on every recomposition while disabled, since this branch does not
            // remember it.
            NoRippleInteractionSource()
        },
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = if (enabled) {
                    AppTheme.colorScheme.immutableDark
                } else AppTheme.colorScheme.contentTertiary,
                fontSize = 18.sp,
                fontWeight = FontWeight.W700,
                fontFamily = FontFamily(Font(R.font.lato_regular)),
            ),
        )
    }
}

/**
 * Uses fixed theme colours instead of colour parameters: `buttonPrimary2` when enabled,
 * `backgroundSecondary` otherwise. The caller supplies the trailing icon.
 */
@Composable
fun ButtonWithRightIcon(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    shape: RoundedCornerShape = CircleShape,
    text: String = "",
    icon: Painter,
    onClick: () -> Unit,
) {
    val color = if (enabled) {
        AppTheme.colorScheme.buttonPrimary2
    } else {
        AppTheme.colorScheme.backgroundSecondary
    }

    // Wrapping the callback means a press while `enabled` is false still reaches the Button but is
    // ignored here.
    Button(
        onClick = { if (enabled) onClick() },
        modifier = Modifier
            .then(modifier)
            .fillMaxWidth()
            .height(56.dp),
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = color
        ),
        interactionSource = if (enabled) {
            remember { MutableInteractionSource() }
        } else {
            NoRippleInteractionSource()
        },
    ) {
        // Lays out the label, a 4 dp gap, then the icon, starting from the left edge and aligned
        // to the top.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = text,
                style = TextStyle(
                    color = if (enabled) {
                        AppTheme.colorScheme.immutableDark
                    } else AppTheme.colorScheme.contentTertiary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                ),
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The icon is treated as decorative and is tinted with the same enabled-dependent
            // colour as the label, so text and icon always match.
            Image(
                painter = icon,
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    if (enabled) {
                        AppTheme.colorScheme.immutableDark
                    } else AppTheme.colorScheme.contentTertiary
                ),
            )
        }
    }
}

/**
 * Mirror of the right-icon button with the icon first. Content and disabled colours come from
 * parameters, both defaulting to `Color.Unspecified`. The icon defaults to the `ic_link` drawable,
 * loaded only when the caller omits it.
 */
@Composable
fun ButtonWithLeftIcon(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    shape: RoundedCornerShape = CircleShape,
    text: String = "",
    contentColor: Color = Color.Unspecified,
    disabledColor: Color = Color.Unspecified,
    icon: Painter = painterResource(R.drawable.ic_link),
    onClick: () -> Unit,
) {
    // Only the enabled container colour comes from the theme; the disabled container uses
    // `disabledColor` as given.
    val color = if (enabled) {
        AppTheme.colorScheme.buttonPrimary2
    } else {
        disabledColor
    }

    Button(
        onClick = { if (enabled) onClick() },
        modifier = Modifier
            .then(modifier)
            .fillMaxWidth()
            .height(56.dp),
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = color
        ),
        interactionSource = if (enabled) {
            remember { MutableInteractionSource() }
        } else {
            NoRippleInteractionSource()
        },
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Unlike the other buttons, icon and label take `contentColor` whatever the value of
            // `enabled`, so a disabled look must come from the caller's colours.
            Image(
                painter = icon,
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    contentColor
                ),
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = text,
                style = TextStyle(
                    color = contentColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                ),
            )
        }
    }
}

/**
 * Same guarded behaviour and theme colours as `ButtonWithRightIcon`, but with text only, 12 dp
 * corners and the theme's `headlineNormal` typography instead of an inline text style.
 */
@Composable
fun PrimaryNextButton2(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    text: String = "",
    onClick: () -> Unit,
) {
    val color = if (enabled) {
        AppTheme.colorScheme.buttonPrimary2
    } else {
        AppTheme.colorScheme.backgroundSecondary
    }

    Button(
        onClick = { if (enabled) onClick() },
        modifier = Modifier
            .then(modifier)
            .fillMaxWidth()
            .height(56.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = color
        ),
        interactionSource = if (enabled) {
            remember { MutableInteractionSource() }
        } else {
            NoRippleInteractionSource()
        },
    ) {
        Text(
            text = text,
            color = if (enabled) {
                AppTheme.colorScheme.immutableDark
            } else AppTheme.colorScheme.contentTertiary,
            style = AppTheme.typography.headlineNormal,
        )
    }
}

/**
 * Secondary action button whose `surfaceTertiary` container and `contentPrimary` text ignore
 * `enabled`. Here the flag only decides whether presses show a ripple; `onClick` is always
 * forwarded.
 */
@Composable
fun BottomSheetSecondaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String = "",
    onClick: (() -> Unit),
) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .then(modifier)
            .fillMaxWidth()
            .height(56.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppTheme.colorScheme.surfaceTertiary
        ),
        interactionSource = if (enabled) {
            remember { MutableInteractionSource() }
        } else {
            NoRippleInteractionSource()
        },
    ) {
        Text(
            text = text,
            color = AppTheme.colorScheme.contentPrimary,
            style = AppTheme.typography.headlineNormal,
        )
    }

}

/**
 * Renders in light and dark variants through `DriverAppPreviewTheme`, whose content block here is
 * empty.
 */
@PreviewLightDark
@Composable
private fun ButtonPreview() {
    DriverAppPreviewTheme {

    }
}
