/*
 * Room data access for the notification table. It offers a Flow of all rows with the newest date
 * first, per-date lookups that pair with the distinct date list, insert-or-replace on save,
 * marking as read, and unread counts as LiveData or Flow.
 */
package com.zenvinia.mytaxidriver.notification.data.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvinia.mytaxidriver.core.data.room.BaseDao
import com.zenvinia.mytaxidriver.notification.data.room.entity.Notification
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationDao: BaseDao<Notification> {
    @Query("SELECT * FROM notification ORDER BY date DESC")
    fun getList() : Flow<MutableList<Notification>>

    @Query("SELECT * FROM notification WHERE date = :date ORDER BY id ASC")
    suspend fun getListByDate(date: Long): MutableList<Notification>

    /**
     * Rows with identical date values give one entry here, and getListByDate returns all of them.
     */
    @Query("SELECT DISTINCT date FROM notification ORDER BY date DESC")
    suspend fun getDateList(): MutableList<Long>

    /**
     * REPLACE also applies to the unique notificationId index, so saving an existing
     * notificationId deletes the older row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(notification: Notification)

    /**
     * This method does not suspend, so it blocks its caller; an id that matches no row changes
     * nothing.
     */
    @Query("UPDATE notification SET isRead = 1 WHERE notificationId = :osNotificationId")
    fun updateNotificationChecked(osNotificationId: String)

    @Query("UPDATE notification SET isRead = 1")
    suspend fun updateAllChecked()

    @Query("DELETE FROM notification")
    fun deleteAll()

    @Query("SELECT COUNT(id) FROM notification WHERE isRead = 0")
    fun getUnreadNotificationCount(): LiveData<Int>

    @Query("SELECT COUNT(id) FROM notification WHERE isRead = 0")
    fun getUnreadNotificationCountFlow(): Flow<Int>
}
