/*
 * Three volume levels declared from lowest to highest, so LOW has ordinal 0.
 */
package com.zenvinia.mytaxidriver.old.presentation.settings

enum class SoundVolumeLevel {
    LOW, MEDIUM, HIGH
}
