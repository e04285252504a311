package com.zenvinia.mytaxidriver.old.util

import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory values shared across the app for the life of the process. Typed getters give 0 or
 * null for a missing key or a value of another type; putting null removes the key.
 */
class GlobalData private constructor() {

    private val values = ConcurrentHashMap<String, Any>()

    operator fun get(key: String): Any? = values[key]

    fun put(key: String, value: Any?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    fun putInt(key: String, value: Int) = put(key, value)

    fun putLong(key: String, value: Long) = put(key, value)

    fun putString(key: String, value: String?) = put(key, value)

    fun putBoolean(key: String, value: Boolean) = put(key, value)

    fun getInt(key: String, defValue: Int = 0): Int = values[key] as? Int ?: defValue

    fun getLong(key: String): Long = values[key] as? Long ?: 0L

    fun getString(key: String): String? = values[key] as? String

    companion object {
        @Volatile
        private var instance: GlobalData? = null

        @JvmStatic
        fun initInstance() {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) instance = GlobalData()
                }
            }
        }

        @JvmStatic
        fun getInstance(): GlobalData {
            initInstance()
            return instance!!
        }
    }
}
