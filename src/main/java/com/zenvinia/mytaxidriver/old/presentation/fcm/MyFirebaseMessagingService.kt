/*
 * Handles Firebase token refreshes and incoming push messages. A new token is stored in
 * CommonPrefModel and then passed to FcmTokenViewModel. A message first checks for a log-upload
 * command, then parses its data map as JSON. Depending on grp, mess_type and alert, it either runs
 * a surge-location lookup or shows a notification, which may also raise an event and play a sound.
 * Last, it saves the text to the notification list unless a filter drops it. Each ViewModel is
 * created lazily through Service.viewModel, in a store used only by that delegate.
 */
package com.zenvinia.mytaxidriver.old.presentation.fcm

import android.content.Intent
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.notification.presentation.list.impl.NotificationViewModel
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.presentation.extensions.viewModel
import com.zenvinia.mytaxidriver.old.presentation.log.LogViewModel
import com.zenvinia.mytaxidriver.old.presentation.settings.SettingViewModel
import com.zenvinia.mytaxidriver.old.presentation.surgeLocation.SurgeLocationViewModel
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.old.util.NotificationUtils
import org.json.JSONObject
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService(), C {

    private val viewModel: FcmTokenViewModel by viewModel()
    private val notificationViewModel: NotificationViewModel by viewModel()
    private val settingViewModel: SettingViewModel by viewModel()
    private val surgeLocationViewModel: SurgeLocationViewModel by viewModel()

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("fcm_token: %s", token)
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
        // The token is stored before the update call, so it is kept even when updatePushToken
        // sends nothing.
        CommonPrefModel.FCM_PUSH_TOKEN = token
        viewModel.updatePushToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A get-logs command with no date exits the whole handler. With a date, the log upload
        // starts and the handler goes on.
        if (remoteMessage.data["command"] == "get-logs") {
            val date = remoteMessage.data["date"] ?: return
            LogViewModel().uploadLogFile(date)
        }
        if (remoteMessage.data.isNotEmpty()) {
            Timber.d("Message data payload: %s", remoteMessage.data)
            MyTaxiDriver.appendLog(remoteMessage.data.toString())
        }
        remoteMessage.notification?.let {
            Timber.tag(TAG).d("Message Notification Body: %s", it.body)
        }
        // A missing alert gives an empty string.
        val json = JSONObject(remoteMessage.data)
        var msg = json.optString("alert", "")

        // A surge_location message only triggers the surge lookup and is never shown or saved.
        if (json.has("grp") && "surge_location" == json.optString("grp")) {
            playSoundSurgePrice()
            return
        } else if ("block_warning_for_missed_orders" == json.optString("mess_type")) {
            msg = json.optString("message")
            showInfo(msg)
        } else if ("information" == json.optString("mess_type")) {
            Log.d(TAG, "onMessageReceived: $json")
            msg = json.optString("message")
            showInfo(msg)
        } else if (msg.isNotBlank()) {
            try {
                msg = JSONObject(msg).optString("message")
                showInfo(msg)
            } catch (e: Exception) {
                showInfo(msg)
                return
            }
        }
        // A surge_notify message is shown but not saved.
        if (json.has("grp") && "surge_notify" == json.optString("grp")) {
            return
        }
        // Client-notified messages, matched by the localized string or by the Russian literal, are
        // not saved.
        if (msg == MyTaxiDriver.context.getString(R.string.client_notified) || msg == "Клиент уведомлен") {
            return
        }
        if (msg.trim { it <= ' ' }.isNotBlank()) {
            notificationViewModel.save(msg)
        }
    }

    /**
     * Runs the surge lookup only when GlobalData holds a TrackLocation under TRACK_LOCATION.
     * Otherwise it does nothing.
     */
    private fun playSoundSurgePrice() {
        (GlobalData.getInstance()
            .get(C.TRACK_LOCATION) as? TrackLocation
                )?.let {
            surgeLocationViewModel.getSurgeLocation(it, CommonPrefModel.tariffEnabledIdList)
        }
    }

    /**
     * Blank text is ignored. Other text always gets a system notification. The in-app event and
     * the sound need the IS_LOGGED setting to be true and the app not to be exiting. A null
     * setting gives the notification only.
     */
    private fun showInfo(msg: String?) {
        if (msg == null || msg.trim { it <= ' ' }.isEmpty()) return
        val inte = Intent(MyTaxiDriver.context, MainActivity::class.java)
        NotificationUtils.getInstance(this).showInfo(msg, inte)
        settingViewModel.get("IS_LOGGED")?.let { l ->
            if (l.booleanValue() && !MyTaxiDriver.IS_EXIT_APP) {
                sendEvent(Event.NotifyMessage(msg))
                MyTaxiDriver.playSound(R.raw.message_new)
            }
        }
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
