/*
 * Shows the driver's car as a symbol on a MapLibre map in Compose, slides it between successive
 * tracked points and keeps the camera following it unless the user is handling the map. Each new
 * TrackLocation goes to animateCarOnMap, which queues points in locationList and writes
 * interpolated positions into markerLocation; a change of that state makes MainMapView move the
 * symbol and call zoomCamera. All functions share top-level mutable state (markerLocation,
 * isProgrammaticZoom, zoom, lastBear and two Jobs). markerLocation and isProgrammaticZoom are
 * lateinit and only MainMapView assigns them, so it must have composed before animateCarOnMap or
 * the zoom functions run. Gestures set isProgrammaticZoom to stop the camera following, and
 * resetZoomLevel clears it later.
 */
package com.zenvinia.mytaxidriver.main.presentation.screens

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.Firebase as CommonFirebase
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.util.map.MapBoxUtils
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragmentComposable
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.order_arriving.presentation.BaseMapContent
import com.zenvinia.mytaxidriver.order_arriving.presentation.bearingBetweenLocations
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.gestures.MoveGestureDetector
import org.maplibre.android.gestures.StandardScaleGestureDetector
import org.maplibre.android.location.LocationComponentActivationOptions
import org.maplibre.android.location.LocationComponentOptions
import org.maplibre.android.location.modes.RenderMode
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.maplibre.android.plugins.annotation.Symbol
import org.maplibre.android.plugins.annotation.SymbolManager
import org.maplibre.android.plugins.annotation.SymbolOptions
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyValue
import timber.log.Timber
import kotlin.math.abs

/**
 * Sets up the map once it is ready, runs incoming MapAction commands, and turns new locations and
 * marker moves into symbol and camera updates.
 */
