package com.zenvinia.mytaxidriver.old.presentation.eta

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import kotlinx.coroutines.CoroutineScope

/**
 * Time and distance from the driver's location to the given point (the client's pickup).
 */
internal fun etaRequest(
    trackLocation: TrackLocation,
    fromLatitude: Double?,
    fromLongitude: Double?,
    vm: ETAViewModel
): suspend CoroutineScope.() -> Unit = {
    val params = HashMap<String, Double>()
    params["from_lat"] = trackLocation.latitude
    params["from_lon"] = trackLocation.longitude
    fromLatitude?.let { params["to_lat"] = it }
    fromLongitude?.let { params["to_lon"] = it }
    vm.responseLiveData.postValue(
        vm.apiService.getETAAsync(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, params).await()
    )
}
