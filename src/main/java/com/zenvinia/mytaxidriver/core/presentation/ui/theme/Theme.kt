/*
 * Builds the app's Material 3 theme. It picks one color scheme, either from the fixed palette in
 * Color.kt or, when asked for on Android 12+, from the device's dynamic colors. That scheme and
 * the styles from typography() go to MaterialTheme, which wraps the caller's content. The two
 * private schemes fill Material roles from palette names that do not always match the role, e.g.
 * error and onError come from the UnReadBorder and ErrorColor pairs.
 */
package com.zenvinia.mytaxidriver.core.presentation.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * Every role here takes a Night value except inversePrimary, onTertiary, inverseOnSurface and
 * errorContainer, which share their value with LightColorScheme. Roles not listed keep
 * darkColorScheme's library defaults.
 */
private val DarkColorScheme =
    darkColorScheme(
        primary = CheckedTrackNight,
        onPrimary = ThumbIconNight,
        primaryContainer = CheckEnergyNight,
        onPrimaryContainer = BlueNight,
        inversePrimary = CheckedTrackBackground,
        secondary = TextButtonNight,
        onSecondary = ThumbIconNight,
        secondaryContainer = CheckItemNight,
        tertiary = MainTariffNight,
        onTertiary = CheckedTrackDay,
        tertiaryContainer = UnCheckedTrackNight,
        onTertiaryContainer = TextTariffNight,
        background = BackgroundNight,
        onBackground = BackgroundTariffNight,
        surface = CheckedTrackNight,
        onSurface = OnSurfaceNight,
        inverseOnSurface = BlueContainer,
        error = UnReadBorderNight,
        onError = ErrorColorNight,
        errorContainer = ErrorContainer,
        outline = OutLinePrimaryNight,
        outlineVariant = ProfileButtonNight,
    )

/**
 * Mirrors DarkColorScheme role for role with Day/Light values. If a role is added to only one
 * list, it falls back to the Material default in the other mode.
 */
private val LightColorScheme =
    lightColorScheme(
        primary = CheckedTrackDay,
        onPrimary = ThumbIconDay,
        primaryContainer = CheckEnergyDay,
        onPrimaryContainer = BlueLight,
        inversePrimary = CheckedTrackBackground,
        secondary = TextButtonDay,
        onSecondary = ThumbIconDay,
        secondaryContainer = CheckItemDay,
        tertiary = MainTariffDay,
        onTertiary = CheckedTrackDay,
        tertiaryContainer = UnCheckedTrackDay,
        onTertiaryContainer = TextTariffDay,
        background = BackgroundDay,
        onBackground = BackgroundTariffDay,
        surface = CheckedTrackDay,
        onSurface = OnSurfaceDay,
        inverseOnSurface = BlueContainer,
        error = UnReadBorderDay,
        onError = ErrorColorDay,
        errorContainer = ErrorContainer,
        outline = OutLinePrimaryLight,
        outlineVariant = ProfileButtonLight,
    )

/**
 * darkTheme defaults to the system setting read during composition. dynamicColor is off by
 * default, so the fixed palette is used unless a caller opts in.
 */
@Composable
fun MyTaxiDriverTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit,
) {
    // The branches are checked in order. Dynamic color wins only when the flag is set and SDK_INT
    // is at least S (API 31). For example, dynamicColor=true with darkTheme=true on API 30 falls
    // through to DarkColorScheme.
    val colorScheme =
        when {
            dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                // The context is read only in this branch because the dynamic schemes derive their
                // colors from the system through it.
                val context = LocalContext.current
                if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
            }
            darkTheme -> DarkColorScheme
            else -> LightColorScheme
        }
    val view = LocalView.current
    // isInEditMode is true in layout previews, so previews skip the side effect.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition of this theme. Inside a Hilt fragment
        // the view context is a FragmentContextWrapper and baseContext unwraps it; otherwise the
        // view's own context is taken.
        SideEffect {
            // Resolves the host context; the result is not used further
            if (view.context is ViewComponentManager.FragmentContextWrapper) {
                (view.context as ViewComponentManager.FragmentContextWrapper).baseContext
            } else {
                view.context
            }
        }
    }

    // typography() is a composable function rather than a stored value, so its styles are rebuilt
    // on every recomposition of the theme.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography(),
        content = content,
    )
}
