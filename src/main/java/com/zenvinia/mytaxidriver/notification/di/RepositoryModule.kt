/*
 * Hilt module in the singleton component that binds NotificationRepository to
 * NotificationRepositoryImpl, so injecting the interface yields that implementation.
 */
package com.zenvinia.mytaxidriver.notification.di

import com.zenvinia.mytaxidriver.notification.data.repository.NotificationRepositoryImpl
import com.zenvinia.mytaxidriver.notification.domain.repository.NotificationRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface RepositoryModule {
    @Binds
    fun bindNotification(impl: NotificationRepositoryImpl): NotificationRepository
}
