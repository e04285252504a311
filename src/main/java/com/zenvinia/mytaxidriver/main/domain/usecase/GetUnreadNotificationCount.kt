/*
 * Returns the notification repository's Flow of unread notification counts unchanged, for callers
 * that show or react to it.
 */
package com.zenvinia.mytaxidriver.main.domain.usecase

import com.zenvinia.mytaxidriver.notification.domain.repository.NotificationRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetUnreadNotificationCount @Inject constructor(
    private val notificationRepository: NotificationRepository,
) {
    operator fun invoke(): Flow<Int> {
        return notificationRepository.getUnreadNotificationCount()
    }
}
