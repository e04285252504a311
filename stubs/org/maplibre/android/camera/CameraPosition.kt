// Stands in for MapLibre's Android SDK (org.maplibre.gl:android-sdk 11.8.8), whose native renderer
// (libmaplibre.so, Android ABIs only) cannot load on the JVM: where the camera looks. A value the
// builder was not given stays NaN (a null target), and a camera update leaves that value as it is.
package org.maplibre.android.camera

import org.maplibre.android.geometry.LatLng

class CameraPosition(
    @JvmField val target: LatLng?,
    @JvmField val zoom: Double,
    @JvmField val tilt: Double,
    @JvmField val bearing: Double
) {
    class Builder {
        private var target: LatLng? = null
        private var zoom = Double.NaN
        private var tilt = Double.NaN
        private var bearing = Double.NaN

        fun target(target: LatLng?): Builder = apply { this.target = target }

        fun zoom(zoom: Double): Builder = apply { this.zoom = zoom }

        fun bearing(bearing: Double): Builder = apply { this.bearing = bearing }

        fun build() = CameraPosition(target, zoom, tilt, bearing)
    }
}
