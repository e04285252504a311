// Stands in for AppKillerManager's KillerManager (com.thelittlefireman:AppKillerManager, not served):
// opens the phone maker's power-saving or auto-start screen for this app, or, where this phone has
// none, Android's battery-optimisation list or the app's details page.
package com.thelittlefireman.appkillermanager.managers

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object KillerManager {
    private lateinit var powerSavingIntent: Intent
    private lateinit var autoStartIntent: Intent

    /** Finds, once, which of the screens this phone has. */
    @JvmStatic
    fun init(context: Context) {
        val packageManager = context.packageManager
        val miuiPowerSaving = Intent().setComponent(
            ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity")
        ).putExtra("package_name", context.packageName)
        val miuiAutoStart = Intent().setComponent(
            ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        )
        powerSavingIntent = miuiPowerSaving.takeIf { it.resolveActivity(packageManager) != null }
            ?: Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
        autoStartIntent = miuiAutoStart.takeIf { it.resolveActivity(packageManager) != null }
            ?: Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    }

    @JvmStatic
    fun doActionPowerSaving(context: Context) = context.startActivity(Intent(powerSavingIntent))

    @JvmStatic
    fun doActionAutoStart(context: Context) = context.startActivity(Intent(autoStartIntent))
}
