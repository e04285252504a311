/*
 * Kinds of bottom sheet that the settings code can choose between.
 */
package com.zenvinia.mytaxidriver.old.presentation.settings.components

enum class BottomSheetType {

    SOUND_SETTINGS, NAVIGATOR_SETTINGS, THEME_SETTINGS, LANGUAGE_SETTINGS,
    LOG_OUT
}
