/*
 * Defines the app's colour palette as top-level Compose Color constants: one set of tokens ending
 * in _light, then the same tokens, in the same order, ending in _dark. Each value is a fixed
 * literal, and nothing here chooses between the two sets. A caller picks a colour by using the
 * light or dark name directly.
 */
package com.zenvinia.mytaxidriver.core.presentation.theme

import androidx.compose.ui.graphics.Color

/**
 * Color(Long) reads the literal as 0xAARRGGBB. For example, 0xFFFFFFFF has alpha FF (fully opaque)
 * and red, green and blue all FF, which gives white.
 */
val background_primary_light = Color(0xFFFFFFFF)
val background_secondary_light = Color(0xFFF5F6F9)
val backgroundUp_secondary_light = Color(0xFFEFF0F5)
val background_tertiary_light = Color(0xFFE8EAF1)
val content_primary_light = Color(0xFF121212)
val content_secondary_light = Color(0xFF818AB0)
val content_tertiary_light = Color(0xFFBBC2D5)
/**
 * This has the same value, 0xFFF5F6F9, as background_secondary_light and button_disabled_light, so
 * an outline in this colour cannot be seen on that background. They are separate vals, so changing
 * one leaves the others as they are.
 */
val outline_primary_light = Color(0xFFF5F6F9)
val outline_secondary_light = Color(0xFFE8EAF1)
val outline_tertiary_light = Color(0xFFD7DBE6)
val content_colorful_accent_light = Color(0xFF4A91FB)
val button_primary_light = Color(0xFF8CE9B5)
val button_primary2_light = Color(0xFF80ED99)
val button_disabled_light = Color(0xFFF5F6F9)
/**
 * This name has no _light/_dark twin. The dark set's entry in the same position is immutable_dark
 * (0xFF121212), so matching tokens by suffix misses this pair.
 */
val immutable_white = Color(0xFFFFFFFF)
val content_colorful_negative_light = Color(0xFFFB4A4A)
val content_colorful_positive_light = Color(0xFF2CBB6B)
val custom_widget_comment_light = Color(0xFFFFF7DA)
val button_secondary_default_light = Color(0xFFE8EAF1)
val content_colorful_warning_light = Color(0xFFFBD54A)
val custom_widget_without_surge_light = Color(0xFF1F9A55)
val custom_widget_with_surge_light = Color(0xFF7A21FF)
/**
 * This is 0xFF303030 in both sets, so the colour stays the same in light and dark mode.
 */
val others_button_shade_light = Color(0xFF303030)
val content_inverse_light = Color(0xFFFFFFFF)
val bottom_sheet_primary_light = Color(0xFFB3B3B3)
val surface_secondary_light = Color(0xFFF7F7F7)
val background_bottom_sheet_default_light = Color(0xFFFFFFFF)
val surface_tertiary_light = Color(0xFFEDEDED)
val covers_surface_base_light = Color(0xFFF3F3F3)
val covers_content_secondary_light = Color(0xFF999999)
val covers_surface_highest_light = Color(0xFFD9D9D9)
val covers_content_tertiary_light = Color(0xFFC8C8C8)
val covers_content_primary_light = Color(0xFF999999)
val covers_surface_g_base_light = Color(0xFFF3F3F3)
val covers_bottom_sheet_light = Color(0xFFFFFFFF)
val covers_outline_tertiary_light = Color(0xFFE6E6E6)
val covers_surface_g_low_light = Color(0xFFF9F9F9)
/**
 * This shares 0xFF121212 with content_primary_light. Its dark twin is white, matching
 * content_primary_dark.
 */
val background_others_inverse_light = Color(0xFF121212)
val others_priority_text_light = Color(0xFFF18200)
val covers_outline_up_secondary_light = Color(0xFFEDEDED)
val content_less_primary_light = Color(0xFF303030)

/**
 * The dark set follows the light set entry for entry, so a token added to one set needs a twin
 * here to keep the two lists aligned.
 */
val background_primary_dark = Color(0xFF121212)
val background_secondary_dark = Color(0xFF242424)
val backgroundUp_secondary_dark = Color(0xFF303030)
val background_tertiary_dark = Color(0xFF3E3E3E)
val content_primary_dark = Color(0xFFFFFFFF)
val content_secondary_dark = Color(0xFF999999)
val content_tertiary_dark = Color(0xFF666666)
val outline_primary_dark = Color(0xFF303030)
val outline_secondary_dark = Color(0xFF3E3E3E)
val outline_tertiary_dark = Color(0xFF666666)
val content_colorful_accent_dark = Color(0xFF5CA8FE)
/**
 * Both button_primary tokens keep their light values (0xFF8CE9B5 and 0xFF80ED99) in dark mode.
 */
val button_primary_dark = Color(0xFF8CE9B5)
val button_primary2_dark = Color(0xFF80ED99)
val button_disabled_dark = Color(0xFF242424)
val immutable_dark = Color(0xFF121212)
val content_colorful_negative_dark = Color(0xFFFE5C5C)
val content_colorful_positive_dark = Color(0xFF3ACF7B)
val custom_widget_comment_dark = Color(0xFF554716)
val button_secondary_default_dark = Color(0xFF303030)
val content_colorful_warning_dark = Color(0xFFFEDB5C)
val custom_widget_without_surge_dark = Color(0xFF2CBB6B)
val custom_widget_with_surge_dark = Color(0xFF8B4DFF)
val others_button_shade_dark = Color(0xFF303030)
val content_inverse_dark = Color(0xFF121212)
val bottom_sheet_primary_dark = Color(0xFF303030)
val surface_secondary_dark = Color(0xFF242424)
val background_bottom_sheet_default_dark = Color(0xFF191919)
val surface_tertiary_dark = Color(0xFF4C4C4C)
val covers_surface_base_dark = Color(0xFF303030)
val covers_content_secondary_dark = Color(0xFF999999)
val covers_surface_highest_dark = Color(0xFF3E3E3E)
val covers_content_tertiary_dark = Color(0xFF666666)
/**
 * covers_content_primary and covers_content_secondary are both 0xFF999999 in each set.
 */
val covers_content_primary_dark = Color(0xFF999999)
val covers_surface_g_base_dark = Color(0xFF242424)
val covers_bottom_sheet_dark = Color(0xFF242424)
val covers_outline_tertiary_dark = Color(0xFF3E3E3E)
val covers_surface_g_low_dark = Color(0xFF191919)
val background_others_inverse_dark = Color(0xFFFFFFFF)
val others_priority_text_dark = Color(0xFFFFB91B)
val covers_outline_up_secondary_dark = Color(0xFF3E3E3E)
val content_less_primary_dark = Color(0xFFE6E6E6)
