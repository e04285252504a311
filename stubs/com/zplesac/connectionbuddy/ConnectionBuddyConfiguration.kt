// Stands in for ConnectionBuddy's configuration (com.zplesac:connectionbuddy, not served): the
// application context the connectivity receiver is registered on.
package com.zplesac.connectionbuddy

import android.content.Context

class ConnectionBuddyConfiguration private constructor(val context: Context) {
    class Builder(context: Context) {
        private val context: Context = context.applicationContext

        fun build(): ConnectionBuddyConfiguration = ConnectionBuddyConfiguration(context)
    }
}
