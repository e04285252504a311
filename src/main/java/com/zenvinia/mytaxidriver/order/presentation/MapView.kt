/*
 * Shows a MapLibre map with a car symbol for the driver, a pin for the client and up to four more
 * pins for route stops, and keeps the camera on the driver. Once BaseMapContent supplies the map,
 * the callback sets up gestures, logs any change in GPS permission state, and stops early if no
 * location permission is granted. Otherwise it registers camera and gesture listeners, loads the
 * style and creates the symbols. The LaunchedEffect blocks move symbols that already exist and
 * then call boundCamera, which zooms only to the driver symbol. The shared top-level states
 * isProgrammaticZoom and markerLocation are reassigned to this composable's remembered instances
 * on each composition.
 */
package com.zenvinia.mytaxidriver.order.presentation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.util.map.MapBoxUtils
import com.zenvinia.mytaxidriver.main.presentation.screens.animateCarOnMap
import com.zenvinia.mytaxidriver.main.presentation.screens.currentLocation
import com.zenvinia.mytaxidriver.main.presentation.screens.dGpsNoPermission
import com.zenvinia.mytaxidriver.main.presentation.screens.isProgrammaticZoom
import com.zenvinia.mytaxidriver.main.presentation.screens.markerLocation
import com.zenvinia.mytaxidriver.main.presentation.screens.rememberMapViewWithLifecycle
import com.zenvinia.mytaxidriver.main.presentation.screens.resetZoomLevel
import com.zenvinia.mytaxidriver.main.presentation.screens.zoomCamera
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.model.network.order.RoutePoints
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragmentComposable
import com.zenvinia.mytaxidriver.order_arriving.presentation.BaseMapContent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.location.LocationComponentActivationOptions
import org.maplibre.android.location.LocationComponentOptions
import org.maplibre.android.location.modes.CameraMode
import org.maplibre.android.location.modes.RenderMode
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style
import org.maplibre.android.gestures.MoveGestureDetector
import org.maplibre.android.gestures.StandardScaleGestureDetector
import org.maplibre.android.plugins.annotation.Symbol
import org.maplibre.android.plugins.annotation.SymbolManager
import org.maplibre.android.plugins.annotation.SymbolOptions
import org.maplibre.android.style.layers.PropertyValue

/**
 * Lint's permission warning is suppressed here; the explicit fine/coarse check inside the map
 * callback returns before the location component is touched.
 */
