/*
 * Abstracts where the list of required permission items comes from.
 */
package com.zenvinia.mytaxidriver.permissions.domain.repository

import com.zenvinia.mytaxidriver.permissions.domain.model.PermissionItem

interface PermissionRepository {
    fun getRequiredPermissionsList(): List<PermissionItem>
}
