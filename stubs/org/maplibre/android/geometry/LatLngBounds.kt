// Stands in for MapLibre's Android SDK (org.maplibre.gl:android-sdk 11.8.8), whose native renderer
// (libmaplibre.so, Android ABIs only) cannot load on the JVM: the box around the points included in
// its builder.
package org.maplibre.android.geometry

class LatLngBounds private constructor(
    @JvmField val latitudeNorth: Double,
    @JvmField val longitudeEast: Double,
    @JvmField val latitudeSouth: Double,
    @JvmField val longitudeWest: Double
) {
    class Builder {
        private val points = ArrayList<LatLng>()

        fun include(latLng: LatLng): Builder = apply { points.add(latLng) }

        fun build(): LatLngBounds = LatLngBounds(
            points.maxOf { it.latitude },
            points.maxOf { it.longitude },
            points.minOf { it.latitude },
            points.minOf { it.longitude }
        )
    }
}
