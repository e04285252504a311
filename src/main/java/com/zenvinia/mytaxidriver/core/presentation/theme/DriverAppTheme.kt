/*
 * Defines the app's design tokens and the composables that hand them to the UI tree and color the
 * system bars. Two color schemes, one typography, one shape set and one size set are fixed private
 * values. DriverAppTheme and DriverAppPreviewTheme pick the light or dark scheme from a flag and
 * publish all four, plus a ripple indication, through composition locals. Among those provided
 * values only the color scheme differs between light and dark; typography, shapes and sizes are
 * shared. HandleWindowColors stands apart and only touches the Activity window, setting bar colors
 * and whether bar icons are drawn for a light or dark background.
 */
package com.zenvinia.mytaxidriver.core.presentation.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

/**
 * Most slots take the _light variant of their color. opacityLightPrimary, contentPrimaryIntense
 * and dynamicLightLow point to immutable_white here and in DarkColorScheme, so those three slots,
 * along with immutableDark and immutableWhite, look the same in both themes.
 */
private val LightColorScheme = AppColorScheme(
    backgroundPrimary = background_primary_light,
    backgroundSecondary = background_secondary_light,
    backgroundUpSecondary = backgroundUp_secondary_light,
    backgroundTertiary = background_tertiary_light,
    contentPrimary = content_primary_light,
    contentSecondary = content_secondary_light,
    contentTertiary = content_tertiary_light,
    outlinePrimary = outline_primary_light,
    outlineSecondary = outline_secondary_light,
    outlineTertiary = outline_tertiary_light,
    contentColorFulAccent = content_colorful_accent_light,
    buttonPrimary = button_primary_light,
    buttonPrimary2 = button_primary2_light,
    buttonSecondaryDefault = button_secondary_default_light,
    buttonDisabled = button_disabled_light,
    immutableDark = immutable_dark,
    immutableWhite = immutable_white,
    contentColorFulNegative = content_colorful_negative_light,
    contentColorFulPositive = content_colorful_positive_light,
    customWidgetComment = custom_widget_comment_light,
    contentInverse = content_inverse_light,
    bottomSheetPrimary = bottom_sheet_primary_light,
    contentColorfulWarning = content_colorful_warning_light,
    customWidgetWithoutSurge = custom_widget_without_surge_light,
    customWidgetWithSurge = custom_widget_with_surge_light,
    othersButtonShade = others_button_shade_light,
    surfaceSecondary = surface_secondary_light,
    backgroundBottomSheetDefault = background_bottom_sheet_default_light,
    surfaceTertiary = surface_tertiary_light,
    coversBottomSheet = covers_bottom_sheet_light,
    coversSurfaceGBase = covers_surface_g_base_light,
    coversContentSecondary = covers_content_secondary_light,
    coversSurfaceGLow = covers_surface_g_low_light,
    coversOutlineTertiary = covers_outline_tertiary_light,
    coversContentTertiary = covers_content_tertiary_light,
    coversSurfaceGHighest = covers_surface_highest_light,
    backgroundOthersInverse = background_others_inverse_light,
    coversSurfaceBase = covers_surface_base_light,
    othersPriorityText = others_priority_text_light,
    coversOutlineUpSecondary = covers_outline_up_secondary_light,
    opacityLightPrimary = immutable_white,
    contentLessPrimary = content_less_primary_light,
    contentPrimaryIntense = immutable_white,
    dynamicLightLow = immutable_white
)

/**
 * Every slot takes its _dark counterpart except immutableDark and
 * immutableWhite, which match LightColorScheme and stay fixed across themes.
 */
