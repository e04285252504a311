/*
 * Forwards every broadcast it receives to the app event bus as Event.TimeChange; the context and
 * the intent's action and extras are not read.
 */
package com.zenvinia.mytaxidriver.old.tracking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent

class TimeChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        sendEvent(Event.TimeChange)
    }
}
