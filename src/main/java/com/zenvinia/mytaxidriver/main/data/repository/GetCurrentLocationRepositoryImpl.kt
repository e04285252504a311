/*
 * Streams the device's location as a cold Flow backed by the fused location provider. Collecting
 * registers a callback for high-accuracy updates, each callback pushes the newest fix into the
 * channel, and cancelling the collector unregisters it. Without fine-location permission the flow
 * fails at once instead of registering.
 */
package com.zenvinia.mytaxidriver.main.data.repository

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import com.zenvinia.mytaxidriver.main.domain.repository.GetCurrentLocationRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class GetCurrentLocationRepositoryImpl @Inject constructor(
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val application: Application
): GetCurrentLocationRepository {

    /**
     * Built once and shared by every collection; 2000L is the requested update interval in
     * milliseconds.
     */
    private val locationRequest = LocationRequest.Builder(
        Priority.PRIORITY_HIGH_ACCURACY,
        2000L
    ).build()

    override fun getCurrentLocationFlow(): Flow<Location> = callbackFlow {
        if (ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Closing the channel before returning keeps callbackFlow from rejecting the missing
            // awaitClose, and collectors receive this exception.
            close(Exception("Location permission not granted"))
            return@callbackFlow
        }

        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Results without a last location are skipped; trySend never suspends and its
                // failure result, for example after closing, is ignored.
                locationResult.lastLocation?.let { location ->
                    trySend(location)
                }
            }
        }

        // Callbacks arrive on the main looper, so flowOn(IO) moves only the permission check and
        // registration off the caller's dispatcher.
        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )

        // Suspends until collection ends, then removes the same callback instance so updates stop.
        awaitClose {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        }
    }.flowOn(Dispatchers.IO)
}
