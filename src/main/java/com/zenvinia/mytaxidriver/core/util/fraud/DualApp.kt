package com.zenvinia.mytaxidriver.core.util.fraud

import android.content.Context

/**
 * True when this app runs as a clone: inside another app's data directory (its path then has more
 * dots than the package name) or as the dual-app user 999.
 */
fun isDualApp(context: Context): Boolean {
    val path = context.filesDir.path
    return path.contains("/999/") ||
        path.count { it == '.' } > context.packageName.count { it == '.' }
}