@Composable
fun MainMapView(
    location: TrackLocation?,
    baseFragment: BaseFragmentComposable,
    bundle: Bundle?,
    baseTariff: String? = null,
    actions: MapAction? = null
) {
    // Both stay null until the style has loaded, so until then the marker effect below does
    // nothing.
    var symbolManager by remember { mutableStateOf<SymbolManager?>(value = null) }
    var driverMarker by remember { mutableStateOf<Symbol?>(value = null) }
    val mapView = rememberMapViewWithLifecycle(bundle)
    var mMap by remember {
        mutableStateOf<MapLibreMap?>(value = null)
    }
    // Runs on every composition, but remember hands back the same state object each time. The (0,
    // 0) fallback is treated by zoomCamera as no location, which sends the camera to the default
    // point.
    markerLocation = remember { mutableStateOf(currentLocation ?: LatLng(0.0, 0.0)) }
    isProgrammaticZoom = remember { mutableStateOf(false) }
    val context = LocalContext.current
    if (actions != null) {
        // Keyed on the action, so an action equal to the previous one does not run again; only a
        // different action restarts this effect.
        LaunchedEffect(actions) {
            when (actions) {
                is MapAction.SurgeSwitch -> {
                    initTileProvider(baseTariff, mMap)
                }

                is MapAction.ZoomIn -> {
                    zoomIn(mMap, baseFragment)
                }

                is MapAction.ZoomOut -> {
                    zoomOut(mMap, baseFragment)
                }

                is MapAction.ResetZoom -> {
                    // Passing hasDelayTime = false recenters at once instead of after the usual
                    // wait.
                    resetZoomLevel(hasDelayTime = false, mMap = mMap, baseFragment = baseFragment)
                }
            }
        }
    }

    // Restarts on every new marker position, which means on every animation frame from
    // animateCarOnMap, so the symbol and the camera move together.
    LaunchedEffect(markerLocation.value) {
        driverMarker?.apply {
            // A centre anchor puts the middle of the car icon on the coordinate instead of its
            // bottom edge.
            iconAnchor = "center"
            latLng = markerLocation.value
            symbolManager?.update(this)
            zoomCamera(mMap, markerLocation.value)
        }
    }

    // Keyed on the id, so a new TrackLocation object with the same id does not queue another
    // point.
    LaunchedEffect(location?.id) {
        location?.let {
            animateCarOnMap(baseFragment, it.toLatLng())
        }
    }

    BaseMapContent(mapView) { map ->
        mMap = map
        with(map.uiSettings) {
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isCompassEnabled = false
            isAttributionEnabled = false
            isLogoEnabled = false
        }
        // The stored flag is compared with the current result of dGpsNoPermission (0 or 1), so an
        // event is logged only when the permission state changes or the flag still holds 2.
        // Example: stored 1, permission revoked, call returns 0, the event is logged and 0 is
        // stored; the next call also returns 0, so nothing is logged.
        if (CommonPrefModel.GPS_NO_PERMISSION == 2 || CommonPrefModel.GPS_NO_PERMISSION != dGpsNoPermission(
                context
            )
        ) {
            Bundle().apply {
                putString("status", "arriving")
                putInt("state", dGpsNoPermission(context))
                // The event name depends on order state: "ride" with an active or chain order,
                // otherwise "free" when MyTaxiDriver.isSendJob is true and "busy" when it is
                // false.
                if (CommonPrefModel.HAS_ACTIVE_ORDER || CommonPrefModel.HAS_CHAIN_ORDER) {
                    putLong("order_id", CommonPrefModel.ACTIVE_ORDER_ID)
                    Firebase.analytics.logEvent("d_gps_no_permission_ride", this)
                } else {
                    if (MyTaxiDriver.isSendJob) Firebase.analytics.logEvent(
                        "d_gps_no_permission_free",
                        this
                    ) else Firebase.analytics.logEvent("d_gps_no_permission_busy", this)
                }
            }
            CommonPrefModel.GPS_NO_PERMISSION = dGpsNoPermission(context)
        }
        // With neither fine nor coarse location granted, setup stops here, so no listeners, style,
        // location component or driver marker are created.
        if (ActivityCompat.checkSelfPermission(
                baseFragment.requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            &&
            ActivityCompat.checkSelfPermission(
                baseFragment.requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return@BaseMapContent
        }

        // Every camera move, including those zoomCamera causes, restarts the delayed recenter.
        // Because resetZoomLevel cancels its pending job first, the recenter only happens once the
        // camera has stayed still for the whole wait.
        map.addOnCameraMoveListener {
            resetZoomLevel(mMap = mMap, baseFragment = baseFragment)
        }

        // While a pinch is under way the camera stops following the car; when it ends, the
        // one-argument resetZoomLevel starts a 10-second timer to turn following back on.
        map.addOnScaleListener(object : MapLibreMap.OnScaleListener {
            override fun onScaleBegin(detector: StandardScaleGestureDetector) {
                isProgrammaticZoom.value = true
            }

            override fun onScaleEnd(detector: StandardScaleGestureDetector) {
                resetZoomLevel(baseFragment)
            }

            override fun onScale(detector: StandardScaleGestureDetector) {}
        })

        // Pans work like pinches: following is paused at the start and the 10-second timer starts
        // at the end.
        map.addOnMoveListener(object : MapLibreMap.OnMoveListener {
            override fun onMoveBegin(detector: MoveGestureDetector) {
                isProgrammaticZoom.value = true
            }

            override fun onMoveEnd(detector: MoveGestureDetector) {
                resetZoomLevel(baseFragment)
            }

            override fun onMove(detector: MoveGestureDetector) {
            }
        })
        val styleBuilder = Style.Builder().fromUri(MapBoxUtils.currentMapStyle())
        map.setStyle(styleBuilder) { style ->
            symbolManager = SymbolManager(mapView, map, style)
            symbolManager?.apply {
                iconAllowOverlap = true
            }
            // The surge layer starts hidden; initTileProvider, called further down, shows it again
            // if the surge switch is on.
            val heatmapLayer = style.getLayer("surge_heatmap")
            heatmapLayer?.setProperties(PropertyValue("visibility", "none"))
            // Zoom is limited to 11–19.2, which includes defaultZoomLevel (15.5), so button zooms
            // beyond these bounds are clamped by the map.
            map.setMinZoomPreference(11.0)
            map.setMaxZoomPreference(19.2)
            // Turns rotation gestures back on after they were disabled before the style loaded.
            map.uiSettings.isRotateGesturesEnabled = true
            mMap = map
            // The location component is enabled, but its puck uses the empty_drawable resource and
            // draws no accuracy circle, so the car the user sees is the driver symbol.
            val locationComponentOptions = LocationComponentOptions.builder(context)
                .elevation(0f)
                .accuracyAlpha(0f)
                .accuracyColor(Color.TRANSPARENT)
                .foregroundDrawable(R.drawable.empty_drawable)
                .backgroundDrawable(R.drawable.empty_drawable)
                .build()

            val locationComponentActivationOptions =
                LocationComponentActivationOptions.builder(mapView.context, style)
                    .locationComponentOptions(locationComponentOptions)
                    .build()
            val locationComponent = map.locationComponent
            locationComponent.activateLocationComponent(locationComponentActivationOptions)
            locationComponent.isLocationComponentEnabled = true
            locationComponent.renderMode = RenderMode.NORMAL
            // The marker is made only once; the "driver" image it points to is added to the style
            // right after, and the symbol draws it by that name.
            if (driverMarker == null) {
                val symbolOptions = SymbolOptions()
                val mapMarkerLatLng = location?.toLatLng() ?: LatLng(0.0, 0.0)
                driverMarker = symbolManager?.create(
                    symbolOptions
                        .withLatLng(mapMarkerLatLng)
                        .withIconImage("driver")
                        .withIconSize(1f)
                )
                val drawable =
                    ContextCompat.getDrawable(
                        baseFragment.requireContext(),
                        R.drawable.ic_new_car_map
                    )
                if (drawable != null) style.addImage("driver", drawable)
            }
            initTileProvider(baseTariff, mMap)
            // Starts at currentLocation, or the default point if none is known. Two seconds later
            // an immediate reset moves the camera onto the car with the stored bearing.
            val position = CameraPosition.Builder()
                .target(currentLocation ?: defaultTashkentLocation)
                .zoom(defaultZoomLevel)
                .build()
            map.setCameraPosition(position)
            if (baseFragment.isAdded) {
                baseFragment.lifecycleScope.launch {
                    delay(2000)
                    resetZoomLevel(hasDelayTime = false, mMap = mMap, baseFragment = baseFragment)
                }
            }
        }
    }
}

/**
 * Shows or hides both the "surge_heatmap" layer and the layer whose id equals baseTariff,
 * following the SWITCH_SURGE_PRICE_MAP preference. Nothing happens when baseTariff is null, and a
 * missing map, style or layer is skipped through the null-safe calls.
 */
private fun initTileProvider(baseTariff: String?, mMap: MapLibreMap?) {
    if (baseTariff != null) {
        val heatmapLayer = mMap?.style?.getLayer("surge_heatmap")
        val heatmapLevelLayer = mMap?.style?.getLayer(baseTariff)
        if (CommonPrefModel.SWITCH_SURGE_PRICE_MAP) {
            heatmapLayer?.setProperties(PropertyValue("visibility", Property.VISIBLE))
            heatmapLevelLayer?.setProperties(PropertyValue("visibility", Property.VISIBLE))
        } else {
            heatmapLayer?.setProperties(PropertyValue("visibility", Property.NONE))
            heatmapLevelLayer?.setProperties(PropertyValue("visibility", Property.NONE))
        }
    }
}

/**
 * Acts only while following is paused. It replaces any running timer with a new 10-second one, so
 * following resumes 10 seconds after the last gesture ends, unless the other resetZoomLevel clears
 * the flag sooner.
 */
fun resetZoomLevel(baseFragment: BaseFragmentComposable?) {
    baseFragment?.let {
        if (baseFragment.isAdded && isProgrammaticZoom.value) {
            zoomLevelJob?.cancel()
            zoomLevelJob = baseFragment.lifecycleScope.launch {
                delay(10000)
                isProgrammaticZoom.value = false
            }
        }
    }
}

/**
 * Cancels the previous pending reset, waits C.RESET_ZOOM_LEVEL_WAITING_TIME unless hasDelayTime is
 * false, and then restores the default zoom, stops the gesture timer, clears the pause flag and
 * moves the camera. The default location argument is read when the call is made, so the camera
 * goes to where the car was at that moment, not when the job runs.
 */
fun resetZoomLevel(
    hasDelayTime: Boolean = true,
    mMap: MapLibreMap?,
    location: LatLng? = currentLocation,
    baseFragment: BaseFragmentComposable?,
) {
    baseFragment?.let {
        if (baseFragment.isAdded) {
            resetZoomLevelJob?.cancel()
            resetZoomLevelJob = baseFragment.lifecycleScope.launch {
                if (hasDelayTime) delay(C.RESET_ZOOM_LEVEL_WAITING_TIME)
                zoom = defaultZoomLevel
                zoomLevelJob?.cancel()
                isProgrammaticZoom.value = false
                zoomCamera(mMap, location)
            }
        }
    }
}

/**
 * A location counts as valid only if both coordinates are non-zero; (0.0, 69.2) falls through to
 * the default point at the default zoom. While following is paused, the camera is animated to a
 * position built with no target, bearing or zoom set, in place of the car.
 */
fun zoomCamera(mMap: MapLibreMap?, location: LatLng?) {
    if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
        val cameraPosition = if (isProgrammaticZoom.value) {
            CameraPosition.Builder()
                .build()
        } else {
            CameraPosition.Builder()
                .target(location)
                .bearing(lastBear)
                .zoom(zoom)
                .build()
        }
        mMap?.animateCamera(
            CameraUpdateFactory.newCameraPosition(cameraPosition)
        )
    } else {
        mMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                defaultTashkentLocation, defaultZoomLevel
            )
        )
    }
}

