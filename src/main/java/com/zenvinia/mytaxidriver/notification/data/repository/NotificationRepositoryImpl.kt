/*
 * Serves notifications by handing every operation to NotificationDao: marking one or all as read,
 * saving, and reading the full list, the list for a date, the date list and the unread count.
 */
package com.zenvinia.mytaxidriver.notification.data.repository

import com.zenvinia.mytaxidriver.notification.data.room.NotificationDao
import com.zenvinia.mytaxidriver.notification.data.room.entity.Notification
import com.zenvinia.mytaxidriver.notification.domain.repository.NotificationRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NotificationRepositoryImpl @Inject constructor(
    private val notificationDao: NotificationDao,
) : NotificationRepository {

    /**
     * Not suspending, so the DAO update runs on whichever thread the caller uses.
     */
    override fun markAsRead(notification: Notification) {
        notificationDao.updateNotificationChecked(notification.notificationId)
    }

    override suspend fun save(notification: Notification) {
        notificationDao.save(notification)
    }

    /**
     * Emits true once the bulk update returns and false if it throws; flowOn moves the update onto
     * the IO dispatcher.
     */
    override fun markAsReadAll(): Flow<Boolean> = flow {
        notificationDao.updateAllChecked()
        emit(true)
    }.catch {
        emit(false)
    }.flowOn(Dispatchers.IO)

    /**
     * The DAO flows here and in the unread count are returned unchanged, so collectors receive
     * exactly what the DAO emits.
     */
    override fun getList(): Flow<List<Notification>> = notificationDao.getList()

    override suspend fun getNotificationListByDate(date: Long): List<Notification> = notificationDao.getListByDate(date)

    override suspend fun getDateList(): List<Long> = notificationDao.getDateList()

    override fun getUnreadNotificationCount(): Flow<Int> = notificationDao.getUnreadNotificationCountFlow()
}
