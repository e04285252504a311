/*
 * Which permission a denial refers to: location or notifications.
 */
package com.zenvinia.mytaxidriver.permissions.utils

enum class PermissionDenialType {
    LOCATION,
    NOTIFICATION,
}
