/*
 * Builds a TrackLocation from a platform Location and the service's current satellite count, then
 * hands it to locationUpdatesUseCase, whose callback passes each fix to addDrivenDistance.
 */
package com.zenvinia.mytaxidriver.track.presentation

import android.location.Location
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation

suspend fun TrackingService.saveLocation(location: Location) {
    TrackLocation(location, satelliteCount = satelliteCount).let {
        locationUpdatesUseCase.invoke(it) { fix -> addDrivenDistance(fix) }
    }
}
