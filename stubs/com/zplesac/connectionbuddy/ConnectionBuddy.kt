// Stands in for ConnectionBuddy (com.zplesac:connectionbuddy, not served): tells registered listeners
// when the device's network connection comes or goes, as ConnectivityManager reports it.
package com.zplesac.connectionbuddy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import com.zplesac.connectionbuddy.interfaces.ConnectivityChangeListener
import com.zplesac.connectionbuddy.models.ConnectivityEvent
import com.zplesac.connectionbuddy.models.ConnectivityState

class ConnectionBuddy private constructor() {
    private lateinit var configuration: ConnectionBuddyConfiguration
    private val receivers = HashMap<Any, BroadcastReceiver>()
    /** The state last told to each registering class, so its listener hears of changes only. */
    private val lastStates = HashMap<String, ConnectivityState>()

    fun init(configuration: ConnectionBuddyConfiguration) {
        this.configuration = configuration
    }

    /** Reports the current state at once if it differs from the last one told, then every change. */
    fun registerForConnectivityEvents(owner: Any, listener: ConnectivityChangeListener) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = report(owner, listener)
        }
        receivers[owner] = receiver
        @Suppress("DEPRECATION")
        configuration.context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        report(owner, listener)
    }

    fun unregisterFromConnectivityEvents(owner: Any) {
        receivers.remove(owner)?.let { configuration.context.unregisterReceiver(it) }
    }

    /** On a fresh start (no saved state) the last state is forgotten, so the next registration reports. */
    fun clearNetworkCache(owner: Any, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) lastStates.remove(owner.javaClass.name)
    }

    private fun report(owner: Any, listener: ConnectivityChangeListener) {
        val manager = configuration.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        val connected = manager.activeNetworkInfo?.isConnected == true
        val state = if (connected) ConnectivityState.CONNECTED else ConnectivityState.DISCONNECTED
        if (lastStates.put(owner.javaClass.name, state) != state) listener.onConnectionChange(ConnectivityEvent(state))
    }

    companion object {
        private val instance = ConnectionBuddy()

        @JvmStatic
        fun getInstance(): ConnectionBuddy = instance
    }
}
