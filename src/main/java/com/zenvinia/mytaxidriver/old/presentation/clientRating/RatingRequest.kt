package com.zenvinia.mytaxidriver.old.presentation.clientRating

import com.zenvinia.mytaxidriver.old.data.model.network.clientRating.ClientRatingRequest
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import kotlinx.coroutines.CoroutineScope

/**
 * Rates the client of the active order; responseLiveData gets true once the server accepts it.
 */
internal fun clientRatingRequest(
    rate: Int,
    rateTopic: Int?,
    comment: String,
    vm: ClientRatingViewModel
): suspend CoroutineScope.() -> Unit = {
    vm.apiService.clientRatingAsync(
        CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, CommonPrefModel.ACTIVE_ORDER_ID,
        ClientRatingRequest(rate, rateTopic, comment)
    ).await()
    vm.responseLiveData.postValue(true)
}
