/*
 * Constants for the permissions feature: activity class names, an intent action, an extra key and
 * package names for opening manufacturer-specific permission and startup-management screens, a
 * manufacturer string, two count limits of 2, and a 1000L delay whose L suffix makes it a Long.
 */
package com.zenvinia.mytaxidriver.permissions.utils

const val MIUI_5_6_7_PermissionsEditorActivity =
    "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
const val MIUI_8_PermissionsEditorActivity =
    "com.miui.permcenter.permissions.PermissionsEditorActivity"
const val MIUI_PACKAGE_NAME = "extra_pkgname"
const val MIUI_APP_PERM_EDITOR_ACTION = "miui.intent.action.APP_PERM_EDITOR"
const val XIAOMI_MANUFACTURER = "xiaomi"
const val PACKAGE = "package"
const val MIUI_SECURITY_CENTER_PACKAGE_NAME = "com.miui.securitycenter"
const val HUAWEI_SYSTEM_MANAGER = "com.huawei.systemmanager"
const val HUAWEI_SYSTEM_MANAGER_StartupNormalAppListActivity =
    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
const val HUAWEI_SYSTEM_MANAGER_StartupAppControlActivity =
    "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"


const val MAX_BACKGROUND_LOCATION_CLICK_COUNT = 2
const val MAX_PERMISSION_DENIAL_COUNT = 2

const val BATTERY_OPTIMISATION_WAITING_DELAY = 1000L
