/*
 * Top-level Color constants for the app palette, mostly in Day/Night (or Light/Night) pairs.
 * Theme.kt places each pair in the same role of its light and dark Material schemes. The few
 * unpaired values (CheckedTrackBackground, ErrorContainer, BlueContainer) go into both schemes
 * unchanged.
 */
package com.zenvinia.mytaxidriver.core.presentation.ui.theme

import androidx.compose.ui.graphics.Color

// Switch colors
val ThumbIconDay = Color(0xFFFFFFFF)
/**
 * This is the same value as ThumbIconDay, so onPrimary and onSecondary stay white in both modes.
 */
val ThumbIconNight = Color(0xFFFFFFFF)
/**
 * The night value equals the day value. Dark mode also uses it as surface, and both schemes take
 * CheckedTrackDay as onTertiary.
 */
val CheckedTrackDay = Color(0xFF80ED99)
val CheckedTrackNight = Color(0xFF80ED99)
val CheckedTrackBackground = Color(0xFFBFF3D5)
val UnCheckedTrackDay = Color(0xFFE8EAF1)
val UnCheckedTrackNight = Color(0xFF4C4C4C)

// Text button colors
val TextButtonDay = Color(0xFF121212)
/**
 * This is identical to TextButtonDay, so the secondary role does not change between modes.
 */
val TextButtonNight = Color(0xFF121212)
val BackgroundDay = Color(0xFFFFFFFF)
val BackgroundNight = Color(0xFF121212)

// Tariff colors
val BackgroundTariffDay = Color(0xFFF5F6F9)
val BackgroundTariffNight = Color(0xFF242424)
val MainTariffDay = Color(0xFFBBC2D5)
val MainTariffNight = Color(0xFF666666)
val TextTariffDay = Color(0xFF121212)
val TextTariffNight = Color(0xFFFFFFFF)

val OnSurfaceDay = Color(0xFF818AB0)
val OnSurfaceNight = Color(0xFF999999)

val OutLinePrimaryLight = Color(0xFFF5F6F9)
val OutLinePrimaryNight = Color(0xFF303030)

val ProfileButtonLight = Color(0xFFE8EAF1)
val ProfileButtonNight = Color(0xFF303030)

val UnReadBorderDay = Color(0xFFFBD54A)
val UnReadBorderNight = Color(0xFFFEDB5C)

/**
 * Unpaired: errorContainer gets this value in both the light and the dark scheme.
 */
val ErrorContainer = Color(0xFFFFF7DA)

val CheckItemDay = Color(0xFF818AB0)
val CheckItemNight = Color(0xFF999999)

val CheckEnergyDay = Color(0xFF2CBB6B)
val CheckEnergyNight = Color(0xFF3ACF7B)

val ErrorColorDay = Color(0xFFFB4A4A)
val ErrorColorNight = Color(0xFFFE5C5C)

val BlueLight = Color(0xFF4A91FB)
val BlueNight = Color(0xFF5CA8FE)
val BlueContainer = Color(0xFFDAEBFF)
