// Stands in for MapLibre's Android SDK (org.maplibre.gl:android-sdk 11.8.8), whose native renderer
// (libmaplibre.so, Android ABIs only) cannot load on the JVM: camera updates that work out the new
// camera position from the map's current one.
package org.maplibre.android.camera

import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.maps.MapLibreMap
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.sinh
import kotlin.math.tan

fun interface CameraUpdate {
    fun getCameraPosition(map: MapLibreMap): CameraPosition
}

object CameraUpdateFactory {
    // Width in dp of the whole world at zoom 0.
    private const val TILE_SIZE = 512.0

    @JvmStatic
    fun newCameraPosition(position: CameraPosition) =
        change(position.target, position.zoom, position.tilt, position.bearing)

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Double) = change(latLng, zoom)

    @JvmStatic
    fun zoomTo(zoom: Double) = change(zoom = zoom)

    /** Centres the bounds and takes the highest zoom that shows them inside the padded view. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { map ->
        val yNorth = mercatorY(bounds.latitudeNorth)
        val ySouth = mercatorY(bounds.latitudeSouth)
        val density = map.view.resources.displayMetrics.density
        val width = (map.view.width - 2 * padding) / density
        val height = (map.view.height - 2 * padding) / density
        val zoom = if (width > 0 && height > 0) {
            log2(min(width / ((bounds.longitudeEast - bounds.longitudeWest) / 360 * TILE_SIZE),
                height / ((yNorth - ySouth) / (2 * PI) * TILE_SIZE)))
        } else Double.NaN
        val center = LatLng(
            Math.toDegrees(atan(sinh((yNorth + ySouth) / 2))),
            (bounds.longitudeEast + bounds.longitudeWest) / 2
        )
        change(center, zoom).getCameraPosition(map)
    }

    private fun mercatorY(latitude: Double) = ln(tan(PI / 4 + Math.toRadians(latitude) / 2))

    private fun change(
        target: LatLng? = null,
        zoom: Double = Double.NaN,
        tilt: Double = Double.NaN,
        bearing: Double = Double.NaN
    ) = CameraUpdate { map ->
        val current = map.cameraPosition
        CameraPosition(
            target ?: current.target,
            if (zoom.isNaN()) current.zoom else zoom,
            if (tilt.isNaN()) current.tilt else tilt,
            if (bearing.isNaN()) current.bearing else bearing
        )
    }
}
