/*
 * Answers one-off questions about device state: free storage, GPS and network state, battery
 * level, automatic time settings, vendor system detection, power-save flags and permission state.
 * The object has no fields and keeps nothing between calls. Most checks read system services
 * through MyTaxiDriver.context or a Context passed in. The vendor checks test whether known
 * settings activities resolve through the PackageManager. The MIUI property readers use reflection
 * or a shell getprop call and return a default value on failure. enableLoc is the only
 * asynchronous member: it checks location settings and, when the user can fix them, asks the given
 * Activity to show the system dialog.
 */
package com.zenvinia.mytaxidriver.old.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.permissions.domain.model.checkPermissionIsPermitted
import com.zenvinia.mytaxidriver.permissions.domain.model.permissionList
import com.zenvinia.mytaxidriver.permissions.utils.PermissionPermittedChecker
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException

object StatusUtility {

    /**
     * Returns free space on the external storage root in whole megabytes. Available blocks times
     * block size gives bytes, and dividing by 1048576 truncates the result. For example, 1000
     * blocks of 4096 bytes is 4096000 bytes, which gives 3.
     */
    fun getExternalFreeStorage(): Long {
            val stat = StatFs(Environment.getExternalStorageDirectory().absolutePath)
            val sdFreeMB: Long = stat.availableBlocksLong * stat.blockSizeLong / 1048576
            return sdFreeMB
    }

    /**
     * Uses the same calculation for the data partition.
     */
    fun getInternalFreeSpace(): Long {
            val stat = StatFs(Environment.getDataDirectory().absolutePath)
            val internalFreeMB: Long = stat.availableBlocksLong * stat.blockSizeLong / 1048576
            return internalFreeMB
    }

