/*
 * Turns each push notification OneSignal delivers into a stored notification record and, in some
 * cases, an in-app alert. The received notification's fields are copied into a new entity, and use
 * cases are fetched through a Hilt entry point. On a background IO coroutine, the record is saved
 * first. Then a message event is posted and a sound played, but only when the body has text and
 * the app state allows.
 */
package com.zenvinia.mytaxidriver.old.presentation.fcm

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.notifications.INotificationServiceExtension
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.notification.data.room.entity.Notification
import com.zenvinia.mytaxidriver.notification.di.SaveNotificationProviderEntryPoint
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class RemoteNotification : INotificationServiceExtension {

    override fun onNotificationReceived(event: INotificationReceivedEvent) {
        Timber.tag("remoteNotificationReceived").e(event.notification.notificationId)
        val notification = event.notification
        try {
            // The entity starts from the current time taken from TimeUtil.
            val notificationEntity = Notification(TimeUtil.currentTimeMillis())

            // The entity's default id is kept when the notification has no id.
            notification.notificationId?.let {
                notificationEntity.notificationId = it
            }
            notificationEntity.body = notification.body
            notificationEntity.title = notification.title
            // The preview is just the full body.
            notificationEntity.preview = notification.body
            notificationEntity.image = notification.bigPicture
            notificationEntity.isOneSignal = true

            // The use cases are resolved from the application context rather than through
            // constructor injection.
            EntryPointAccessors.fromApplication(
                event.context,
                SaveNotificationProviderEntryPoint::class.java
            ).apply {
                // Saving comes before the alert check, so a notification is stored even when no
                // alert follows.
                CoroutineScope(Dispatchers.IO).launch {
                    notificationUseCase()(notificationEntity)

                    val body = notificationEntity.body
                    // Trimming drops spaces and control characters, so a blank body is saved but
                    // raises no alert.
                    if (body != null && body.trim { it <= ' ' }.isNotEmpty()) {
                        val isLoggedIn = getSettingUseCase().invoke("IS_LOGGED")
                        // A null IS_LOGGED setting counts as logged out. An active order or an
                        // exited app also suppresses the alert.
                        if (isLoggedIn != null && isLoggedIn.booleanValue() && !MyTaxiDriver.IS_EXIT_APP && !MainActivity.activeOrder) {
                            sendEvent(Event.NotifyMessage(body))
                            MyTaxiDriver.playSound(R.raw.message_new)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Only errors thrown while building the entity or starting the coroutine reach this
            // catch, not errors inside the coroutine.
            Firebase.crashlytics.recordException(e)
        }
    }
}
