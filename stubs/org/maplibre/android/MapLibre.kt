// Stands in for MapLibre's Android SDK (org.maplibre.gl:android-sdk 11.8.8), whose native renderer
// (libmaplibre.so, Android ABIs only) cannot load on the JVM: the one MapLibre instance of the app.
package org.maplibre.android

import android.content.Context

class MapLibre private constructor() {
    companion object {
        private var instance: MapLibre? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): MapLibre = instance ?: MapLibre().also { instance = it }
    }
}