/**
 * Adds the new point to the queue and, if no hop is running, animates the marker from
 * lastTrackingLocation to the oldest queued point. Example: the first call with A makes A the
 * start point and animates nothing; a later call with B slides from A to B.
 */
fun animateCarOnMap(baseFragment: BaseFragmentComposable?, location: LatLng? = null) {
    location?.let {
        currentLocation = it
        locationList.add(it)
    }
    if (lastTrackingLocation == null && locationList.size > 0) {
        lastTrackingLocation = locationList[0]
        locationList.removeAt(0)
    }

    if (locationList.size > 0 && !isAnimating) {
        val toLocation = locationList[0]
        locationList.removeAt(0)
        val fromLocation = lastTrackingLocation ?: return
        // distanceTo returns metres. A gap of more than 1 km moves the marker straight to the
        // target and drops the rest of the queue.
        if (toLocation.distanceTo(fromLocation) > 1000.0) {
            // The third LatLng argument is the altitude slot, which in this file carries the
            // bearing.
            markerLocation.value =
                LatLng(toLocation.latitude, toLocation.longitude, lastBear)
            lastTrackingLocation = toLocation
            locationList.clear()
            return
        }
        isAnimating = true
        // Very short hops start at the final fraction, so the marker jumps instead of sliding
        val isShortHop = toLocation.distanceTo(fromLocation) < 10.0
        val fromFraction = if (isShortHop) 1.0f else 0.0f
        // A short hop goes from 1 to 1, so the marker sits at the target at once, but the animator
        // still runs for the full duration and isAnimating stays true until it ends.
        val animator = ValueAnimator.ofFloat(fromFraction, 1.0f)
        // Each hop takes 5 seconds whatever its length; points that arrive meanwhile wait in
        // locationList.
        animator.duration = 5000
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { valueAnimator ->
            val fraction = valueAnimator.animatedValue as Float
            // Straight linear interpolation on latitude and longitude. Example: fraction 0.25 from
            // latitude 41.30 to 41.31 gives 41.3025.
            val latitude =
                fraction * toLocation.latitude + (1 - fraction) * fromLocation.latitude
            val longitude =
                fraction * toLocation.longitude + (1 - fraction) * fromLocation.longitude
            val bearingLatLng = LatLng(latitude, longitude, lastBear)
            bear = bearingBetweenLocations(
                LatLng(fromLocation.latitude, fromLocation.longitude),
                LatLng(toLocation.latitude, toLocation.longitude)
            )
            bearingLatLng.altitude = bear
            // lastBear changes only for a positive bearing whose whole degrees differ from
            // |lastBear − 180|. Example: lastBear 270 and bear 90 gives |270 − 180| = 90, so the
            // reversal is ignored; lastBear 90 and bear 270 gives 90 ≠ 270, so it is accepted.
            if (bear > 0.0 && abs(bear.toInt()) != abs(lastBear.toInt() - 180)) {
                lastBear = bear
            }
            markerLocation.value = bearingLatLng
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            // Chains on to the next queued point without a new location. If the fragment is no
            // longer added, the queue waits for the next call.
            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
                lastTrackingLocation = toLocation
                if (baseFragment?.isAdded == true && locationList.size > 0) animateCarOnMap(
                    baseFragment
                )
            }
        })
        animator.start()
    }
}

