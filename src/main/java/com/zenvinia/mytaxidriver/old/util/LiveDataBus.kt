/*
 * Keeps one process-wide map from string keys to SingleLiveData channels and creates a channel on
 * first request, so senders and observers using the same key share one instance.
 */
package com.zenvinia.mytaxidriver.old.util

import androidx.lifecycle.MutableLiveData
import com.zenvinia.mytaxidriver.old.presentation.archext.SingleLiveData
import java.util.HashMap

class LiveDataBus private constructor() {

    companion object {
        const val INFO_TIP = "info_tip"
        const val PIN_CODE_LENGTH = "pin_code_length"
        /**
         * The holder object is initialized on the first get() call, and JVM class initialization
         * creates exactly one bus.
         */
        fun get(): LiveDataBus  = SingletonHolder.DATA_BUS
    }

    val bus: MutableMap<String, SingleLiveData<Any>>

    init {
        bus = HashMap()
    }

    fun <T> getChannel(target: String, type: Class<T>): MutableLiveData<T> {
        if (!bus.containsKey(target)) {
            bus.put(target, SingleLiveData())
        }
        // The type argument only steers inference; nothing checks it, so one key requested with
        // two types returns the same channel.
        return bus[target] as MutableLiveData<T>
    }

    fun getChannel(target: String): MutableLiveData<Any> {
        return getChannel(target, Any::class.java)
    }

    private object SingletonHolder {
        val DATA_BUS = LiveDataBus()
    }
}
