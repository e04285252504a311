package com.zenvinia.mytaxidriver.permissions.domain.model

import androidx.annotation.StringRes

data class PermissionItem(
    val permissionType: PermissionType,
    val isAvailable: Boolean = true,
    @StringRes val nameRes: Int,
    @StringRes val descriptionRes: Int,
    val isPermitted: Boolean = false,
) {
    /**
     * True only when the item applies and is not yet granted. Either condition alone drops it from
     * the list.
     */
    val isAvailableToRequest: Boolean
        get() = isAvailable && !isPermitted
}
