/*
 * Suspending single-method contract that takes one Notification to persist and returns Unit.
 */
package com.zenvinia.mytaxidriver.notification.domain.usecase

import com.zenvinia.mytaxidriver.notification.data.room.entity.Notification

fun interface SaveNotificationUseCase : suspend (Notification) -> Unit
