/*
 * Fetches an ETA: getETA passes the tracked location, the optional start coordinates and this view
 * model to etaRequest, and launches the result through launchWithExceptionHandler.
 */
package com.zenvinia.mytaxidriver.old.presentation.eta

import androidx.lifecycle.MutableLiveData
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ETAResponse

class ETAViewModel : CleanableViewModel() {

    val responseLiveData = MutableLiveData<ETAResponse>()

    fun getETA(
        trackLocation: TrackLocation,
        fromLatitude: Double?,
        fromLongitude: Double?
    ) {
        launchWithExceptionHandler(etaRequest(trackLocation, fromLatitude, fromLongitude, this))
    }
}
