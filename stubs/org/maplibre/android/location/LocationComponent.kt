// Stands in for MapLibre's Android SDK (org.maplibre.gl:android-sdk 11.8.8), whose native renderer
// (libmaplibre.so, Android ABIs only) cannot load on the JVM: the map's location component, which
// draws no puck; it keeps whether it was activated and is enabled, and its camera and render modes.
package org.maplibre.android.location

import org.maplibre.android.location.modes.CameraMode
import org.maplibre.android.location.modes.RenderMode

class LocationComponent internal constructor() {
    var isLocationComponentActivated = false
        private set
    var isLocationComponentEnabled = false
    var cameraMode = CameraMode.NONE
    var renderMode = RenderMode.NORMAL

    fun activateLocationComponent(options: LocationComponentActivationOptions) {
        isLocationComponentActivated = true
    }
}
