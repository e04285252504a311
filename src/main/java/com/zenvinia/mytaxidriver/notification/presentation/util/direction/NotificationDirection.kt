/*
 * Declares suspending navigation actions for the notification screens: main, list, single-item
 * detail, and going back.
 */
package com.zenvinia.mytaxidriver.notification.presentation.util.direction

import com.zenvinia.mytaxidriver.notification.data.room.entity.Notification

interface NotificationDirection {

    suspend fun openMainScreen()
    suspend fun openInfoScreen(notification: Notification)
    suspend fun openListScreen()
    suspend fun pop()
}
