/*
 * Stores one setting as a string key and a string value. The typed constructors turn ints, longs
 * and booleans into text, and the readers parse that text back, falling back to a default the
 * caller gives when parsing fails.
 */
package com.zenvinia.mytaxidriver.old.data.room.entity

class Setting {

    var key: String
    var value: String

    constructor() {
        key = ""
        value = ""
    }

    constructor(key: String, value: String) {
        this.key = key
        this.value = value
    }

    constructor(key: String, value: Int) {
        this.key = key
        this.value = value.toString()
    }

    constructor(key: String, value: Long) {
        this.key = key
        this.value = value.toString()
    }

    constructor(key: String, value: Boolean) {
        this.key = key
        // Writes exactly "true" or "false", which is the text booleanValue compares against.
        this.value = if (value) "true" else "false"
    }

    fun setIntValue(value: Int) {
        this.value = Integer.toString(value)
    }

    /**
     * The check is case-sensitive: only "true" gives true, so "TRUE" or "1" read as false.
     */
    fun booleanValue(): Boolean {
        return value == "true"
    }

    /**
     * Parses value, so "42" gives 42; empty or non-numeric text returns defValue, which may be
     * null.
     */
    fun longValue(defValue: Long?): Long? {
        var l = defValue
        try {
            l = java.lang.Long.parseLong(value)
        } catch (ignored: NumberFormatException) {
        }

        return l
    }

    /**
     * Works like longValue but for Int, so "3000000000" overflows, throws and yields defValue.
     */
    fun integerValue(defValue: Int?): Int? {
        var i = defValue
        try {
            i = Integer.parseInt(value)
        } catch (ignored: NumberFormatException) {
        }

        return i
    }

    override fun toString(): String {
        return "$key -> $value"
    }

    companion object {

        const val IS_REGISTERED = "IS_REGISTERED"
        const val TARIFF = "TARIFF"
        const val NOTIFICATIONS = "NOTIFICATIONS"
        const val DECLINE_CAUSES = "DECLINE_CAUSES"
        const val AUTO_DAY_NIGHT_OFF = "AUTO_DAY_NIGHT_CHANGE_OFF"
        const val BRIGHTNESS = "BRIGHTNESS"
        const val SEND_ME_JOB = "SEND_ME_JOB"
        const val ERROR_CODES_JSON = "ERROR_CODES_JSON"
        const val IS_LOGGED = "IS_LOGGED"
        const val REQUEST_TIME_INTERVAL = "REQUEST_TIME_INTERVAL"
        const val TRACKING_SETTINGS = "TRACKING_SETTINGS"
    }
}
