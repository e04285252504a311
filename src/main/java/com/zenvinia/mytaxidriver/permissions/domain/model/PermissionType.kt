/*
 * Lists every permission or setting kind as a sealed set of singletons, letting when expressions
 * such as checkPermissionIsPermitted stay exhaustive.
 */
package com.zenvinia.mytaxidriver.permissions.domain.model

/**
 * Data objects print their own names in toString, which helps in logs.
 */
sealed interface PermissionType {
    data object REQUEST_IGNORE_BATTERY_OPTIMIZATION_PERMISSION : PermissionType
    data object LOCATION : PermissionType
    data object BACKGROUND_LOCATION : PermissionType
    data object MI_BATTER_SAVER_PERMISSION : PermissionType
    data object MI_START_IN_BACKGROUND_PERMISSION : PermissionType
    data object HUAWEI_BATTER_SAVER_PERMISSION : PermissionType
    data object CODE_DRAW_OVER_OTHER_APP_PERMISSION : PermissionType
    data object POST_NOTIFICATIONS : PermissionType
    data object POWER_SAVE_MODE : PermissionType
    data object AUTOMATIC_DATE_TIME : PermissionType
    data object AUTOMATIC_TIME_ZONE : PermissionType
}
