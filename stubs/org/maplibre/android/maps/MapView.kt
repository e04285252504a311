// Stands in for MapLibre's Android SDK (org.maplibre.gl:android-sdk 11.8.8), whose native renderer
// (libmaplibre.so, Android ABIs only) cannot load on the JVM: a plain FrameLayout that draws no tiles
// and hands its map to getMapAsync callers on the main thread until it is destroyed.
package org.maplibre.android.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

fun interface OnMapReadyCallback {
    fun onMapReady(map: MapLibreMap)
}

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val map = MapLibreMap(this)
    private var destroyed = false

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { if (!destroyed) callback.onMapReady(map) }
    }

    fun onCreate(savedInstanceState: Bundle?) {}

    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    fun onStop() {}

    fun onDestroy() {
        destroyed = true
    }
}
