/*
 * Gives the caller either an Intent for a system settings screen or a runtime permission name to
 * request; it launches nothing itself. Intents that concern this app carry packageUri, so the
 * settings screen opens on this app. The only state it changes is one flag in CommonPrefModel.
 */
package com.zenvinia.mytaxidriver.permissions.domain.provider.impl

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.permissions.domain.provider.PermissionRequestIntentProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The settings screens and runtime permissions the onboarding list asks for, the same screens the
 * status-check items open.
 */
class PermissionRequestIntentProviderImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : PermissionRequestIntentProvider {

    /**
     * This is a getter, so the URI is rebuilt on each access from the application context's
     * package name, in the package: scheme these settings actions expect.
     */
    private val packageUri get() = Uri.parse("package:${context.packageName}")

    override fun requestIgnoreBatteryOptimization() =
        Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri)

    /**
     * Automatic time and automatic time zone both open the same date settings screen.
     */
    override fun automaticDateTime() = Intent(Settings.ACTION_DATE_SETTINGS)

    /**
     * Returned as a permission name to request at runtime, not as an Intent.
     */
    override fun requestLocation() = Manifest.permission.ACCESS_FINE_LOCATION

    /**
     * Android grants background location only once foreground location is held, so request this
     * after requestLocation.
     */
    override fun requestBackgroundLocation() = Manifest.permission.ACCESS_BACKGROUND_LOCATION

    override fun automaticTimeZone() = Intent(Settings.ACTION_DATE_SETTINGS)

    override fun requestPermissionOverlayWindows() =
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri)

    /**
     * This targets an explicit component in a vendor security app. Where that app isn't installed,
     * starting the intent throws ActivityNotFoundException, so the caller must handle that.
     */
    override fun onDisplayPermissionEditor() = Intent("miui.intent.action.APP_PERM_EDITOR")
        .setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
        .putExtra("extra_pkgname", context.packageName)

    override fun requestHuaweiPowerOptimization(): Intent {
        // Counted as shown once asked for, as the status-check item does
        CommonPrefModel.IS_SHOWED_HUAWEI_PHONES_SETTINGS = true
        // From P on, a different startup activity is targeted. The package URI is attached as
        // data.
        return Intent().setComponent(
            ComponentName(
                "com.huawei.systemmanager",
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
                else "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
            )
        ).setData(packageUri)
    }

    override fun openAppSettings() = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)

    override fun powerSaveMode() = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)

    /**
     * This is a runtime permission only from API 33; earlier versions have no such request.
     */
    override fun postNotifications() = Manifest.permission.POST_NOTIFICATIONS
}
