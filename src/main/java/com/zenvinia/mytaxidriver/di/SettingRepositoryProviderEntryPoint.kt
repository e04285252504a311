/*
 * Gives code that Hilt cannot inject a way to fetch the application-level SettingRepository
 * binding through EntryPoints.
 */
package com.zenvinia.mytaxidriver.di

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface SettingRepositoryProviderEntryPoint {
    fun settingsRepository(): SettingRepository
}
