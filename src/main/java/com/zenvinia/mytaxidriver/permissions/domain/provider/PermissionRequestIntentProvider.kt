/*
 * Declares what each permission needs: most members return an Intent that opens the matching
 * settings screen.
 */
package com.zenvinia.mytaxidriver.permissions.domain.provider

import android.content.Intent

interface PermissionRequestIntentProvider {
    fun requestIgnoreBatteryOptimization(): Intent
    fun automaticDateTime(): Intent
    /**
     * The location, background location and notification members return a String rather than an
     * Intent.
     */
    fun requestLocation(): String
    fun requestBackgroundLocation(): String
    fun automaticTimeZone(): Intent
    fun requestPermissionOverlayWindows(): Intent
    fun onDisplayPermissionEditor(): Intent
    fun requestHuaweiPowerOptimization(): Intent
    fun openAppSettings(): Intent
    fun powerSaveMode(): Intent
    fun postNotifications(): String
}
