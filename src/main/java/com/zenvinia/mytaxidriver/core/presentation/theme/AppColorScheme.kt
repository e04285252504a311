/*
 * Bundles a theme's colors into one immutable value, so a whole palette can be passed around as a
 * single object. Nothing here picks or computes a color; whoever builds the scheme supplies every
 * role.
 */
package com.zenvinia.mytaxidriver.core.presentation.theme

import androidx.compose.ui.graphics.Color

/**
 * Every property is a read-only val with no default, so each constructor call must supply all
 * forty-four colors. As a data class it gets equals, so two schemes match only when every color
 * matches. Its copy lets a variant name just the roles that differ, e.g. base.copy(buttonDisabled
 * = Color.Gray).
 */
data class AppColorScheme(
    val backgroundPrimary: Color,
    val backgroundSecondary: Color,
    val backgroundUpSecondary: Color,
    val backgroundTertiary: Color,
    val contentPrimary: Color,
    val contentSecondary: Color,
    val contentTertiary: Color,
    val outlinePrimary: Color,
    val outlineSecondary: Color,
    val outlineTertiary: Color,
    val contentColorFulAccent: Color,
    val buttonPrimary: Color,
    val buttonPrimary2: Color,
    val buttonSecondaryDefault: Color,
    val buttonDisabled: Color,
    val immutableDark: Color,
    val immutableWhite: Color,
    val contentColorFulNegative: Color,
    val contentColorFulPositive: Color,
    val customWidgetComment: Color,
    val contentInverse: Color,
    val bottomSheetPrimary: Color,
    val contentColorfulWarning: Color,
    val customWidgetWithoutSurge: Color,
    val customWidgetWithSurge: Color,
    val othersButtonShade: Color,
    val surfaceSecondary: Color,
    val backgroundBottomSheetDefault: Color,
    val surfaceTertiary: Color,
    val coversBottomSheet: Color,
    val coversSurfaceGBase: Color,
    val coversContentSecondary: Color,
    val coversSurfaceGLow: Color,
    val coversOutlineTertiary: Color,
    val coversContentTertiary: Color,
    val coversSurfaceGHighest: Color,
    val backgroundOthersInverse: Color,
    val coversSurfaceBase: Color,
    val othersPriorityText: Color,
    val coversOutlineUpSecondary: Color,
    val opacityLightPrimary: Color,
    val contentLessPrimary: Color,
    val contentPrimaryIntense: Color,
    val dynamicLightLow: Color
)
