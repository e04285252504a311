/*
 * Hilt entry point that exposes the singleton SaveNotificationUseCase and GetSettingUseCase to
 * code outside constructor injection, which fetches them through EntryPoints.
 */
package com.zenvinia.mytaxidriver.notification.di

import com.zenvinia.mytaxidriver.core.domain.usecase.GetSettingUseCase
import com.zenvinia.mytaxidriver.notification.domain.usecase.SaveNotificationUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface SaveNotificationProviderEntryPoint {
    fun notificationUseCase(): SaveNotificationUseCase
    fun getSettingUseCase(): GetSettingUseCase
}
