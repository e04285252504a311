/*
 * Declares four static composition locals that carry the app's colour scheme, typography, shapes
 * and sizes down the Compose tree. Each holds a default built from placeholder values. A
 * composable reading the local gets that default only when no CompositionLocalProvider above it
 * supplies a value. Because the locals are static, reads are not tracked one by one, and supplying
 * a new value recomposes the whole subtree under that provider, which suits values that rarely
 * change.
 */
package com.zenvinia.mytaxidriver.core.presentation.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Every colour slot defaults to Color.Unspecified, a sentinel rather than a real colour, so an
 * unprovided read does not quietly pick some visible colour.
 */
val LocalAppColorScheme = staticCompositionLocalOf {
    // Named arguments keep each default tied to its slot, so reordering the constructor parameters
    // cannot misassign them.
    AppColorScheme(
        backgroundPrimary = Color.Unspecified,
        backgroundSecondary = Color.Unspecified,
        backgroundUpSecondary = Color.Unspecified,
        backgroundTertiary = Color.Unspecified,
        contentPrimary = Color.Unspecified,
        contentSecondary = Color.Unspecified,
        contentTertiary = Color.Unspecified,
        outlinePrimary = Color.Unspecified,
        outlineSecondary = Color.Unspecified,
        outlineTertiary = Color.Unspecified,
        contentColorFulAccent = Color.Unspecified,
        buttonPrimary = Color.Unspecified,
        buttonPrimary2 = Color.Unspecified,
        buttonSecondaryDefault = Color.Unspecified,
        buttonDisabled = Color.Unspecified,
        immutableDark = Color.Unspecified,
        immutableWhite = Color.Unspecified,
        contentColorFulNegative = Color.Unspecified,
        contentColorFulPositive = Color.Unspecified,
        customWidgetComment = Color.Unspecified,
        contentInverse = Color.Unspecified,
        bottomSheetPrimary = Color.Unspecified,
        contentColorfulWarning = Color.Unspecified,
        customWidgetWithoutSurge = Color.Unspecified,
        customWidgetWithSurge = Color.Unspecified,
        othersButtonShade = Color.Unspecified,
        surfaceSecondary = Color.Unspecified,
        backgroundBottomSheetDefault = Color.Unspecified,
        surfaceTertiary = Color.Unspecified,
        coversBottomSheet = Color.Unspecified,
        coversSurfaceGBase = Color.Unspecified,
        coversContentSecondary = Color.Unspecified,
        coversSurfaceGLow = Color.Unspecified,
        coversOutlineTertiary = Color.Unspecified,
        coversContentTertiary = Color.Unspecified,
        coversSurfaceGHighest = Color.Unspecified,
        backgroundOthersInverse = Color.Unspecified,
        coversSurfaceBase = Color.Unspecified,
        othersPriorityText = Color.Unspecified,
        coversOutlineUpSecondary = Color.Unspecified,
        opacityLightPrimary = Color.Unspecified,
        contentLessPrimary = Color.Unspecified,
        contentPrimaryIntense = Color.Unspecified,
        dynamicLightLow = Color.Unspecified,
    )
}

/**
 * Every one of the fourteen styles falls back to TextStyle.Default, so they all look alike until a
 * real typography is provided.
 */
val LocalAppTypography = staticCompositionLocalOf {
    AppTypography(
        headlineSmall = TextStyle.Default,
        headlineNormal = TextStyle.Default,
        titleSmall = TextStyle.Default,
        titleNormal = TextStyle.Default,
        titleMedium = TextStyle.Default,
        titleLarge = TextStyle.Default,
        bodySmall = TextStyle.Default,
        bodyNormal = TextStyle.Default,
        bodyMedium = TextStyle.Default,
        bodyLarge = TextStyle.Default,
        labelSmall = TextStyle.Default,
        labelNormal = TextStyle.Default,
        labelLarge = TextStyle.Default,
        labelGiant = TextStyle.Default
    )
}

/**
 * These are fallback shapes only. Circular is CircleShape while the rest are rectangles.
 */
val LocalAppShape = staticCompositionLocalOf {
    AppShape(
        container = RectangleShape,
        secondaryContainer = RectangleShape,
        large = RectangleShape,
        circular = CircleShape,
        topCornered = RectangleShape,
    )
}

/**
 * Every size defaults to Dp.Unspecified, which is backed by NaN, so any arithmetic on it yields
 * another unspecified value rather than a usable size.
 */
val LocalAppSize = staticCompositionLocalOf {
    AppSize(
        large = Dp.Unspecified,
        medium = Dp.Unspecified,
        default = Dp.Unspecified,
        small = Dp.Unspecified,
    )
}
