/*
 * Filters incoming location fixes, stores the acceptable ones and broadcasts those that pass a
 * rate limit. invoke loads the tracking settings and resolves the geo zone. proceedLocation then
 * checks fix quality and asks isAllowableLocation whether the fix differs enough from the last
 * saved one. It saves the fix with the driver and socket status, then sends a LocationUpdate event
 * and puts the fix in GlobalData. The instance keeps the last saved fix and the last dispatch
 * times between calls, so its filtering depends on earlier fixes seen by the same instance.
 */
package com.zenvinia.mytaxidriver.track.domain.usecase

import android.content.Context
import android.os.Build
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.old.api.json.TrackingSetting
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.order.domain.usecase.StatusOrderUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlin.math.abs

class LocationUpdatesUseCase
@Inject
constructor(
    @ApplicationContext private val context: Context,
    private val isLocationInCountrySideUseCase: IsLocationInCountrySideUseCase,
    private val getGeoZoneUseCase: GetGeoZoneUseCase,
    private val statusOrderUseCase: StatusOrderUseCase,
    private val saveTrackLocationUseCase: SaveTrackLocationUseCase,
    private val currentTrackingSettingsUseCase: CurrentTrackingSettingsUseCase
) {

    // Reloaded at the start of every invoke; where it is null, each use falls back to the default
    // written beside it.
    private var trackingSetting: TrackingSetting? = null

    // Reference fix for the distance, time and heading comparisons; it changes only when a fix is
    // saved.
    private var lastSavedLocation: TrackLocation? = null
    // Set together with lastLocationSystemTime whenever a fix is dispatched or the timers are
    // restarted.
    private var lastDispatchedLocationTime: Long? = null
    private var lastLocationSystemTime: Long? = null

    // Settings are reloaded on every fix. A non-empty cached GeoJSON file makes the zone check get
    // null. Otherwise the zone is fetched and the fix is processed once per Success emission.
    // beforeHandingOn runs on each fix that is handed on, before its LocationUpdate is sent.
    suspend operator fun invoke(location: TrackLocation, beforeHandingOn: suspend (TrackLocation) -> Unit = {}) {
        trackingSetting = currentTrackingSettingsUseCase()
        val file = File(context.filesDir, C.GEOJSON_NAME)
        if (file.exists() && file.length() != 0L) {
            proceedLocation(isLocationInCountrySideUseCase(location.location, null), location, beforeHandingOn)
        } else {
            getGeoZoneUseCase().collect {
                if (it is ResultData.Success) {
                    proceedLocation(isLocationInCountrySideUseCase(location.location, it.t), location, beforeHandingOn)
                }
            }
        }
    }

    private suspend fun proceedLocation(isInsideMultiPolygon: Boolean, location: TrackLocation, beforeHandingOn: suspend (TrackLocation) -> Unit) {
        // `&&` binds before `||`, so a test host mode accepts the fix whatever its satellite count
        // or mock flag. With no setting, at least 4 satellites are needed, because the default 3
        // is compared with `>`.
        var isCorrectLocation: Boolean
        // Both branches apply the same rule and differ only in which mock-flag property they read.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            isCorrectLocation =
                ((location.satelliteCount > (trackingSetting?.minSatellite ?: 3))
                    && !location.location.isFromMockProvider
                    || "test".equals(CommonPrefModel.HOST_MODE, ignoreCase = true))
        } else {
            isCorrectLocation =
                ((location.satelliteCount > (trackingSetting?.minSatellite ?: 3))
                    && !location.location.isMock
                    || "test".equals(CommonPrefModel.HOST_MODE, ignoreCase = true))
        }
        // Becomes true only when the fix passed both checks and was saved; otherwise nothing below
        // runs.
        var isNeedToSave = false
        if (isAllowableLocation(location)) {
            // After the first dispatch, a fix within 3000 ms of the last dispatch is dropped.
            if (lastDispatchedLocationTime != null) {
                val localLastLocationTime: Long = lastLocationSystemTime
                    ?: run {
                        lastLocationSystemTime = TimeUtil.currentTimeMillis()
                        return
                    }
                if (TimeUtil.currentTimeMillis() - localLastLocationTime <= 3000) {
                    return
                }
            }
            if (isCorrectLocation) {
                location.driverStatus = statusOrderUseCase().toInt()
                location.socketStatus = MyTaxiDriver.isSocketConnected()
                location.isCountrySide = !isInsideMultiPolygon
                saveTrackLocationUseCase(location)
                isNeedToSave = true
            }
        }
        if (!isNeedToSave) {
            return
        }
        // Set before the dispatch checks, so a saved fix that is not sent still becomes the
        // reference for the next comparison.
        lastSavedLocation = location
        if (lastDispatchedLocationTime != null) {
            val localLastDispatchTime: Long =
                lastDispatchedLocationTime ?: run {
                    lastDispatchedLocationTime = TimeUtil.currentTimeMillis()
                    lastLocationSystemTime = TimeUtil.currentTimeMillis()
                    return
                }
            // A saved fix that arrives an hour or more after the last dispatch only restarts both
            // timers and is not sent.
            if (TimeUtil.currentTimeMillis() - localLastDispatchTime >= 3600000L) {
                lastDispatchedLocationTime = TimeUtil.currentTimeMillis()
                lastLocationSystemTime = TimeUtil.currentTimeMillis()
                return
            }
        }
        // Runs before the event is sent, so the callback sees the fix before any event listener
        // does.
        beforeHandingOn(location)
        sendEvent(event = Event.LocationUpdate(location))
        GlobalData.getInstance().put(C.TRACK_LOCATION, location)
        lastDispatchedLocationTime = TimeUtil.currentTimeMillis()
        lastLocationSystemTime = TimeUtil.currentTimeMillis()
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    private fun isAllowableLocation(loc: TrackLocation): Boolean {
        // A null accuracy counts as 0 and passes; only values above 200 reject the fix.
        if ((loc.accuracy ?: 0f) > 200) {
            return false
        }
        // With no earlier saved fix, any fix with acceptable accuracy is allowed.
        lastSavedLocation ?: return true
        val dist: Float = loc.distanceTo(lastSavedLocation!!)
        val dTime: Long = loc.gpsTime - (lastSavedLocation?.gpsTime ?: 0L)

        // For example, a dist of 600 over a dTime of 10 gives 60, above 50, so the fix is rejected
        // when driverStatus is above 0.
        if (dist / dTime > 50 && loc.driverStatus > 0) {
            return false
        }

        val oldAzimuth: Float = lastSavedLocation?.azimuth ?: 0f
        val azimuth: Float = loc.azimuth ?: 0f
        // For example, an azimuth of 350 against an old azimuth of 10 gives 340, which wraps below
        // to 20.
        var angleChange = abs(azimuth - oldAzimuth)
        if (angleChange > 180) {
            angleChange = 360 - angleChange
        }
        // The heading rule applies only above 1 km/h; with no maxAngle setting the default 0
        // accepts every moving fix.
        if (loc.speedKmHour > 1) {
            val maxAngle = trackingSetting?.maxAngle ?: 0f
            if (angleChange >= maxAngle) {
                return true
            }
        }
        if (loc.speedKmHour > 1 && dist >= (trackingSetting?.maxDistance ?: 0)) {
            return true
        }
        // Last resort for slow or unchanged fixes: save once enough GPS time has passed since the
        // last saved fix.
        if (dTime >= (trackingSetting?.maxSaveInterval ?: 0L)) {
            return true
        }
        return false
    }
}
