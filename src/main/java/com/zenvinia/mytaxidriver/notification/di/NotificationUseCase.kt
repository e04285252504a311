/*
 * Hilt module in the singleton component that binds SaveNotificationUseCase to
 * SaveNotificationUseCaseImpl, so injecting the interface yields that implementation.
 */
package com.zenvinia.mytaxidriver.notification.di

import com.zenvinia.mytaxidriver.notification.domain.usecase.SaveNotificationUseCase
import com.zenvinia.mytaxidriver.notification.domain.usecase.SaveNotificationUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface NotificationUseCase {

    @Binds
    fun bindSaveNotification(impl: SaveNotificationUseCaseImpl): SaveNotificationUseCase
}
