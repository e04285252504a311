/*
 * Rates a client: clientRating hands the rate, the optional topic, the comment and this view model
 * to clientRatingRequest, and launches the result through launchWithExceptionHandler.
 */
package com.zenvinia.mytaxidriver.old.presentation.clientRating

import androidx.lifecycle.MutableLiveData
import com.zenvinia.mytaxidriver.old.model.DriverRating
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel

class ClientRatingViewModel : CleanableViewModel() {

    val responseLiveData = MutableLiveData<Boolean>()

    fun clientRating(
        rate: Int,
        rateTopic: Int?,
        comment: String
    ) {
        launchWithExceptionHandler(clientRatingRequest(rate, rateTopic, comment, this))
    }

    var clientRating = MutableLiveData<DriverRating>()
}
