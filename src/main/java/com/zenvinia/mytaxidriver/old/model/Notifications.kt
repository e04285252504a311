/*
 * Keeps a persisted list of posted notification ids so they can later be cancelled together. The
 * list is stored as JSON in the NOTIFICATIONS setting through SettingViewModel. load reads it,
 * while add and clean each load it, change it and save it back, so every change is a
 * read-modify-write of the whole list. showNotification posts an info notification for a new order
 * and records the id it returns. cleanInfoNotifications and remove cancel a single id directly and
 * leave the stored list unchanged.
 */
package com.zenvinia.mytaxidriver.old.model

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.gson.annotations.Expose
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.api.json.Json
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.presentation.settings.SettingViewModel
import com.zenvinia.mytaxidriver.old.util.NotificationUtils

class Notifications : Json() {
    /**
     * Null only until load fills it, and load always replaces null with an empty list, which the
     * !! uses in add and clean rely on.
     */
    @Expose
    var ids: MutableList<Int>? = null

    companion object {
        const val RED = 101
        const val BLUE = 102
        const val DEFAULT = 103

        /**
         * Returns the stored list, or a new empty one when no NOTIFICATIONS setting exists, and
         * the result never has null ids.
         */
        fun load(settingViewModel: SettingViewModel): Notifications {
            var notifications: Notifications? = null
            val setting: Setting? = settingViewModel.get("NOTIFICATIONS")

            if (setting != null) {
                notifications =
                    getFromJson(setting.value, Notifications::class.java) as Notifications
            }
            if (notifications == null) {
                notifications =
                    Notifications()
            }
            if (notifications.ids == null) {
                notifications.ids =
                    ArrayList()
            }
            return notifications
        }

        /**
         * Duplicates are not filtered, so the same id can be stored and later cancelled more than
         * once.
         */
        fun add(id: Int, settingViewModel: SettingViewModel) {
            val notifications =
                load(settingViewModel)
            notifications.ids!!.add(id)
            val s = notifications.toJson()
            settingViewModel.save(Setting("NOTIFICATIONS", s))
        }

        /**
         * Cancels every recorded id and then saves an empty list, so a later clean does not cancel
         * them again.
         */
        fun clean(context: Context, settingViewModel: SettingViewModel) {
            val notifications =
                load(settingViewModel)
            val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            for (value in notifications.ids!!) {
                manager.cancel(value)
            }
            notifications.ids!!.clear()
            val s = notifications.toJson()
            settingViewModel.save(Setting("NOTIFICATIONS", s))
        }

        @JvmStatic
        fun cleanInfoNotifications(context: Context, id: Int) {
            val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            try {
                manager.cancel(id)
            } catch (ignored: Exception) {
            }

        }

        /**
         * Same steps as cleanInfoNotifications, and the id also stays in the stored list.
         */
        fun remove(context: Context, id: Int) {
            val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            try {
                manager.cancel(id)
            } catch (ignored: Exception) {
            }

        }

        fun showNotification(
            orderId: Long,
            jobIntent: Intent,
            settingViewModel: SettingViewModel
        ) {
            // Taken from the application, so callers need not pass a Context.
            val context: Context = MyTaxiDriver.context


            // The id returned by createInfoNotification is what gets stored, and for orderId 42
            // the title is the new_order string followed by ": 42".
            add(
                NotificationUtils.getInstance(context).createInfoNotification(
                    orderId,
                    context.getString(R.string.new_order) + ": " + orderId,
                    jobIntent
                ), settingViewModel
            )
        }
    }
}
