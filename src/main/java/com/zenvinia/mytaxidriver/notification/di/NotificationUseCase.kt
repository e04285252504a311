package com.zenvinia.mytaxidriver.notification.di

import com.zenvinia.mytaxidriver.notification.domain.usecase.SaveNotificationUseCase
import com.zenvinia.mytaxidriver.notification.domain.usecase.SaveNotificationUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
internal interface NotificationUseCase {

    /**
     * Injecting SaveNotificationUseCase yields SaveNotificationUseCaseImpl.
     */
    @Binds
    fun bindSaveNotification(impl: SaveNotificationUseCaseImpl): SaveNotificationUseCase
}
