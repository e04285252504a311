/*
 * Bundles the four notification use cases into one injectable value. @Stable lets Compose treat
 * this holder as stable when deciding whether to skip recomposition.
 */
package com.zenvinia.mytaxidriver.notification.domain.usecase

import androidx.compose.runtime.Stable

@Stable
data class NotificationUseCases(
    val getNotificationUseCase: GetNotificationUseCase,
    val markAsReadAllNotificationUseCase: MarkAsReadAllNotificationUseCase,
    val markAsReadNotificationUseCase: MarkAsReadNotificationUseCase,
    val saveNotificationUseCase: SaveNotificationUseCase
)
