/*
 * Notification count as a fun interface returning a flow of plain Int.
 */
package com.zenvinia.mytaxidriver.menu.domain.usecase

import kotlinx.coroutines.flow.Flow

fun interface GetNotificationsCountUseCase : () -> Flow<Int>
