/*
 * Stateless checks of the app's permission and device-setting status, all read through the
 * application context held by MyTaxiDriver. Each public method returns true when its condition is
 * met, so callers can test them one by one in any order. Several apply API-level gates that count
 * a permission as granted below the level where it exists, and some only read stored preference
 * flags instead of querying the system.
 */
package com.zenvinia.mytaxidriver.permissions.utils

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Context.APP_OPS_SERVICE
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.util.Log
import androidx.core.content.ContextCompat
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.util.StatusUtility
import java.util.TimeZone

object PermissionPermittedChecker {

    fun isBatteryOptimizationIgnored(): Boolean {
        val powerManager =
            MyTaxiDriver.context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(
            MyTaxiDriver.context.packageName,
        )
    }

    /**
     * True if either coarse or fine location is granted, whereas checkLocationPermissionIsGiven
     * requires both of them plus background location.
     */
    fun isLocationPermitted(): Boolean {
        return isCoarseLocationPermitted() || isFineLocationPermitted()
    }

    fun isBackgroundLocationPermitted(): Boolean {
        // Background location permission is only required from android Q(29) onward
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
            MyTaxiDriver.context,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun isMiPhoneSettingShown(): Boolean {
        return CommonPrefModel.IS_SHOWED_MI_PHONES_SETTINGS
    }

    /**
     * Queries an app-op by reflection on checkOp(int, int, String). The result is true only when
     * the stored shown flag is set and the op returns MODE_ALLOWED; if the reflective lookup or
     * the call throws, the stored flag alone decides.
     */
    fun isStartInBackgroundInMi(): Boolean {
        return try {
            val ops =
                MyTaxiDriver.context.getSystemService(APP_OPS_SERVICE) as AppOpsManager
            val op = AppOpsManager::class.java.getMethod(
                "checkOp",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
                .invoke(
                    ops,
                    OP_BACKGROUND_START_ACTIVITY,
                    Process.myUid(),
                    MyTaxiDriver.context.packageName
                ) as Int

            val isMiStartInBackgroundShown = CommonPrefModel.IS_MI_START_IN_BACKGROUND_SHOWN

            isMiStartInBackgroundShown && op == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            Log.d("ExceptionException", e.toString())
            CommonPrefModel.IS_MI_START_IN_BACKGROUND_SHOWN
        }
    }

    fun isHuaweiSettingShown(): Boolean {
        return CommonPrefModel.IS_SHOWED_HUAWEI_PHONES_SETTINGS
    }

    fun canDrawOverOtherApps(): Boolean {
        return Settings.canDrawOverlays(MyTaxiDriver.context)
    }

    fun isPostNotificationPermitted(): Boolean {
        // POST_NOTIFICATIONS exists only from API 33 (TIRAMISU); below that, notifications need no
        // runtime grant, so the check returns true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(MyTaxiDriver.context, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    fun isPowerSaveModeDisabled(): Boolean {
        val powerManager =
            MyTaxiDriver.context.getSystemService(Context.POWER_SERVICE) as PowerManager

        return !powerManager.isPowerSaveMode
    }

    fun isAutoTimeEnabled(): Boolean {
        return StatusUtility.isAutoTimeEnabled(MyTaxiDriver.context) &&
                StatusUtility.isAutoTimeZoneEnabled(MyTaxiDriver.context)
    }

    fun isTimeZoneCorrect(): Boolean {
        // The default zone is compared with one fixed zone ID only on devices that StatusUtility
        // reports as that manufacturer; on every other device the zone is accepted as it is.
        return if (StatusUtility.isManufacturerRealMe()) {
            TimeZone.getDefault().toZoneId().id == "Asia/Tashkent"
        } else {
            true
        }
    }

    /**
     * Stricter than isLocationPermitted: fine, coarse and background location must all hold, and
     * below API 29 background location counts as granted.
     */
    fun checkLocationPermissionIsGiven(): Boolean {
        return isFineLocationPermitted() &&
                isCoarseLocationPermitted() &&
                isBackgroundLocationPermitted()
    }

    private fun isFineLocationPermitted(): Boolean {
        return ContextCompat.checkSelfPermission(
            MyTaxiDriver.context,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun isCoarseLocationPermitted(): Boolean {
        return ContextCompat.checkSelfPermission(
            MyTaxiDriver.context,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Passed as the op code to checkOp in isStartInBackgroundInMi.
     */
    const val OP_BACKGROUND_START_ACTIVITY = 10021
}
