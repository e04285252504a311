/*
 * Shared colour constants for the theme palettes and for day/night UI parts; each Day/Night pair
 * below holds the same value, and Purple500 aliases Purple200, so both palettes end up with the
 * same primary.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderReport.ui.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFF1E1E1E)
val Purple500 = Purple200
val Purple700 = Color(0xFF00CA4C)
val Teal200 = Color(0xFFEF2E2E)
val ThumbIconDay = Color(0xFFFFFFFF)
val ThumbIconNight = Color(0xFFFFFFFF)
val CheckedTrackDay = Color(0xFFFFEB72)
val CheckedTrackNight = Color(0xFFFFEB72)
val UnCheckedTrackDay = Color(0xFFE8EAF1)
val UnCheckedTrackNight = Color(0xFFE8EAF1)
val TextButtonDay = Color(0xFF121212)
val TextButtonNight = Color(0xFF121212)
val BackgroundDay = Color(0xFFF5F6F9)
val BackgroundNight = Color(0xFFF5F6F9)
val MainTariffDay = Color(0xFFBBC2D5)
val MainTariffNight = Color(0xFFBBC2D5)
