package com.zenvinia.mytaxidriver.permissions.di

import com.zenvinia.mytaxidriver.permissions.domain.provider.PermissionRequestIntentProvider
import com.zenvinia.mytaxidriver.permissions.domain.provider.impl.PermissionRequestIntentProviderImpl
import dagger.Binds
import dagger.Module

/**
 * Makes PermissionRequestIntentProviderImpl the implementation for
 * PermissionRequestIntentProvider.
 */
@Module
interface UtilsModule {
    @Binds
    fun bindPermissionRequestIntentProvider(impl: PermissionRequestIntentProviderImpl): PermissionRequestIntentProvider
}
