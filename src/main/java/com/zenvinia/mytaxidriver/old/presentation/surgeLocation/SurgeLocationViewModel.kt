package com.zenvinia.mytaxidriver.old.presentation.surgeLocation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel

/**
 * Asks for the surge at the driver's place for the enabled tariffs and shows it when there is one.
 */
class SurgeLocationViewModel : CleanableViewModel() {
    fun getSurgeLocation(location: TrackLocation, tariffs: String) {
        launchWithExceptionHandler {
            val response = apiService.getSurgeLocationAsync(
                CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, location.latitude, location.longitude, tariffs
            ).await()
            if (response.tariffs.any { it.surgePrice > 0 }) {
                sendEvent(Event.ShowSurgeSnackBar(response.result))
            }
        }
    }
}
