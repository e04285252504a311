/*
 * Single-method contract that takes one Notification to mark read and returns Unit.
 */
package com.zenvinia.mytaxidriver.notification.domain.usecase

import com.zenvinia.mytaxidriver.notification.data.room.entity.Notification

fun interface MarkAsReadNotificationUseCase : (Notification) -> Unit