private val DarkColorScheme = AppColorScheme(
    backgroundPrimary = background_primary_dark,
    backgroundSecondary = background_secondary_dark,
    backgroundUpSecondary = backgroundUp_secondary_dark,
    backgroundTertiary = background_tertiary_dark,
    contentPrimary = content_primary_dark,
    contentSecondary = content_secondary_dark,
    contentTertiary = content_tertiary_dark,
    outlinePrimary = outline_primary_dark,
    outlineSecondary = outline_secondary_dark,
    outlineTertiary = outline_tertiary_dark,
    contentColorFulAccent = content_colorful_accent_dark,
    buttonPrimary = button_primary_dark,
    buttonPrimary2 = button_primary2_dark,
    buttonSecondaryDefault = button_secondary_default_dark,
    buttonDisabled = button_disabled_dark,
    immutableDark = immutable_dark,
    immutableWhite = immutable_white,
    contentColorFulNegative = content_colorful_negative_dark,
    contentColorFulPositive = content_colorful_positive_dark,
    customWidgetComment = custom_widget_comment_dark,
    contentInverse = content_inverse_dark,
    bottomSheetPrimary = bottom_sheet_primary_dark,
    contentColorfulWarning = content_colorful_warning_dark,
    customWidgetWithoutSurge = custom_widget_without_surge_dark,
    customWidgetWithSurge = custom_widget_with_surge_dark,
    othersButtonShade = others_button_shade_dark,
    surfaceSecondary = surface_secondary_dark,
    backgroundBottomSheetDefault = background_bottom_sheet_default_dark,
    surfaceTertiary = surface_tertiary_dark,
    coversBottomSheet = covers_bottom_sheet_dark,
    coversSurfaceGBase = covers_surface_g_base_dark,
    coversContentSecondary = covers_content_secondary_dark,
    coversSurfaceGLow = covers_surface_g_low_dark,
    coversOutlineTertiary = covers_outline_tertiary_dark,
    coversContentTertiary = covers_content_tertiary_dark,
    coversSurfaceGHighest = covers_surface_highest_dark,
    backgroundOthersInverse = background_others_inverse_dark,
    coversSurfaceBase = covers_surface_base_dark,
    othersPriorityText = others_priority_text_dark,
    coversOutlineUpSecondary = covers_outline_up_secondary_dark,
    opacityLightPrimary = immutable_white,
    contentLessPrimary = content_less_primary_dark,
    contentPrimaryIntense = immutable_white,
    dynamicLightLow = immutable_white
)

/**
 * Several line heights are 1.2 × fontSize: 14 → 16.8, 16 → 19.2, 18 → 21.6, 24 → 28.8. headlineNormal
 * uses 18 × 1.32 = 23.76. titleNormal, bodyNormal, labelLarge, labelSmall and bodyLarge leave lineHeight and letterSpacing unspecified.
 */
private val NewMaxTypography = AppTypography(
    headlineNormal = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = latoFont,
        letterSpacing = 0.sp,
        lineHeight = 23.76.sp
    ),
    headlineSmall = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = latoFont,
        letterSpacing = 0.sp,
        lineHeight = 16.8.sp
    ),
    bodySmall = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = latoFont,
        letterSpacing = 0.5.sp,
        lineHeight = 19.2.sp
    ),
    bodyMedium = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = latoFont,
        letterSpacing = 0.5.sp,
        lineHeight = 19.2.sp
    ),
    titleMedium = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = latoFont,
        letterSpacing = 0.5.sp,
        lineHeight = 28.8.sp
    ),
    titleLarge = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = latoFont,
        letterSpacing = 0.5.sp,
        lineHeight = 38.4.sp
    ),
    titleNormal = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = latoFont,
    ),
    titleSmall = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = latoFont,
        letterSpacing = 0.5.sp,
        lineHeight = 21.6.sp
    ),
    bodyNormal = TextStyle(
        fontSize = 16.sp,
        fontFamily = latoFont,
    ),
    labelLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = latoFont,
    ),
    labelNormal = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = latoFont,
        letterSpacing = 0.sp,
        lineHeight = 16.8.sp
    ),
    labelSmall = TextStyle(
        fontSize = 12.sp,
        fontFamily = latoFont,
    ),
    bodyLarge = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = latoFont,
    ),
    labelGiant = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = latoFont,
    )
)

/**
 * The integer in RoundedCornerShape(50) is a percent of the shorter side, so large turns any box
 * into a pill: a 40 dp tall button gets 20 dp corners. topCornered rounds only the two top
 * corners, leaving the bottom edge square.
 */
private val NewMaxShape = AppShape(
    container = RoundedCornerShape(12.dp),
    secondaryContainer = RoundedCornerShape(10.dp),
    large = RoundedCornerShape(50),
    circular = CircleShape,
    topCornered = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
)

/**
 * Sizes run large 24 > medium 16 > default 12 > small 8 dp. Here default sits below medium, while in
 * NewMaxShape container (12) is above secondaryContainer (10).
 */
private val NewMaxSize = AppSize(
    large = 24.dp,
    medium = 16.dp,
    default = 12.dp,
    small = 8.dp
)

/**
 * Supplies the theme values to content but never touches the window; system bar colors are set by
 * HandleWindowColors, which this function does not call.
 */