    /**
     * Checks only the GPS provider; network-based location being on does not count.
     */
    fun isEnableGPS(): Boolean {
            val locationManager =
                MyTaxiDriver.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun isNetworkAvailable(): Boolean {
            val connectivityManager =
                MyTaxiDriver.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // When there is no active network this is null, and the result is false.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    fun batteryLevel(): Int {
        val bm =
            MyTaxiDriver.context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // Reads the battery charge as a percentage from BatteryManager.
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    /**
     * True only for a non-null intent that some activity can handle with a default-category match.
     * This lets the callers probe for vendor settings screens without launching them.
     */
    private fun isIntentResolved(ctx: Context, intent: Intent?): Boolean {
        return intent != null && ctx.packageManager.resolveActivity(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        ) != null
    }

    fun isManufacturerRealMe(): Boolean {
            val manufacturer = Build.MANUFACTURER
            // The contains check is case-sensitive, unlike the ignoreCase comparison in isEMUI.
            return manufacturer.contains("realme")
    }

    /**
     * True as soon as any of four MIUI autostart or power settings entries resolves. The checks
     * run in order and stop at the first match.
     */
    fun isMIUI(ctx: Context): Boolean {
        return (isIntentResolved(
            ctx, Intent("miui.intent.action.OP_AUTO_START")
                .addCategory(Intent.CATEGORY_DEFAULT)
        )
                || isIntentResolved(
            ctx, Intent()
                .setComponent(
                    ComponentName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"
                    )
                )
        )
                || isIntentResolved(
            ctx, Intent("miui.intent.action.POWER_HIDE_MODE_APP_LIST")
                .addCategory(Intent.CATEGORY_DEFAULT)
        )
                || isIntentResolved(
            ctx, Intent()
                .setComponent(
                    ComponentName(
                        "com.miui.securitycenter",
                        "com.miui.powercenter.PowerSettings"
                    )
                )
        ))
    }

    /**
     * Settings.Global.getInt without a default throws when the setting is absent. Any failure is
     * treated as enabled, so only a stored value other than 1 returns false.
     */
    fun isAutoTimeEnabled(activity: Context): Boolean {
        return try {
            Settings.Global.getInt(activity.contentResolver, Settings.Global.AUTO_TIME) == 1
        } catch (e: Exception) {
            true
        }

    }

    /**
     * Follows the same rule for the automatic time zone setting.
     */
    fun isAutoTimeZoneEnabled(activity: Context): Boolean {
        return try {
            Settings.Global.getInt(activity.contentResolver, Settings.Global.AUTO_TIME_ZONE) == 1
        } catch (e: Exception) {
            true
        }


    }

    /**
     * A manufacturer name of huawei in any letter case is enough. Otherwise, the result is true if
     * any of three Huawei system manager screens resolves.
     */
    fun isEMUI(ctx: Context): Boolean {
        return ("huawei".equals(Build.MANUFACTURER, ignoreCase = true)
                || isIntentResolved(
            ctx, Intent()
                .setComponent(
                    ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
                    )
                )
        )
                || isIntentResolved(
            ctx, Intent()
                .setComponent(
                    ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity"
                    )
                )
        )
                || isIntentResolved(
            ctx, Intent()
                .setComponent(
                    ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
                    )
                )
        ))
    }

    /**
     * Reads the ro.miui.ui.version.code system property by reflection on SystemProperties.get. The
     * four listed failures are logged and give an empty string, while other exceptions propagate.
     */
    val string: String
        get() {
            try {
                val c = Class.forName("android.os.SystemProperties")
                val get = c.getMethod("get", String::class.java)
                return get.invoke(c, "ro.miui.ui.version.code") as String
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
            return ""
        }

    val isBatteryOptimizationEnabled: Boolean
        get() {
            try {
                // Runs getprop in a child process and reads only the first line of its output.
                // destroy runs in finally, so the process ends even when reading throws.
                val process = Runtime.getRuntime().exec("getprop sys.miui.power_save")
                val input = try {
                    BufferedReader(InputStreamReader(process.inputStream)).use { it.readLine() }
                } finally {
                    process.destroy()
                }

                // Only the exact line true counts. Other text, a missing line or any exception
                // gives false.
                if (input != null && input == "true") {
                    return true
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }


            return false
        }

    /**
     * True for API 33 and above.
     */
    fun isOverSdk32(): Boolean {
            return Build.VERSION.SDK_INT >= 33
    }

    /**
     * True for API 29 and above, because the check is strictly greater than 28.
     */
    fun isOverSdk28(): Boolean {
            return Build.VERSION.SDK_INT > 28
    }

    val isBackgroundLocationNotPermitted: Boolean
        get() = !PermissionPermittedChecker.isBackgroundLocationPermitted()

    fun isPowerSaveModeEnabled(): Boolean = !PermissionPermittedChecker.isPowerSaveModeDisabled()

    /**
     * Refreshes isPermitted on a copy of each permission entry, leaving the source list as it is.
     * Returns true if any refreshed entry reports isAvailableToRequest; an empty list returns
     * false.
     */
    fun isNotPermittedAll(): Boolean = permissionList.map { permission ->
            permission.copy(isPermitted = permission.checkPermissionIsPermitted())
        }.any {
            it.isAvailableToRequest
        }

    fun enableLoc(activity: Activity) {

        // Asks for high-accuracy location, and setAlwaysShow requests that the settings dialog be
        // offered whenever settings fall short.
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(
                LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            )
            .setAlwaysShow(true)

        val client = LocationServices.getSettingsClient(activity)
        val locationSettingsResponseTask: Task<LocationSettingsResponse> =
            client.checkLocationSettings(builder.build())

        // getResult throws ApiException when the settings are not satisfied; a success needs no
        // action.
        locationSettingsResponseTask.addOnCompleteListener label@{ task ->
            try {
                val response =
                    task.getResult(ApiException::class.java)
            } catch (exception: ApiException) {
                when (exception.statusCode) {
                    // Only a resolvable failure is handled: the Activity shows the system dialog
                    // and later receives the outcome under request code 1001. Send and cast
                    // failures are ignored, and any other status code ends the listener without
                    // action.
                    CommonStatusCodes.RESOLUTION_REQUIRED ->
                        try {
                            val resolvable =
                                exception as ResolvableApiException
                            resolvable.startResolutionForResult(
                                activity,
                                1001
                            )
                        } catch (e: IntentSender.SendIntentException) {
                        } catch (e: ClassCastException) {
                        }
                    else -> return@label
                }
            }
        }
    }
}
