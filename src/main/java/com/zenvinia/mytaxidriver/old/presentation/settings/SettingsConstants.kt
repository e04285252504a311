/*
 * Holds the key for the speech-service shutdown extra, the name and parameter of the navigator
 * analytics event, display names paired with the package names of navigation apps, and a
 * pixel-to-dp conversion.
 */
package com.zenvinia.mytaxidriver.old.presentation.settings

import android.content.res.Resources
import androidx.compose.ui.unit.Dp

object SettingsConstants {

    const val SOUND_SETTINGS_SHUT_DOWN = "shutdown"
    const val SETTINGS_NAVIGATOR_EVENT_NAME = "navigator"
    const val SETTINGS_NAVIGATOR_EVENT_PARAM = "default_navigator"
    /**
     * Each display-name constant is followed by the package name of the same app.
     */
    const val YANDEX_MAPS = "Yandex.Maps"
    const val YANDEX_MAPS_PACKAGE = "ru.yandex.yandexmaps"
    const val YANDEX_NAVIGATOR = "Yandex.Navigator"
    const val YANDEX_NAVIGATOR_PACKAGE = "ru.yandex.yandexnavi"
    const val CITY_GID = "СитиГИД"
    const val CITY_GID_PACKAGE = "net.probki.cityguide.taxi"
    const val WAZE = "Waze"
    const val WAZE_PACKAGE = "com.waze"
    const val GEO = "bGEO"
    const val GEO_PACKAGE = "net.probki.bgeo"
    const val MAPS_ME = "Maps.me"
    const val MAPS_ME_PACKAGE = "com.mapswithme.maps.pro"
    const val GIS2 = "2GIS"
    const val GIS2_PACKAGE = "ru.dublgis.dgismobile"


    /**
     * Divides by the system display density, e.g. 300 px at density 2.0 gives 150 dp.
     */
    val Int.pixelToDp: Dp
        get() = Dp((this) / Resources.getSystem().displayMetrics.density)
}
