// Stands in for MapLibre's Android SDK (org.maplibre.gl:android-sdk 11.8.8), whose native renderer
// (libmaplibre.so, Android ABIs only) cannot load on the JVM: the map of a MapView. It keeps the
// camera (zoom held inside the zoom preferences), the style and the listeners; each camera change
// is applied at once and told to the camera move listeners. No gestures reach it, so the move and
// scale listeners are kept but never called.
package org.maplibre.android.maps

import android.os.Handler
import android.os.Looper
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdate
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.gestures.MoveGestureDetector
import org.maplibre.android.gestures.StandardScaleGestureDetector
import org.maplibre.android.location.LocationComponent
import java.util.concurrent.CopyOnWriteArrayList

class MapLibreMap internal constructor(internal val view: MapView) {
    val uiSettings = UiSettings()
    val locationComponent = LocationComponent()
    var style: Style? = null
        private set
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 0.0, 0.0, 0.0)
        private set
    private var minZoom = 0.0
    private var maxZoom = 25.5
    private val cameraMoveListeners = CopyOnWriteArrayList<OnCameraMoveListener>()
    private val moveListeners = CopyOnWriteArrayList<OnMoveListener>()
    private val scaleListeners = CopyOnWriteArrayList<OnScaleListener>()

    fun setMinZoomPreference(minZoom: Double) {
        this.minZoom = minZoom
    }

    fun setMaxZoomPreference(maxZoom: Double) {
        this.maxZoom = maxZoom
    }

    /** The style is ready, and handed to the callback, on a later turn of the main thread. */
    fun setStyle(builder: Style.Builder, callback: Style.OnStyleLoaded) {
        val loaded = builder.build()
        Handler(Looper.getMainLooper()).post {
            style = loaded
            callback.onStyleLoaded(loaded)
        }
    }

    fun setCameraPosition(position: CameraPosition) = moveCamera(CameraUpdateFactory.newCameraPosition(position))

    fun moveCamera(update: CameraUpdate) {
        val next = update.getCameraPosition(this)
        cameraPosition = CameraPosition(next.target, next.zoom.coerceIn(minZoom, maxZoom), next.tilt, next.bearing)
        cameraMoveListeners.forEach { it.onCameraMove() }
    }

    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun addOnCameraMoveListener(listener: OnCameraMoveListener) {
        cameraMoveListeners.add(listener)
    }

    fun addOnMoveListener(listener: OnMoveListener) {
        moveListeners.add(listener)
    }

    fun addOnScaleListener(listener: OnScaleListener) {
        scaleListeners.add(listener)
    }

    fun interface OnCameraMoveListener {
        fun onCameraMove()
    }

    interface OnMoveListener {
        fun onMoveBegin(detector: MoveGestureDetector)
        fun onMove(detector: MoveGestureDetector)
        fun onMoveEnd(detector: MoveGestureDetector)
    }

    interface OnScaleListener {
        fun onScaleBegin(detector: StandardScaleGestureDetector)
        fun onScale(detector: StandardScaleGestureDetector)
        fun onScaleEnd(detector: StandardScaleGestureDetector)
    }
}
