/*
 * Compares a stable version with a fixed current version as dotted integers, part by part.
 */
package com.zenvinia.mytaxidriver.old.util

import com.zenvinia.mytaxidriver.old.data.room.entity.Update

object VersionUtils {

    fun isAvailableUpdate(update: Update?): Boolean {
        if (update == null || update.stableVersion.isBlank()) return false
        val currentVersion = "6.2.1"
        val versionArray = update.stableVersion.split(".")
        val currVersionArray = currentVersion.split(".")
        versionArray.forEachIndexed { i, s ->
            if (currVersionArray.size == i) return true
            val part = s.toInt()
            val currPart = currVersionArray[i].toInt()
            if (part > currPart) return true
            if (part < currPart) return false
        }
        return false
    }

}
