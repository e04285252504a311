/*
 * Produces the permissions the user still needs to grant.
 */
package com.zenvinia.mytaxidriver.permissions.data.builder

import com.zenvinia.mytaxidriver.permissions.domain.model.PermissionItem
import com.zenvinia.mytaxidriver.permissions.domain.model.checkPermissionIsPermitted
import com.zenvinia.mytaxidriver.permissions.domain.model.permissionList
import javax.inject.Inject

class PermissionsListBuilder @Inject constructor() {

    /**
     * Re-checks each permissionList entry on every call, then drops unavailable or already granted
     * ones; empty means nothing is left to request.
     */
    fun buildPermissionsList(): List<PermissionItem> = permissionList
        .map { item ->
            item.copy(isPermitted = item.checkPermissionIsPermitted())
        }
        .filter { it.isAvailableToRequest }
}
