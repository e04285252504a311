/*
 * Gathers helpers with device-wide and app-wide side effects. They ask the user to turn on
 * high-accuracy location, and they vibrate and play the new-order sound. They also resend the
 * driver's status from the last tracked location, copy remote config values into CommonPrefModel
 * and compute the compass bearing between two map points. jobStatusVibrator and sendMyStatus use
 * the application context from MyTaxiDriver rather than a caller's context.
 * energyRemoteConfigListener only registers a listener, and the cached values change later, each
 * time an update arrives.
 */
package com.zenvinia.mytaxidriver.main.util

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.media.MediaPlayer
import android.os.Build
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfig
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.api.LoaderListener
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.manager.StatusManager
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.GlobalData
import org.maplibre.android.geometry.LatLng
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

object MainUtils {

    /**
     * Does nothing for a null activity. When the high-accuracy settings check fails in a way the
     * user can resolve, it shows the system dialog with request code 1001, and the activity's
     * onActivityResult receives the answer. Other failures are ignored.
     */
    fun enableLocation(activity: Activity?) {
        if (activity != null) {
            val locationRequest = LocationRequest.create()
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(false)
            val task = LocationServices.getSettingsClient(activity)
                .checkLocationSettings(builder.build())
            task.addOnCompleteListener { task ->
                try {
                    // getResult rethrows a failed check as ApiException, and the catch below sorts
                    // it by status code.
                    task.getResult(ApiException::class.java)
                    // All location settings are satisfied.
                } catch (exception: ApiException) {
                    when (exception.statusCode) {
                        CommonStatusCodes.RESOLUTION_REQUIRED -> try {
                            // Cast to a resolvable exception.
                            val resolvable = exception as ResolvableApiException
                            // Show the dialog by calling startResolutionForResult().
                            resolvable.startResolutionForResult(
                                activity,
                                1000 + 1
                            )
                        } catch (ignored: IntentSender.SendIntentException) {
                        } catch (ignored: ClassCastException) {
                        }
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Vibrates for 100 ms at default strength. It uses VibratorManager on API 31 and later, and
     * the older Vibrator service before that.
     */
    fun jobStatusVibrator() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                MyTaxiDriver.context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.vibrate(
                CombinedVibration.createParallel(
                    VibrationEffect.createOneShot(
                        100,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            )
        } else {
            val vibrator =
                MyTaxiDriver.context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            // A missing vibrator service skips only the vibration; the sound below still plays.
            if (vibrator != null) {
                vibrator.vibrate(100)
            }
        }
        // create returns null when the sound cannot be prepared, and then nothing plays. Each
        // player releases itself on completion, so repeated calls leave no players open.
        MediaPlayer.create(MyTaxiDriver.context, R.raw.order_new_xylophone)?.let { player ->
            player.setOnCompletionListener { it.release() }
            player.start()
        }
    }

    /**
     * Does nothing when GlobalData holds no tracked location. Completion and errors are ignored.
     * onRetry resends the same location with the same listener, so it resends as often as
     * StatusManager asks.
     */
    fun sendMyStatus() {
        val location = GlobalData.getInstance()[C.TRACK_LOCATION] as TrackLocation?
        val statusManager = StatusManager(MyTaxiDriver.context)
        if (location != null) {
            statusManager.sendMyStatus(location, object : LoaderListener {
                override fun onComplete(result: Any) {}
                override fun onError(err: Exception) {}
                override fun onRetry() {
                    statusManager.sendMyStatus(location, this)
                }
            })
        } else if (GlobalData.getInstance()[C.TRACK_LOCATION] != null) {
            val gLocation =
                GlobalData.getInstance()[C.TRACK_LOCATION] as TrackLocation
            val cloneLocation = gLocation.cloneWithCurrentTime()
            if (cloneLocation != null) {
                statusManager.sendMyStatus(cloneLocation, object : LoaderListener {
                    override fun onComplete(result: Any) {}
                    override fun onError(err: Exception) {}
                    override fun onRetry() {
                        statusManager.sendMyStatus(cloneLocation, this)
                    }
                })
            }
        }
    }

    /**
     * Activates each incoming update and rewrites three CommonPrefModel values only if activation
     * succeeds. A failed activation and errors from the update stream leave the old values in
     * place.
     */
    fun energyRemoteConfigListener() {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                remoteConfig.activate().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // In test mode the test flag is used only if this very update changed it.
                        // For example, an update that changes only socket_ip_test takes the flag
                        // from the prod key.
                        CommonPrefModel.ENERGY_IS_ENABLED =
                            if (CommonPrefModel.HOST_MODE == "test") {
                                if (configUpdate.getUpdatedKeys()
                                        .contains(DRIVER_ENERGY_IS_ENABLED_TEST)
                                ) {
                                    remoteConfig.getBoolean(
                                        DRIVER_ENERGY_IS_ENABLED_TEST
                                    )
                                } else remoteConfig.getBoolean(
                                    DRIVER_ENERGY_IS_ENABLED_PROD
                                )
                            } else {
                                remoteConfig.getBoolean(DRIVER_ENERGY_IS_ENABLED_PROD)
                            }

                        val remoteConfigSocketKey =
                            if (CommonPrefModel.HOST_MODE == "test") "socket_ip_test" else "socket_ip_prod"
                        val domain = remoteConfig.getString(remoteConfigSocketKey)
                        CommonPrefModel.SOCKET_HOST_IP = if (domain.isNotEmpty()) {
                            "wss://$domain/ws/v1"
                        } else {
                            ""
                        }
                        val remoteConfigSecondDomainKey =
                            if (CommonPrefModel.HOST_MODE == "test") "secondary_domain_test" else "secondary_domain_prod"
                        val secondDomain = remoteConfig.getString(remoteConfigSecondDomainKey)
                        CommonPrefModel.SECONDARY_BASE_URL = if (secondDomain.isNotEmpty()) {
                            "https://$secondDomain/"
                        } else {
                            ""
                        }
                    }
                }
            }
            override fun onError(error: FirebaseRemoteConfigException) {}
        }
        )
    }

    /**
     * Returns the initial great-circle bearing from latLng1 to latLng2 in degrees clockwise from
     * north. From (0, 0) to (0, 1), x is 0 and y is positive, which gives 90, due east. From (1,
     * 0) to (0, 0), y is 0 and x is negative, which gives 180, due south. Identical points give 0.
     */
    fun bearingBetweenLocations(latLng1: LatLng, latLng2: LatLng): Float {
        val PI = 3.14159
        val lat1 = latLng1.latitude * PI / 180
        val long1 = latLng1.longitude * PI / 180
        val lat2 = latLng2.latitude * PI / 180
        val long2 = latLng2.longitude * PI / 180
        var dLon = long2 - long1
        val y = sin(dLon) * cos(lat2)
        val x =
            cos(lat1) * sin(lat2) - (sin(lat1) * cos(lat2) * cos(dLon))
        var brng = atan2(y, x)
        brng = Math.toDegrees(brng)
        // atan2 gives -180..180 after conversion; adding 360 and taking the remainder maps -90 to
        // 270 and leaves 90 as 90.
        brng = (brng + 360) % 360
        return brng.toFloat()
    }
}
