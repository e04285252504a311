// Stands in for ConnectionBuddy's listener interface (com.zplesac:connectionbuddy, not served).
package com.zplesac.connectionbuddy.interfaces

import com.zplesac.connectionbuddy.models.ConnectivityEvent

interface ConnectivityChangeListener {
    fun onConnectionChange(event: ConnectivityEvent)
}
