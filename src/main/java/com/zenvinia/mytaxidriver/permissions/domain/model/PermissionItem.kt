/*
 * Models one permission or setting the app asks for and queries the device for its current state;
 * the JvmName fixes the Java class that holds the extension function.
 */
@file:JvmName("PermissionItemKt")

package com.zenvinia.mytaxidriver.permissions.domain.model

import androidx.annotation.StringRes
import com.zenvinia.mytaxidriver.permissions.utils.PermissionPermittedChecker

data class PermissionItem(
    val permissionType: PermissionType,
    val isAvailable: Boolean = true,
    @StringRes val nameRes: Int,
    @StringRes val descriptionRes: Int,
    val isPermitted: Boolean = false,
) {
    /**
     * True only when offered and not yet granted, e.g. isAvailable true with isPermitted false
     * gives true; any granted item gives false.
     */
    val isAvailableToRequest: Boolean
        get() = isAvailable && !isPermitted
}

/**
 * Dispatches on permissionType to one PermissionPermittedChecker query; the when covers the sealed
 * type exhaustively, so adding a type forces a new branch here.
 */
fun PermissionItem.checkPermissionIsPermitted(): Boolean {
    return when (permissionType) {
        PermissionType.REQUEST_IGNORE_BATTERY_OPTIMIZATION_PERMISSION -> PermissionPermittedChecker.isBatteryOptimizationIgnored()
        PermissionType.LOCATION -> PermissionPermittedChecker.isLocationPermitted()
        PermissionType.BACKGROUND_LOCATION -> PermissionPermittedChecker.isBackgroundLocationPermitted()
        PermissionType.MI_BATTER_SAVER_PERMISSION -> PermissionPermittedChecker.isMiPhoneSettingShown()
        PermissionType.MI_START_IN_BACKGROUND_PERMISSION -> PermissionPermittedChecker.isStartInBackgroundInMi()
        PermissionType.HUAWEI_BATTER_SAVER_PERMISSION -> PermissionPermittedChecker.isHuaweiSettingShown()
        PermissionType.CODE_DRAW_OVER_OTHER_APP_PERMISSION -> PermissionPermittedChecker.canDrawOverOtherApps()
        PermissionType.POST_NOTIFICATIONS -> PermissionPermittedChecker.isPostNotificationPermitted()
        PermissionType.POWER_SAVE_MODE -> PermissionPermittedChecker.isPowerSaveModeDisabled()
        PermissionType.AUTOMATIC_DATE_TIME -> PermissionPermittedChecker.isAutoTimeEnabled()
        PermissionType.AUTOMATIC_TIME_ZONE -> PermissionPermittedChecker.isTimeZoneCorrect()
    }
}
