/*
 * Enumerates level entry points; Serializable, so values can be stored with Java serialization.
 */
package com.zenvinia.mytaxidriver.priority.util

import java.io.Serializable

enum class LevelEntryPoint: Serializable {
    HOME,
    PRIORITY_BOTTOM_SHEET,
    DETAILED_PRIORITY,
}
