package com.zenvinia.mytaxidriver.old.util

import android.content.Context
import android.net.ConnectivityManager

object ConnectivityHelper {

    /**
     * True when the active network is connected and can carry data.
     */
    fun isConnectedToNetwork(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * True when a network is switched on, even if it is still connecting.
     */
    fun isSwitchedOnNetwork(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnectedOrConnecting == true
    }
}
