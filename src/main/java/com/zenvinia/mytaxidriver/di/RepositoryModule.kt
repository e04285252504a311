/*
 * Binds SettingRepository to SettingRepositoryImpl in the singleton component. @Binds has no body,
 * so Hilt must be able to construct the implementation itself.
 */
package com.zenvinia.mytaxidriver.di

import com.zenvinia.mytaxidriver.core.data.repository.SettingRepositoryImpl
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryModule {
    @Binds
    fun bindSetting(impl: SettingRepositoryImpl): SettingRepository
}
