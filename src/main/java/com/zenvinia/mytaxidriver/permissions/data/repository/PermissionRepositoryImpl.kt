/*
 * Serves the required-permission list to the domain layer by delegating to PermissionsListBuilder,
 * bound as PermissionRepository in RepositoryModule.
 */
package com.zenvinia.mytaxidriver.permissions.data.repository

import com.zenvinia.mytaxidriver.permissions.data.builder.PermissionsListBuilder
import com.zenvinia.mytaxidriver.permissions.domain.model.PermissionItem
import com.zenvinia.mytaxidriver.permissions.domain.repository.PermissionRepository
import javax.inject.Inject

class PermissionRepositoryImpl @Inject constructor(
    private val builder: PermissionsListBuilder
) : PermissionRepository {

    /**
     * Not cached; each call re-queries the device state.
     */
    override fun getRequiredPermissionsList(): List<PermissionItem> = builder.buildPermissionsList()
}
