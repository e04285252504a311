/*
 * Hilt module in the ViewModel component that builds NotificationUseCases from the repository.
 * Only the get use case is its own object; the other three are repository function references that
 * call straight into it.
 */
package com.zenvinia.mytaxidriver.notification.di

import com.zenvinia.mytaxidriver.notification.domain.repository.NotificationRepository
import com.zenvinia.mytaxidriver.notification.domain.usecase.GetNotificationUseCase
import com.zenvinia.mytaxidriver.notification.domain.usecase.NotificationUseCases
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.Provides

@Module
@InstallIn(ViewModelComponent::class)
object UsesCaseModule {
    /**
     * Unscoped, so every injection creates a new bundle.
     */
    @Provides
    fun provideNotificationUseCases(
        repository: NotificationRepository,
    ): NotificationUseCases {
        return NotificationUseCases(
            getNotificationUseCase = GetNotificationUseCase(repository),
            saveNotificationUseCase = repository::save,
            markAsReadAllNotificationUseCase = repository::markAsReadAll,
            markAsReadNotificationUseCase = repository::markAsRead
        )
    }
}
