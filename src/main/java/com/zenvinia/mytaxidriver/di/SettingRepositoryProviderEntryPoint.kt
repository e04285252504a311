package com.zenvinia.mytaxidriver.di

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository

/**
 * Exposes SettingRepository through a single accessor for code that cannot receive it by
 * injection.
 */
interface SettingRepositoryProviderEntryPoint {
    fun settingsRepository(): SettingRepository
}
