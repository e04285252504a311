/*
 * Posts the app's status-bar notifications through one shared instance that holds a static Context
 * and the NotificationManager looked up from it. getInstance must be called first. It builds the
 * instance once, and later calls only swap the stored Context, so every method uses the latest
 * Context passed in. createInfoNotification posts on the default channel under a counter-based id
 * that it returns. showInfo, showOrderCancel and show post on the message channel with a custom
 * sound, an insistent alert and an id taken from the message text or the caller. Each method
 * registers its channel before posting, then wraps the caller's Intent in a PendingIntent that
 * runs when the notification is tapped.
 */
package com.zenvinia.mytaxidriver.old.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.zenvinia.mytaxidriver.R
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

class NotificationUtils private constructor(context: Context) {
    /**
     * Holds each notification posted by createInfoNotification under the id it returned; entries
     * are added here and never removed.
     */
    private val notifications = HashMap<Int, Notification>()
    private val manager: NotificationManager
    /**
     * Starts at 1 because incrementAndGet runs once on a fresh counter. Only the Int result is
     * kept, so later increments are plain Int arithmetic.
     */
    private var lastId = AtomicInteger().incrementAndGet()

    init {
        // The companion field must be set before the manager lookup below, because that lookup
        // reads it.
        Companion.context = context
        manager = Companion.context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Adds the order id and a type marker to the caller's Intent, so the caller sees these extras
     * too. It then posts a notification that does not cancel itself on tap and returns the id it
     * posted under.
     */
    fun createInfoNotification(orderId: Long?, message: String, jobIntent: Intent): Int {
        jobIntent.putExtra(C.ORDER_ID, orderId)
        jobIntent.putExtra(
            C.INTENT_TYPE,
            C.NOTIFICATION_INTENT
        )

        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with this
        // request code and an equal Intent, so the new one carries the latest extras.
        val intent = PendingIntent.getActivity(
            context,
            0, jobIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = context!!.getString(R.string.default_notification_channel_id)
        val name = context!!.getString(R.string.app_name)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel = NotificationChannel(channelId, name, importance)
        notificationChannel.description = message
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.YELLOW
        notificationChannel.enableVibration(true)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        // Creating a channel whose id already exists leaves its importance and alert settings as
        // they were; only the name and description update, so the description becomes the latest
        // message.
        manager?.createNotificationChannel(notificationChannel)

        val mBuilder = NotificationCompat.Builder(
            context!!,
            context!!.getString(R.string.default_notification_channel_id)
        )
            .setSmallIcon(R.mipmap.ic_launcher)
            .setAutoCancel(false)
            .setTicker(message)
            .setContentText(message)
            .setContentIntent(intent)
            .setWhen(TimeUtil.currentTimeMillis())
            .setContentTitle(context!!.getString(R.string.app_name))
            .setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
        val notification = mBuilder.build()
        // The id rises by one per call: with lastId at 1, the first call posts and returns 2, the
        // next returns 3.
        manager.notify(++lastId, notification)
        notifications[lastId] = notification
        return lastId
    }

    fun showInfo(message: String, intent: Intent) {

        // The id is the message hash modulo 100, which falls in -99..99 because hashes can be
        // negative. The same text always gets the same id and replaces its earlier notification,
        // and different texts can also collide. For "ab" the hash is 3105, which gives id 5.
        showMessage(message, intent, message.hashCode() % 100)
    }

    fun showOrderCancel(message: String?, intent: Intent) {
        // A null message falls back to the error_occured string, or to the literal text if the
        // Context is null. In that case the hash part is 0, so the id is 0.
        val location = message ?: (context?.getString(R.string.error_occured) ?: "Xatolik yuz berdi")
        show(location, intent, (message?.hashCode() ?: 0) % 100)
    }

    /**
     * Posts on the message channel at high importance with the cab_call raw sound. The caller
     * chooses the id, so reusing an id replaces the notification already shown.
     */
    fun show(message: String, intent: Intent, id: Int) {
        val soundUri =
            Uri.parse("android.resource://" + context!!.packageName + "/" + R.raw.cab_call)
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

        val channelId = context!!.getString(R.string.message_notification_channel_id)
        val name = context!!.getString(R.string.app_name)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel = NotificationChannel(channelId, name, importance)
        notificationChannel.description = message
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.YELLOW
        notificationChannel.enableVibration(true)
        notificationChannel.setSound(soundUri, audioAttributes)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        // show and showMessage share this channel id but ask for different importance. Whichever
        // call creates the channel first fixes its importance and sound.
        manager.createNotificationChannel(notificationChannel)

        // Starts the activity in a new task when launched from outside one, and brings an existing
        // instance of it to the front instead of stacking a new one.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        )
        val resultPendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )
        val mBuilder = NotificationCompat.Builder(
            context!!,
            context!!.getString(R.string.message_notification_channel_id)
        )
            .setSmallIcon(R.mipmap.ic_launcher)
            .setAutoCancel(true)
            .setContentText(message)
            .setContentIntent(resultPendingIntent)
            .setWhen(TimeUtil.currentTimeMillis())
            .setContentTitle(context!!.getString(R.string.app_name))
            .setSound(soundUri)
            .setDefaults(Notification.DEFAULT_VIBRATE)

        val notification = mBuilder.build()
        // Sets the auto-cancel bit again after build, on top of setAutoCancel(true), plus the
        // insistent bit.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL or Notification.FLAG_INSISTENT
        // FLAG_INSISTENT makes the sound repeat until the notification is cancelled or opened.
        manager.notify(id, notification)
    }

    /**
     * Does the same as show, except that it uses default channel importance and
     * FLAG_UPDATE_CURRENT. That flag keeps an existing matching PendingIntent and replaces its
     * extras instead of cancelling it.
     */
    private fun showMessage(message: String?, intent: Intent, id: Int) {
        val soundUri =
            Uri.parse("android.resource://" + context!!.packageName + "/" + R.raw.cab_call)
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

        val channelId = context!!.getString(R.string.message_notification_channel_id)
        val name = context!!.getString(R.string.app_name)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val notificationChannel = NotificationChannel(channelId, name, importance)
        notificationChannel.description = message
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.YELLOW
        notificationChannel.enableVibration(true)
        notificationChannel.setSound(soundUri, audioAttributes)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        manager.createNotificationChannel(notificationChannel)

        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        )
        val resultPendingIntent = PendingIntent.getActivity(

            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val mBuilder = NotificationCompat.Builder(
            context!!,
            context!!.getString(R.string.message_notification_channel_id)
        )
            .setSmallIcon(R.mipmap.ic_launcher)
            .setAutoCancel(true)
            .setContentText(message)
            .setContentIntent(resultPendingIntent)
            .setWhen(TimeUtil.currentTimeMillis())
            .setContentTitle(context!!.getString(R.string.app_name))
            .setSound(
                Uri.parse(
                    "android.resource://" + context!!.packageName + "/" + R.raw.cab_call
                )
            )
            .setDefaults(Notification.DEFAULT_VIBRATE)

        val notification = mBuilder.build()
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL or Notification.FLAG_INSISTENT
        manager.notify(id, notification)
    }

    companion object {
        private var instance: NotificationUtils? = null
        private var context: Context? = null

        /**
         * The first call builds the instance with its Context. Later calls keep the instance and
         * its NotificationManager but replace the stored Context that every method reads.
         */
        fun getInstance(context: Context): NotificationUtils {
            if (instance == null) {
                instance = NotificationUtils(context)
            } else {
                Companion.context = context
            }
            return instance!!
        }
    }
}
