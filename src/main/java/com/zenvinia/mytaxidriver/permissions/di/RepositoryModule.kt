/*
 * Makes Hilt inject PermissionRepositoryImpl wherever PermissionRepository is requested, within
 * the singleton component.
 */
package com.zenvinia.mytaxidriver.permissions.di

import com.zenvinia.mytaxidriver.permissions.data.repository.PermissionRepositoryImpl
import com.zenvinia.mytaxidriver.permissions.domain.repository.PermissionRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryModule {

    @Binds
    fun bindPermissionRepository(impl: PermissionRepositoryImpl): PermissionRepository
}
