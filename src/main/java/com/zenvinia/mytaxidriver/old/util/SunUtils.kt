/*
 * Decides whether the current device time falls within the daytime window by comparing minutes
 * since midnight in the device's default time zone. The window comes from the sunrise and sunset
 * strings in CommonPrefModel. It falls back to 05:00 to 20:00 when either string is empty or fails
 * to parse.
 */
package com.zenvinia.mytaxidriver.old.util

import android.text.TextUtils
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar

class SunUtils : C {
    companion object {
        fun isDayTimeInTashkent(): Boolean {
                val gregorianCalendar = GregorianCalendar.getInstance()
                gregorianCalendar.timeInMillis = TimeUtil.currentTimeMillis()
                // Minutes since midnight
                val currentTime =
                    (gregorianCalendar[Calendar.HOUR_OF_DAY] * 60 + gregorianCalendar[Calendar.MINUTE]).toDouble()
                val startHour = CommonPrefModel.SUNRISE_HOUR
                val endHour = CommonPrefModel.SUNSET_HOUR
                // Without stored sunrise/sunset, daytime is 05:00 to 20:00
                if (TextUtils.isEmpty(startHour) || TextUtils.isEmpty(endHour)) {
                    return currentTime >= 5 * 60 && currentTime < 20 * 60
                }

                try {
                    // Each string must begin with HH:mm; only the parsed hour and minute are read
                    // back below.
                    val sdf = SimpleDateFormat("HH:mm")
                    val startTime = sdf.parse(startHour)!!
                    val endTime = sdf.parse(endHour)!!
                    val calendar = GregorianCalendar.getInstance()
                    calendar.time = startTime
                    val startHourDouble =
                        (calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)).toDouble()
                    calendar.time = endTime
                    val endHourDouble =
                        (calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)).toDouble()
                    // The window includes sunrise and excludes sunset. With 06:12 and 19:45 the
                    // bounds are 372 and 1185 minutes, so 19:44 counts as day and 19:45 does not.
                    return currentTime >= startHourDouble && currentTime < endHourDouble
                } catch (e: ParseException) {
                    e.printStackTrace()
                }


                // Reached only after a parse failure.
                return currentTime >= 5 * 60 && currentTime < 20 * 60
        }
    }
}