@SuppressLint("MissingPermission")
@Composable
fun MapView(
    driverLocation : TrackLocation?,
    location: TrackLocation? = null,
    baseFragment: BaseFragmentComposable? = null,
    bcde: RoutePoints? = null,
    savedInstanceState: Bundle?
) {
    // Stays null until the style callback builds it, so every update effect below is a no-op
    // before the style has loaded.
    val symbolManager = remember { mutableStateOf<SymbolManager?>(null) }
    // Each marker state is filled only in the style callback, and only if its point exists at that
    // moment. If a point first appears later, its effect finds the marker null and draws nothing.
    val driverMarker = remember { mutableStateOf<Symbol?>(null) }
    val clientMarker = remember { mutableStateOf<Symbol?>(null) }
    val bPointMarker = remember { mutableStateOf<Symbol?>(null) }
    val cPointMarker = remember { mutableStateOf<Symbol?>(null) }
    val dPointMarker = remember { mutableStateOf<Symbol?>(null) }
    val ePointMarker = remember { mutableStateOf<Symbol?>(null) }
    val mapView = rememberMapViewWithLifecycle(savedInstanceState)
    // Set only after the style loads, so camera helpers called earlier receive a null map.
    val mMap = remember { mutableStateOf<MapLibreMap?>(null) }
    // remember returns the same state object across recompositions, so other screens that read
    // this top-level var see this composable's flag. Gesture listeners below set it to true.
    isProgrammaticZoom = remember { mutableStateOf(false) }
    // Starts at currentLocation, or at (0,0) when that is null. Writing a new value elsewhere
    // triggers the effect that follows.
    markerLocation = remember { mutableStateOf(currentLocation ?: LatLng(0.0, 0.0)) }

    val context = LocalContext.current

    // Runs on first composition as well, but driverMarker is still null then, so nothing happens
    // until the symbol exists.
    LaunchedEffect(markerLocation.value) {
        driverMarker.value?.let {
            // Centres the car icon on its coordinate rather than on the default anchor.
            it.setIconAnchor("center")
            it.latLng = markerLocation.value
            symbolManager.value?.update(it)
            // Every marker is passed in, but boundCamera reads only the driver symbol and the map.
            boundCamera(
                driverMarker.value,
                clientMarker.value,
                context,
                mMap = mMap.value,
                bPointMarker.value,
                cPointMarker.value,
                dPointMarker.value,
                ePointMarker.value,
                baseFragment = baseFragment
            )
        }
    }
    // The effect exists only while bPoint is non-null and restarts when bPoint stops being equal
    // to its previous value; the c, d and e blocks follow the same pattern.
    bcde?.bPoint?.let { bPoint ->
        LaunchedEffect(bPoint) {
            bPointMarker.value?.let { marker ->
                marker.latLng = bPoint.location.toLatLng()
                symbolManager.value?.update(marker)
                boundCamera(
                    driverMarker.value,
                    clientMarker.value,
                    context,
                    mMap = mMap.value,
                    bPointMarker.value,
                    cPointMarker.value,
                    dPointMarker.value,
                    ePointMarker.value,
                    baseFragment = baseFragment
                )
            }
        }
    }

    bcde?.cPoint?.let { cPoint ->
        LaunchedEffect(cPoint) {
            cPointMarker.value?.let { marker ->
                marker.latLng = cPoint.location.toLatLng()
                symbolManager.value?.update(marker)
                boundCamera(
                    driverMarker.value,
                    clientMarker.value,
                    context,
                    mMap = mMap.value,
                    bPointMarker.value,
                    cPointMarker.value,
                    dPointMarker.value,
                    ePointMarker.value,
                    baseFragment = baseFragment
                )
            }
        }
    }

    bcde?.dPoint?.let { dPoint ->
        LaunchedEffect(dPoint) {
            dPointMarker.value?.let { marker ->
                marker.latLng = dPoint.location.toLatLng()
                symbolManager.value?.update(marker)
                boundCamera(
                    driverMarker.value,
                    clientMarker.value,
                    context,
                    mMap = mMap.value,
                    bPointMarker.value,
                    cPointMarker.value,
                    dPointMarker.value,
                    ePointMarker.value,
                    baseFragment = baseFragment
                )
            }
        }
    }

    bcde?.ePoint?.let { ePoint ->
        LaunchedEffect(ePoint) {
            ePointMarker.value?.let { marker ->
                marker.latLng = ePoint.location.toLatLng()
                symbolManager.value?.update(marker)
                boundCamera(
                    driverMarker.value,
                    clientMarker.value,
                    context,
                    mMap = mMap.value,
                    bPointMarker.value,
                    cPointMarker.value,
                    dPointMarker.value,
                    ePointMarker.value,
                    baseFragment = baseFragment
                )
            }
        }
    }

    // Leaving out the stop markers changes nothing, because boundCamera ignores them.
    location?.let {
        LaunchedEffect(location) {
            // Update client marker position
            clientMarker.value?.let { marker ->
                marker.latLng =
                    location.toLatLng()
                symbolManager.value?.update(marker)
                boundCamera(
                    driverMarker.value,
                    clientMarker.value,
                    context,
                    mMap = mMap.value,
                    baseFragment = baseFragment
                )
            }
        }
    }

    // Keyed on the location's id, not its coordinates. A new TrackLocation with the same id does
    // not re-run animateCarOnMap, and a null driverLocation does nothing.
    LaunchedEffect(driverLocation?.id) { driverLocation?.let { animateCarOnMap(baseFragment, it.toLatLng()) } }

    BaseMapContent(mapView) { map ->
        map.uiSettings.apply {
            setRotateGesturesEnabled(true)
            isTiltGesturesEnabled = false
            setCompassEnabled(false)
            isAttributionEnabled = false
            isLogoEnabled = false
        }

        // Logs when the stored state is 2 or differs from the current one, then stores the current
        // value. Example: stored 0, current 1 logs once and stores 1, and the next pass with 1
        // stays silent. If the current state is 2, every pass logs.
        if (CommonPrefModel.GPS_NO_PERMISSION == 2 || CommonPrefModel.GPS_NO_PERMISSION != dGpsNoPermission(context)) {
            val bundle = Bundle()
            bundle.putString("status", "arriving")
            bundle.putInt("state", dGpsNoPermission(context))
            // Picks the event name. An active or chained order gives the ride event with the order
            // id; otherwise isSendJob selects free or busy.
            if (CommonPrefModel.HAS_ACTIVE_ORDER || CommonPrefModel.HAS_CHAIN_ORDER) {
                bundle.putLong("order_id", CommonPrefModel.ACTIVE_ORDER_ID)
                Firebase.analytics.logEvent("d_gps_no_permission_ride", bundle)
            } else {
                if (MyTaxiDriver.isSendJob()) Firebase.analytics.logEvent("d_gps_no_permission_free", bundle)
                else Firebase.analytics.logEvent("d_gps_no_permission_busy", bundle)
            }
            CommonPrefModel.GPS_NO_PERMISSION = dGpsNoPermission(context)
        }

        // Without fine or coarse permission, no listeners, style or symbols are set up, and all
        // marker effects stay no-ops.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return@BaseMapContent

        // The style callback registers a second identical listener, so each camera move calls
        // resetZoomLevel once per registration.
        map.addOnCameraMoveListener {
            resetZoomLevel(mMap = mMap.value, baseFragment = baseFragment)
        }

        // A pinch marks the zoom flag at its start and calls resetZoomLevel, without a map
        // argument, when it ends.
        map.addOnScaleListener(object : MapLibreMap.OnScaleListener {
            override fun onScaleBegin(detector: StandardScaleGestureDetector) {
                isProgrammaticZoom.value = true
            }

            override fun onScaleEnd(detector: StandardScaleGestureDetector) {
                resetZoomLevel(baseFragment = baseFragment)
            }

            override fun onScale(detector: StandardScaleGestureDetector) { }
        })

        // Panning uses the same begin/end pattern as the scale listener.
        map.addOnMoveListener(object : MapLibreMap.OnMoveListener {
            override fun onMoveBegin(detector: MoveGestureDetector) {
                isProgrammaticZoom.value = true
            }

            override fun onMoveEnd(detector: MoveGestureDetector) {
                resetZoomLevel(baseFragment = baseFragment)
            }

            override fun onMove(detector: MoveGestureDetector) { }
        })

        // Style loading is asynchronous. Symbols, the map reference and the location component all
        // depend on this callback having run.
        map.setStyle(
            Style.Builder().fromUri(MapBoxUtils.currentMapStyle())
        ) { style ->
            symbolManager.value = SymbolManager(mapView, map, style)
            symbolManager.value?.let {
                // Lets pins and the car stay visible when their icons overlap instead of being
                // dropped.
                it.iconAllowOverlap = true

                // Hides the heatmap layer if the loaded style has one; when the style lacks it,
                // the safe call skips this.
                style.getLayer("surge_heatmap")?.setProperties(PropertyValue("visibility", "none"))
                // Limits zoom to the range 11 to 19.2, which also bounds any programmatic zoom.
                map.setMinZoomPreference(11.0)
                map.setMaxZoomPreference(19.2)
                // Publishing the map only here keeps the camera helpers from acting before symbols
                // exist.
                mMap.value = map
                val locationComponent = map.locationComponent

                // Empty drawables and a transparent, zero-alpha accuracy circle make the built-in
                // location puck invisible; the car is drawn as a symbol instead.
                val options =
                    LocationComponentOptions.builder(context)
                        .elevation(0f)
                        .accuracyAlpha(0f)
                        .accuracyColor(Color.TRANSPARENT)
                        .foregroundDrawable(R.drawable.empty_drawable)
                        .backgroundDrawable(R.drawable.empty_drawable)
                        .build()

                locationComponent.activateLocationComponent(
                    LocationComponentActivationOptions.builder(context, style)
                        .locationComponentOptions(options)
                        .build()
                )
                // The component is activated and then switched off, and the camera and render
                // modes are set only after that.
                locationComponent.isLocationComponentEnabled = false
                locationComponent.cameraMode = CameraMode.TRACKING
                locationComponent.renderMode = RenderMode.NORMAL

                // The image must be registered under this name before the pins that reference
                // "destination" are created.
                ContextCompat.getDrawable(context, R.drawable.ic_main_pin)?.let {
                    style.addImage(
                        "destination",
                        it
                    )
                }

                // A client pin is created only if a location was passed at the time the style
                // loaded.
                location?.let { location ->
                    val clientLocation = LatLng(location.latitude, location.longitude)
                    clientMarker.value = symbolManager.value!!.create(
                        SymbolOptions()
                            .withLatLng(clientLocation)
                            .withIconImage("destination")
                            .withIconSize(1f)
                    )
                }

                // Each stop pin is created only for a point present now; all of them share the
                // destination icon.
                bcde?.let {

                    it.bPoint?.let {
                        bPointMarker.value = symbolManager.value!!.create(
                            SymbolOptions()
                                .withLatLng(it.location.toLatLng()).withIconImage("destination")
                                .withIconSize(1f)
                        )

                    }

                    it.cPoint?.let {
                        cPointMarker.value = symbolManager.value!!.create(
                            SymbolOptions()
                                .withLatLng(it.location.toLatLng()).withIconImage("destination")
                                .withIconSize(1f)
                        )

                    }

                    it.dPoint?.let {
                        dPointMarker.value = symbolManager.value!!.create(
                            SymbolOptions()
                                .withLatLng(it.location.toLatLng()).withIconImage("destination")
                                .withIconSize(1f)
                        )

                    }

                    it.ePoint?.let {
                        ePointMarker.value = symbolManager.value!!.create(
                            SymbolOptions()
                                .withLatLng(it.location.toLatLng()).withIconImage("destination")
                                .withIconSize(1f)
                        )

                    }
                }

                // The null check keeps a second car symbol from being created if this callback
                // runs again while the state is retained. The position falls back from
                // driverLocation to currentLocation to (0,0).
                if (driverMarker.value == null) {
                    driverMarker.value = symbolManager.value!!.create(
                        SymbolOptions()
                            .withLatLng(driverLocation?.toLatLng() ?: currentLocation ?: LatLng(0.0, 0.0))
                            .withIconImage("driver")
                            .withIconSize(1f)
                    )

                    // The symbol refers to "driver" by name, so the car icon appears once this
                    // image has been added to the style.
                    ContextCompat.getDrawable(context, R.drawable.ic_new_car_map)?.let {
                            drawable -> style.addImage("driver", drawable)
                    }
                }

                map.addOnCameraMoveListener {
                    resetZoomLevel(mMap = mMap.value, baseFragment = baseFragment)
                }

                // Only when the fragment is attached, waits 2000 ms and then calls resetZoomLevel
                // with false. The coroutine runs in the fragment's lifecycleScope, so it ends with
                // that lifecycle.
                if (baseFragment?.isAdded == true) {
                    baseFragment.lifecycleScope.launch {
                        delay(2000)
                        resetZoomLevel(false, mMap.value, baseFragment = baseFragment)
                    }
                }
            }
        }
    }
}

/**
 * Zooms to the driver symbol's position through zoomCamera. The other markers, the context and
 * baseFragment are not used, and a null driver symbol leaves the camera unchanged.
 */
private fun boundCamera(
    driverMarker: Symbol?,
    clientMarker: Symbol? = null,
    context: Context,
    mMap: MapLibreMap?,
    bPointMarker: Symbol? = null,
    cPointMarker: Symbol? = null,
    dPointMarker: Symbol? = null,
    ePointMarker: Symbol? = null,
    baseFragment: BaseFragmentComposable?
) {
    driverMarker?.let { zoomCamera(mMap = mMap, location = it.latLng) }
}