/**
 * Creates one MapView per place in the composition and ties its lifecycle calls to the current
 * LifecycleOwner.
 */
@Composable
fun rememberMapViewWithLifecycle(bundle: Bundle?): MapView {
    val context = LocalContext.current
    val mapView = remember {
        MapView(context)
    }

    // Makes MapView follow the lifecycle of this composable
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on both lifecycle and mapView, so the observer is replaced if either changes. A newly
    // added observer is brought up to the current state through catch-up events, so onCreate,
    // onStart and onResume still reach the map.
    DisposableEffect(lifecycle, mapView) {
        val lifecycleObserver = getMapLifecycleObserver(mapView, bundle)
        lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycle.removeObserver(lifecycleObserver)
        }
    }

    return mapView
}

/**
 * Passes each lifecycle event to the matching MapView method and also resets this file's shared
 * animation and job state.
 */
fun getMapLifecycleObserver(mapView: MapView, savedInstanceState: Bundle?): LifecycleEventObserver =
    LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                mapView.onCreate(savedInstanceState)
            }

            Lifecycle.Event.ON_START -> mapView.onStart()
            Lifecycle.Event.ON_RESUME -> mapView.onResume()
            Lifecycle.Event.ON_PAUSE -> mapView.onPause()
            Lifecycle.Event.ON_STOP -> {
                mapView.onStop()
                // Clearing the flag lets animateCarOnMap start a new hop after the screen returns.
                isAnimating = false
            }

            Lifecycle.Event.ON_DESTROY -> {
                mapView.onDestroy()
                // Stops a pending recenter from running against a destroyed map.
                resetZoomLevelJob?.cancel()
            }

            else -> {
                mapView.onDestroy()
                throw IllegalStateException()
            }
        }
    }