@Composable
fun DriverAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The flag defaults to the system dark mode setting read at composition time; passing false
    // forces LightColorScheme even when the device is in dark mode.
    val colorScheme = when {
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    // ripple() gives one Indication node factory for all calls. Providing it as LocalIndication
    // makes it the default for clickable elements inside content.
    val rippleIndication = ripple()

    // content is composed inside this provider, so only code within it reads these values from the
    // locals; code composed outside this call does not see them.
    CompositionLocalProvider(
        LocalAppColorScheme provides colorScheme,
        LocalAppTypography provides NewMaxTypography,
        LocalAppShape provides NewMaxShape,
        LocalAppSize provides NewMaxSize,
        LocalIndication provides rippleIndication,
        content = content
    )
}


/**
 * Sets the Activity window's status and navigation bar colors and whether their icons suit a light
 * background. Its writes happen in the composable body, not in a SideEffect, so they repeat on
 * every recomposition.
 */
@Composable
fun HandleWindowColors(darkTheme: Boolean) {
    val view = LocalView.current
    // isInEditMode is true in the layout preview tools, where no real Activity window exists.
    // Outside preview the context must be an Activity, since the casts in this block are
    // unchecked.
    if (!view.isInEditMode) {
        (view.context as Activity).window.statusBarColor =
            AppTheme.colorScheme.backgroundPrimary.toArgb()
        (view.context as Activity).window.navigationBarColor =
            AppTheme.colorScheme.backgroundPrimary.toArgb()
        // The ?. makes each of these calls do nothing when no insets controller is found for the
        // view.
        ViewCompat.getWindowInsetsController(view)?.isAppearanceLightStatusBars = !darkTheme
        ViewCompat.getWindowInsetsController(view)?.isAppearanceLightNavigationBars = darkTheme
    }
    // From here the code runs even in edit mode; the safe cast returns early when the context is
    // not an Activity, so the later steps never work on a null window.
    val window = (view.context as? Activity)?.window ?: return
    // These calls replace the colors set above on the same window. Above API 29 (Q) both bars
    // become transparent and show what is drawn behind them; on API 29 and below they take
    // backgroundPrimary. Example: on API 29 this test is false and the else branch runs, while the
    // next check still passes.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        window.setStatusBarColor(Color.Transparent.toArgb())
        window.setNavigationBarColor(Color.Transparent.toArgb())
    } else {
        window.setStatusBarColor(AppTheme.colorScheme.backgroundPrimary.toArgb())
        window.setNavigationBarColor(AppTheme.colorScheme.backgroundPrimary.toArgb())
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Turns off the contrast scrim the system may draw behind a transparent navigation bar.
        // The method exists only from API 29, hence the guard.
        window.setNavigationBarContrastEnforced(false)
    }
    // WindowCompat.getInsetsController returns a non-null controller, so no safe call is needed.
    // These last two writes run after the ones in the edit-mode block, and both bars' icon
    // appearance follows !darkTheme: light appearance, meaning dark icons, in the light theme.
    val windowsInsetsController = WindowCompat.getInsetsController(window, view)
    windowsInsetsController.isAppearanceLightStatusBars = !darkTheme
    windowsInsetsController.isAppearanceLightNavigationBars = !darkTheme
}

/**
 * Provides the same locals as DriverAppTheme, then, outside the preview tools, sets only the
 * status bar color and icon appearance; the navigation bar is left untouched.
 */
@Composable
fun DriverAppPreviewTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val colorScheme = when {
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    // A separate ripple() call, provided as the default indication exactly as in DriverAppTheme.
    val rippleIndication = ripple()

    CompositionLocalProvider(
        LocalAppColorScheme provides colorScheme,
        LocalAppTypography provides NewMaxTypography,
        LocalAppShape provides NewMaxShape,
        LocalAppSize provides NewMaxSize,
        LocalIndication provides rippleIndication,
        content = content
    )

    // This code runs after the provider and outside its scope, which is why the window color is
    // read from the local colorScheme value rather than from the provided locals.
    val view = LocalView.current
    if (!view.isInEditMode) {
        // SideEffect runs its block after each composition that is applied successfully, so the
        // window writes happen only once content has been committed, and again on each
        // recomposition, for example when darkTheme changes.
        SideEffect {
            val window = (view.context as Activity).window
            // Example: with darkTheme true the status bar gets background_primary_dark and
            // isAppearanceLightStatusBars becomes false, so its icons are drawn light.
            window.statusBarColor = colorScheme.backgroundPrimary.toArgb()
            ViewCompat.getWindowInsetsController(view)?.isAppearanceLightStatusBars = !darkTheme
        }
    }
}
