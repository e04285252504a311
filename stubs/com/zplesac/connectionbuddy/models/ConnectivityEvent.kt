// Stands in for ConnectionBuddy's event model (com.zplesac:connectionbuddy, not served): the new
// connection state, whose value is 1 when connected.
package com.zplesac.connectionbuddy.models

class ConnectivityEvent(val state: ConnectivityState)

enum class ConnectivityState(val value: Int) {
    DISCONNECTED(0),
    CONNECTED(1)
}
