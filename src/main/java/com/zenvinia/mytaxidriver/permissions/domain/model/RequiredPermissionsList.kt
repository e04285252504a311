package com.zenvinia.mytaxidriver.permissions.domain.model

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.util.StatusUtility

/**
 * Shared, top-level mutable state: every reader sees the same list, and it can be changed or
 * replaced from anywhere. The isEnable values are worked out once, when this file's class is first
 * loaded. Power save mode therefore reflects its state at that moment, not its current state.
 * MyTaxiDriver.context must already be set by then, because the EMUI and MIUI checks read it.
 */
var permissionList = mutableListOf(
    PermissionItem(
        type = PermissionType.REQUEST_IGNORE_BATTERY_OPTIMIZATION_PERMISSION,
        title = R.string.energy_saving,
        description = R.string.request_battery_ignore_optimzation
    ),
    PermissionItem(
        type = PermissionType.LOCATION,
        title = R.string.background_access_location_title,
        description = R.string.background_access_location_info
    ),
    PermissionItem(
        type = PermissionType.BACKGROUND_LOCATION,
        isEnable = StatusUtility.isOverSdk28(),
        title = R.string.background_access_location_title2,
        description = R.string.warning_background_access_location_part2
    ),
    PermissionItem(
        type = PermissionType.CODE_DRAW_OVER_OTHER_APP_PERMISSION,
        title = R.string.drawing_overlay,
        description = R.string.show_on_top_other_apps
    ),
    PermissionItem(
        type = PermissionType.HUAWEI_BATTER_SAVER_PERMISSION,
        isEnable = StatusUtility.isEMUI(MyTaxiDriver.context),
        title = R.string.huawei_power_mode,
        description = R.string.huawei_power_mode_description
    ),
    PermissionItem(
        type = PermissionType.POWER_SAVE_MODE,
        isEnable = StatusUtility.isPowerSaveModeEnabled(),
        title = R.string.power_save_mode_title,
        description = R.string.power_save_mode_description
    ),
    PermissionItem(
        type = PermissionType.MI_START_IN_BACKGROUND_PERMISSION,
        isEnable = StatusUtility.isMIUI(MyTaxiDriver.context),
        title = R.string.background_running,
        description = R.string.background_mode_message
    ),
    PermissionItem(
        type = PermissionType.POST_NOTIFICATIONS,
        isEnable = StatusUtility.isOverSdk32(),
        title = R.string.post_notification_permission_title,
        description = R.string.post_notification_permission_description
    ),
    PermissionItem(
        type = PermissionType.AUTOMATIC_DATE_TIME,
        title = R.string.set_date_time_zone,
        description = R.string.set_date_time_zone_description
    ),
    PermissionItem(
        type = PermissionType.AUTOMATIC_TIME_ZONE,
        title = R.string.different_region,
        description = R.string.different_region_message
    )
)
