/*
 * Room entity for one stored notification. When dateOfMonth is not passed, it is formatted from
 * date once at construction and then stored with the row.
 */
package com.zenvinia.mytaxidriver.notification.data.room.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.zenvinia.mytaxidriver.old.util.DateUtil
import java.io.Serializable

@Entity(tableName = "notification", indices = [Index(value = ["notificationId"], unique = true)])
data class Notification(

    val date: Long,

    val dateOfMonth: String = DateUtil.dayMonthYearFormat(date),

    var isRead: Boolean = false,

    var isOneSignal: Boolean = false

) : Serializable {

    /**
     * Stays null until Room generates a key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null

    var title: String? = null

    var body: String? = null

    var content: String? = null

    var image: String? = null

    /**
     * The unique index makes an equal value count as the same notification when the DAO replaces
     * on save.
     */
    var notificationId: String = ""

    var preview: String? = null
}
