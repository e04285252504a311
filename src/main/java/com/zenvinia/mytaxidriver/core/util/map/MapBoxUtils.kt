/*
 * Chooses the map style URL from two preferences: MAP_MODE picks a light or dark style, and
 * HOST_MODE picks the test or production tile host. The object also holds directions base URLs for
 * the test and production hosts, plus a Mapbox API root.
 */
package com.zenvinia.mytaxidriver.core.util.map

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.SunUtils

object MapBoxUtils {
    private const val STYLE_LIGHT_URL_TEST = "https://maptiletest.rideapp.example/styles/driver_light/style.json"
    private const val STYLE_LIGHT_URL_PROD = "https://maptile.rideapp.example/styles/driver_light/style.json"
    private const val STYLE_DARK_URL_TEST = "https://maptiletest.rideapp.example/styles/driver_dark/style.json"
    private const val STYLE_DARK_URL_PROD = "https://maptile.rideapp.example/styles/driver_dark/style.json"
    const val BASE_URL_SELF_TEST = "https://apitest.rideapp.example/v1/directions/"

    const val BASE_URL_SELF_PROD = "https://api.rideapp.example/v1/directions/"

    val BASE_URL = "https://api.mapbox.com/"


    fun currentMapStyle(): String {
        // AUTO_MODE goes dark when SunUtils.isDayTimeInTashkent() returns false; any mode other
        // than the three constants falls back to light.
        return when (CommonPrefModel.MAP_MODE) {
            C.AUTO_MODE -> {
                if (!SunUtils.isDayTimeInTashkent()) currentDarkTheme
                else currentLightTheme
            }
            C.NIGHT_MODE -> currentDarkTheme
            C.DAY_MODE -> currentLightTheme
            else -> currentLightTheme
        }
    }

    private val currentLightTheme: String
        get() = if (CommonPrefModel.HOST_MODE == "test") {
            STYLE_LIGHT_URL_TEST
        } else {
            STYLE_LIGHT_URL_PROD
        }

    private val currentDarkTheme: String
        get() = if (CommonPrefModel.HOST_MODE == "test") {
            STYLE_DARK_URL_TEST
        } else {
            STYLE_DARK_URL_PROD
        }
}
