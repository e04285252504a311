/*
 * Diagnostics thresholds and the status message that marks a check as passing.
 */
package com.zenvinia.mytaxidriver.diagnostics.utils

object Constants {
    const val MIN_BATTERY_LEVEL = 25
    const val MIN_EXTERNAL_FREE_SPACE = 300
    const val MIN_INTERNAL_FREE_SPACE = 100
    const val CHECK_STATUS_MESSAGE = "ok"
}
