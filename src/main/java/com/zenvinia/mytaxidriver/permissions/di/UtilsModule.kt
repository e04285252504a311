/*
 * Makes Hilt supply PermissionRequestIntentProviderImpl for every PermissionRequestIntentProvider
 * injection point in the singleton component.
 */
package com.zenvinia.mytaxidriver.permissions.di

import com.zenvinia.mytaxidriver.permissions.domain.provider.PermissionRequestIntentProvider
import com.zenvinia.mytaxidriver.permissions.domain.provider.impl.PermissionRequestIntentProviderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface UtilsModule {
    @Binds
    fun bindPermissionRequestIntentProvider(impl: PermissionRequestIntentProviderImpl): PermissionRequestIntentProvider
}
