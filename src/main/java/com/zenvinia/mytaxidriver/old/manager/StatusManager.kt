/*
 * Packs one tracked location into a driver-tracking JSON request and sends it through load with
 * the caller's listener. Each value goes into its own one-element array under lat, lon, gpstime,
 * speed and angle.
 */
package com.zenvinia.mytaxidriver.old.manager

import android.content.Context
import com.zenvinia.mytaxidriver.old.api.LoaderListener
import com.zenvinia.mytaxidriver.old.api.json.JsonResult
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.util.DateUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The context must be non-null; a null value throws during construction.
 */
class StatusManager(context: Context?) : BaseManager(context!!) {
    /**
     * Отправить данные о состояние заказа/машины
     */
    fun sendMyStatus(loc: TrackLocation, listener: LoaderListener?) {
        val `object` = JSONObject()
        val latArray = JSONArray()
        val lonArray = JSONArray()
        val gpsTimeArray = JSONArray()
        val speedArray = JSONArray()
        val angleArray = JSONArray()
        val statusArray = JSONArray()
        try {
            `object`.put("m", "driver-tracking")
            latArray.put(loc.latitude)
            lonArray.put(loc.longitude)
            gpsTimeArray.put(DateUtil.serverTextFormat(loc.gpsTime))
            // Speed is truncated toward zero, so 42.9 km/h is sent as 42.
            speedArray.put(loc.speedKmHour.toInt())
            // Without an azimuth the angle array stays empty but is still put into the request.
            if (loc.azimuth != null) {
                angleArray.put(loc.azimuth!!.toInt())
            }
            statusArray.put(loc.driverStatus)
            `object`.put("lat", latArray)
            `object`.put("lon", lonArray)
            `object`.put("gpstime", gpsTimeArray)
            `object`.put("speed", speedArray)
            `object`.put("angle", angleArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        load(`object`, JsonResult::class.java, listener)
    }
}