/**
 * Returns 1 if granted, otherwise 0. From Android 10 it checks background location; before that it
 * checks fine location.
 */
fun dGpsNoPermission(context: Context): Int {
    val permissionCheck =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) else ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    return if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
        1
    } else {
        0
    }
}

/**
 * Assigned by MainMapView. Its altitude field holds the car's bearing.
 */
lateinit var markerLocation: MutableState<LatLng>
/**
 * Last accepted bearing, used by zoomCamera as the camera bearing and placed in the altitude slot
 * of marker positions.
 */
private var lastBear: Double = 0.0
/**
 * True while a ValueAnimator hop is running, so at most one hop plays at a time.
 */
private var isAnimating = false
/**
 * Start point of the next hop, set to the target of each finished or skipped hop.
 */
private var lastTrackingLocation: LatLng? = null
private var bear: Double = 0.0
private const val initZoomLevel = 10.5

/**
 * True while the user is moving or pinching the map and until a reset clears it; while true,
 * zoomCamera does not follow the car.
 */
lateinit var isProgrammaticZoom: MutableState<Boolean>
var zoomLevelJob: Job? = null
var currentLocation: LatLng? = null
/**
 * Zoom that zoomCamera applies. The buttons change it, and resetZoomLevel puts it back to
 * defaultZoomLevel.
 */
var zoom = defaultZoomLevel
private var resetZoomLevelJob: Job? = null
const val defaultZoomLevel = 15.5
/**
 * Points waiting to be animated, oldest first.
 */
private val locationList: SnapshotStateList<LatLng> = mutableStateListOf()
private val defaultTashkentLocation = LatLng(41.311081, 69.240562)

/**
 * Reads the camera's current zoom, lowers it by one and logs it before and after. Example: 15.5
 * becomes 14.5. While the car is animating, the camera is not moved here; following is turned on
 * instead, so the next frame's zoomCamera applies the new zoom. The closing resetZoomLevel returns
 * to the default zoom after the wait.
 */
private fun zoomOut(mMap: MapLibreMap?, baseFragment: BaseFragmentComposable?) {
    mMap?.let { map ->
        zoom = map.cameraPosition.zoom
        Bundle().apply {
            putDouble("zoom_range_before", zoom)
            CommonFirebase.analytics.logEvent("d_click_zoom_out_button_main_page", this)
        }
        if (isAnimating) {
            isProgrammaticZoom.value = false
            zoom -= 1.0
        } else {
            zoom = zoom - 1.0
            map.animateCamera(CameraUpdateFactory.zoomTo(zoom))
        }
        Bundle().apply {
            putDouble("zoom_range_after", zoom)
            CommonFirebase.analytics.logEvent("d_click_zoom_out_button_main_page", this)
        }
        Timber.tag("mMap").i(":zoom out")
    }
    resetZoomLevel(mMap = mMap, baseFragment = baseFragment)
}

/**
 * Mirrors zoomOut in the other direction. Example: 15.5 becomes 16.5, and after the reset wait it
 * goes back to 15.5.
 */
private fun zoomIn(mMap: MapLibreMap?, baseFragment: BaseFragmentComposable?) {
    mMap?.let { map ->
        zoom = map.cameraPosition.zoom
        Bundle().apply {
            putDouble("zoom_range_before", zoom)
            CommonFirebase.analytics.logEvent("d_click_zoom_in_button_main_page", this)
        }
        if (isAnimating) {
            isProgrammaticZoom.value = false
            zoom += 1.0
        } else {
            zoom = zoom + 1.0
            map.animateCamera(CameraUpdateFactory.zoomTo(zoom))
        }
        Bundle().apply {
            putDouble("zoom_range_after", zoom)
            CommonFirebase.analytics.logEvent("d_click_zoom_in_button_main_page", this)
        }
        Timber.tag("mMap").i(":zoom in")
    }
    resetZoomLevel(mMap = mMap, baseFragment = baseFragment)
}
