/*
 * Gives callers a single invokable entry point that returns the repository's permission list.
 */
package com.zenvinia.mytaxidriver.permissions.domain.usecase

import com.zenvinia.mytaxidriver.permissions.domain.model.PermissionItem
import com.zenvinia.mytaxidriver.permissions.domain.repository.PermissionRepository
import javax.inject.Inject

class GetRequiredPermissionsListUseCase @Inject constructor(
    private val permissionRepository: PermissionRepository
) {
    /**
     * Passes the call straight through to the repository, with no filtering or caching.
     */
    operator fun invoke(): List<PermissionItem> = permissionRepository.getRequiredPermissionsList()
}
