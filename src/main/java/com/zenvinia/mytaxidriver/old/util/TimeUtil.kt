/*
 * Keeps a server-aligned clock by storing the gap between device time and server time in
 * CommonPrefModel and subtracting it on every read. The status-response overloads set that gap
 * from a server timestamp. saveTime and userChangeTimeAndAppReSync rebuild it from whatever
 * corrected time was last saved. Writers are synchronized on the object, but currentTimeMillis
 * reads without the lock.
 */
package com.zenvinia.mytaxidriver.old.util

import com.zenvinia.mytaxidriver.main.domain.model.JobStatusResponse
import com.zenvinia.mytaxidriver.old.api.json.StatusJsonResult
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel

import java.text.ParseException
import java.text.SimpleDateFormat

object TimeUtil {

    // Device time corrected by the stored server-device offset
    fun currentTimeMillis(): Long {
        // Example: device clock 12_000 with a stored offset of 1_000 gives 11_000.
        return System.currentTimeMillis() - CommonPrefModel.SERVER_DEVICE_DIFFERENT_TIME
    }

    fun saveTime() {
        CommonPrefModel.SYSTEM_LAST_TIME = currentTimeMillis()
    }

    @Synchronized
    fun userChangeTimeAndAppReSync() {
        // The new offset is device now minus the last saved corrected time, so right after this
        // call currentTimeMillis returns SYSTEM_LAST_TIME; e.g. saved 11_000 and device 50_000
        // give offset 39_000.
        val i = System.currentTimeMillis() - CommonPrefModel.SYSTEM_LAST_TIME
        CommonPrefModel.SERVER_DEVICE_DIFFERENT_TIME = i
    }


    @Synchronized
    fun setCurrentTimeMillis(statusJsonResult: JobStatusResponse) {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sszzz")
        try {
            // Without a server time the stored offset stays as it was.
            val date = sdf.parse(statusJsonResult.serverTime ?: return)
            val timeOnDeviceMsec = System.currentTimeMillis()
            // Positive when the device clock runs ahead, e.g. device 10_000 against server 9_000
            // stores 1_000.
            val i = timeOnDeviceMsec - date!!.time
            CommonPrefModel.SERVER_LAST_TIME = date.time
            CommonPrefModel.SERVER_DEVICE_DIFFERENT_TIME = i
        } catch (e: ParseException) {
            // An unparseable time leaves both stored values unchanged.
            e.printStackTrace()
        }

    }


    @Synchronized
    fun setCurrentTimeMillis(statusJsonResult: StatusJsonResult) {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sszzz")
        try {
            val date = sdf.parse(statusJsonResult.time)
            val timeOnDeviceMsec = System.currentTimeMillis()
            // Same derivation as the JobStatusResponse overload, reading the time field instead.
            val i = timeOnDeviceMsec - date!!.time
            CommonPrefModel.SERVER_LAST_TIME = date.time
            CommonPrefModel.SERVER_DEVICE_DIFFERENT_TIME = i
        } catch (e: ParseException) {
            e.printStackTrace()
        }

    }
}
