/*
 * Single-method contract for marking all notifications read, returning a Boolean Flow.
 */
package com.zenvinia.mytaxidriver.notification.domain.usecase

import kotlinx.coroutines.flow.Flow

fun interface MarkAsReadAllNotificationUseCase : () -> Flow<Boolean>
