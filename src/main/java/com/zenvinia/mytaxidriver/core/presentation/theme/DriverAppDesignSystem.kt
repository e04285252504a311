package com.zenvinia.mytaxidriver.core.presentation.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Static local: reads are not tracked, so providing a different scheme recomposes everything below
 * the provider. Every default is Color.Unspecified, so a composable used outside a provider gets
 * no real palette.
 */
val LocalAppColorScheme = staticCompositionLocalOf {
    AppColorScheme(
        rich_black = Color.Unspecified,
        white = Color.Unspecified,
        secondary = Color.Unspecified,
        lightGray = Color.Unspecified,
        border = Color.Unspecified,
        overlay = Color.Unspecified,
        subtleOverlay = Color.Unspecified,
        sheetDivider = Color.Unspecified,
        onSurfaceVariant = Color.Unspecified,
        success = Color.Unspecified,
        info = Color.Unspecified,
        bannerAddressBackground = Color.Unspecified,
        bannerTripBackground = Color.Unspecified,
        bannerAddressContent = Color.Unspecified,
        warning = Color.Unspecified,
        mapBackground = Color.Unspecified,
        warningBackground = Color.Unspecified,
        infoBackground = Color.Unspecified,
        dangerBorder = Color.Unspecified,
        errorContainer = Color.Unspecified,
        surfaceVariant = Color.Unspecified,
        transparent = Color.Unspecified,
        scrim = Color.Unspecified,
        overlayMedium = Color.Unspecified,
        textPrimary = Color.Unspecified,
        textSecondary = Color.Unspecified,
        iconTint = Color.Unspecified,
        surfaceContainer = Color.Unspecified,
        surfaceContainerHigh = Color.Unspecified,
        dangerContainer = Color.Unspecified,
        primary = Color.Unspecified,
        onPrimary = Color.Unspecified,
        background = Color.Unspecified,
        surface = Color.Unspecified,
        error = Color.Unspecified,
        onError = Color.Unspecified,
        divider = Color.Unspecified,
        disabled = Color.Unspecified,
        shadow = Color.Unspecified,
        accent = Color.Unspecified,
    )
}

/**
 * Defaults are plain TextStyle values with no font or size set. Real typography comes only from
 * whatever provides this local.
 */
val LocalAppTypography = staticCompositionLocalOf {
    AppTypography(
        h1 = TextStyle.Default,
        h2 = TextStyle.Default,
        h3 = TextStyle.Default,
        h4 = TextStyle.Default,
        large = TextStyle.Default,
        regular = TextStyle.Default,
        small = TextStyle.Default,
        clickable = TextStyle.Default,
        caption = TextStyle.Default,
        smallMedium = TextStyle.Default,
        tag = TextStyle.Default,
        starIcon = TextStyle()
    )
}

/**
 * These are fallback shapes only. Small is CircleShape while the rest are rectangles.
 */
val LocalAppShape = staticCompositionLocalOf {
    AppShape(
        none = RectangleShape,
        extraSmall = RectangleShape,
        medium = RectangleShape,
        small = CircleShape,
        large = RectangleShape,
    )
}

/**
 * Dp.Unspecified fallbacks, so sizes read outside a provider carry no usable value.
 */
val LocalAppSize = staticCompositionLocalOf {
    AppSize(
        dp0 = Dp.Unspecified,
        dp1 = Dp.Unspecified,
        extraSmallPadding = Dp.Unspecified,
        smallPadding = Dp.Unspecified,
    )
}
