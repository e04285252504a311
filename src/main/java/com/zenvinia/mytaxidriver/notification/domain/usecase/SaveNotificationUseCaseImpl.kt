/*
 * Implements SaveNotificationUseCase by passing the notification to the repository's suspend save.
 * The caller's coroutine resumes only after that save returns.
 */
package com.zenvinia.mytaxidriver.notification.domain.usecase

import com.zenvinia.mytaxidriver.notification.data.room.entity.Notification
import com.zenvinia.mytaxidriver.notification.domain.repository.NotificationRepository
import javax.inject.Inject

class SaveNotificationUseCaseImpl @Inject constructor(
    private val repository: NotificationRepository,
    private val getNotificationUseCase: GetNotificationUseCase
) : SaveNotificationUseCase {
    /**
     * Nothing here catches exceptions, so any exception thrown by repository.save reaches the
     * caller.
     */
    override suspend operator fun invoke(notification: Notification) {
        repository.save(notification)
        getNotificationUseCase.invoke()
    }
}
