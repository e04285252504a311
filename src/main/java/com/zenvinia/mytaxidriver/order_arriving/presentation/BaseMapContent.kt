package com.zenvinia.mytaxidriver.order_arriving.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.zenvinia.mytaxidriver.main.presentation.tabs.map.MainMapHelper
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView

/**
 * Shows the map view full size and hands its map to onMapReady once it is ready.
 */
@Composable
fun BaseMapContent(mapView: MapView, onMapReady: (MapLibreMap) -> Unit) {
    AndroidView(
        factory = { mapView.apply { getMapAsync { onMapReady(it) } } },
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Bearing from latLng1 to latLng2 in degrees (0..360).
 */
fun bearingBetweenLocations(latLng1: LatLng, latLng2: LatLng): Double =
    MainMapHelper.bearingBetweenLocations(latLng1, latLng2).toDouble()
