/*
 * Defines the ordered, mutable list of permission items that the app asks for, each pairing a
 * PermissionType with string resources for its title and description. Some items get an
 * isAvailable value from a StatusUtility check, such as the SDK level, the device's vendor skin or
 * whether power save mode is on. The other items use PermissionItem's default for isAvailable.
 */
package com.zenvinia.mytaxidriver.permissions.domain.model

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.util.StatusUtility

/**
 * This top-level var is created on first access to this file's properties. Each StatusUtility call
 * runs once at that moment, so later changes are not reflected unless the list is rebuilt or
 * reassigned. For example, turning power save mode off later leaves POWER_SAVE_MODE's flag as it
 * was. MyTaxiDriver.context is also read at that time. Being a var holding a MutableList, the list
 * can be reassigned or edited by any caller.
 */
var permissionList = mutableListOf(
    PermissionItem(
        permissionType = PermissionType.REQUEST_IGNORE_BATTERY_OPTIMIZATION_PERMISSION,
        nameRes = R.string.energy_saving,
        descriptionRes = R.string.request_battery_ignore_optimzation
    ),
    PermissionItem(
        permissionType = PermissionType.LOCATION,
        nameRes = R.string.background_access_location_title,
        descriptionRes = R.string.background_access_location_info
    ),
    PermissionItem(
        permissionType = PermissionType.BACKGROUND_LOCATION,
        isAvailable = StatusUtility.isOverSdk28(),
        nameRes = R.string.background_access_location_title2,
        descriptionRes = R.string.warning_background_access_location_part2
    ),
    PermissionItem(
        permissionType = PermissionType.CODE_DRAW_OVER_OTHER_APP_PERMISSION,
        nameRes = R.string.drawing_overlay,
        descriptionRes = R.string.show_on_top_other_apps
    ),
    PermissionItem(
        permissionType = PermissionType.HUAWEI_BATTER_SAVER_PERMISSION,
        isAvailable = StatusUtility.isEMUI(MyTaxiDriver.context),
        nameRes = R.string.huawei_power_mode,
        descriptionRes = R.string.huawei_power_mode_description
    ),
    PermissionItem(
        permissionType = PermissionType.POWER_SAVE_MODE,
        isAvailable = StatusUtility.isPowerSaveModeEnabled(),
        nameRes = R.string.power_save_mode_title,
        descriptionRes = R.string.power_save_mode_description
    ),
    PermissionItem(
        permissionType = PermissionType.MI_START_IN_BACKGROUND_PERMISSION,
        isAvailable = StatusUtility.isMIUI(MyTaxiDriver.context),
        nameRes = R.string.background_running,
        descriptionRes = R.string.background_mode_message
    ),
    PermissionItem(
        permissionType = PermissionType.POST_NOTIFICATIONS,
        isAvailable = StatusUtility.isOverSdk32(),
        nameRes = R.string.post_notification_permission_title,
        descriptionRes = R.string.post_notification_permission_description
    ),
    PermissionItem(
        permissionType = PermissionType.AUTOMATIC_DATE_TIME,
        nameRes = R.string.set_date_time_zone,
        descriptionRes = R.string.set_date_time_zone_description
    ),
    PermissionItem(
        permissionType = PermissionType.AUTOMATIC_TIME_ZONE,
        nameRes = R.string.different_region,
        descriptionRes = R.string.different_region_message
    )
)
