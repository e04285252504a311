/*
 * Groups compile-time string keys; const vals are inlined at each use site.
 */
package com.zenvinia.mytaxidriver.priority.util

object PriorityConstants {
    const val PRIORITY_ALIAS = "priority_alias"
    const val LEVEL_ALIAS = "level"
    const val LEVEL_ENTRY_POINT = "level_entry_point"
}
