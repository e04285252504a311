/*
 * Declares the storage contract for notifications. Suspend functions are one-shot reads or writes.
 * Flow-returning functions supply values that callers collect over time, such as the list, the
 * unread count and the mark-all result.
 */
package com.zenvinia.mytaxidriver.notification.domain.repository

import com.zenvinia.mytaxidriver.notification.data.room.entity.Notification
import kotlinx.coroutines.flow.Flow

interface NotificationRepository {
    suspend fun save(notification: Notification)

    /** get all notification info list  */
    fun getList(): Flow<List<Notification>>
    fun getUnreadNotificationCount(): Flow<Int>
    fun markAsReadAll(): Flow<Boolean>
    fun markAsRead(notification: Notification)
    suspend fun getDateList(): List<Long>
    suspend fun getNotificationListByDate(date: Long): List<Notification>
}
