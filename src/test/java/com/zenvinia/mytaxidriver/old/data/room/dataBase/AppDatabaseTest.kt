/*
 * Writes a setting, an order and a notification through the DAOs of the single AppDatabase
 * instance, then reads each one back under Robolectric. It checks that the stored fields survive
 * the round trip. runBlocking lets the suspend DAO calls and the flow's first() run inside a plain
 * JUnit method.
 */
package com.zenvinia.mytaxidriver.old.data.room.dataBase

import androidx.test.core.app.ApplicationProvider
import com.zenvinia.mytaxidriver.notification.data.room.entity.Notification
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun settingOrderAndNotificationSavedThroughTheDaosComeBack() = runBlocking {
        // MyTaxiDriver.onCreate sets the context before DatabaseModule asks for the database.
        MyTaxiDriver.context = ApplicationProvider.getApplicationContext()
        val db = AppDatabase.getInstance()

        db.settingDao().insert(Setting(Setting.SEND_ME_JOB, true))
        assertTrue(db.settingDao().getSettingAsync(Setting.SEND_ME_JOB)!!.booleanValue())

        db.orderDao().insert(Order().apply { id = 7; fromStreet = "Amir Temur"; distance = 2.5 })
        val order = db.orderDao().getOrder(7)!!
        assertEquals("Amir Temur", order.fromStreet)
        assertEquals(2.5, order.distance, 0.0)

        val notifications = db.notificationDao()
        notifications.save(Notification(date = 1000L).apply { notificationId = "os-1"; title = "Hi" })
        // first() takes the current unread count once; the single notification just saved gives 1.
        assertEquals(1, notifications.getUnreadNotificationCountFlow().first())
        assertEquals("Hi", notifications.getListByDate(1000L).single().title)
        // Marks the notification by the "os-1" id set above, so the same count read again must be
        // 0.
        notifications.updateNotificationChecked("os-1")
        assertEquals(0, notifications.getUnreadNotificationCountFlow().first())
    }
}
