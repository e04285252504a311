/*
 * Runs two separate server calls with the token and driver id from CommonPrefModel. Each call runs
 * in launchWithExceptionHandler, awaits its deferred reply and posts the result to its own
 * LiveData. The preferences are read when the call runs, so a re-login between calls is picked up.
 */
package com.zenvinia.mytaxidriver.old.presentation.activeOrders

import androidx.lifecycle.MutableLiveData
import com.zenvinia.mytaxidriver.old.data.model.network.activeOrders.ActiveOrderResponse
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel
import com.zenvinia.mytaxidriver.order_accept.data.remote.response.JobAcceptResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The driver's active orders on the server, and one of them in full for restoring it.
 */
@HiltViewModel
class ActiveOrderViewModel @Inject constructor() : CleanableViewModel() {
    /**
     * Each getActiveOrders call posts the whole list. Because postValue is used, two posts close
     * together may reach observers only as the later one.
     */
    val responseLiveData = MutableLiveData<List<ActiveOrderResponse>>()
    /**
     * Filled by orderActive. If the await throws, nothing is posted here and observers keep the
     * previous order.
     */
    val responseOrderActiveLiveData = MutableLiveData<JobAcceptResult>()
    val responseSaveDetailsLiveData = MutableLiveData<Boolean>()

    fun getActiveOrders() {
        launchWithExceptionHandler {
            responseLiveData.postValue(
                apiService.getActiveOrdersAsync(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId).await()
            )
        }
    }

    /**
     * orderId is sent exactly as given. The active-order id stored in preferences is neither read
     * nor changed here.
     */
    fun orderActive(orderId: Long) {
        launchWithExceptionHandler {
            responseOrderActiveLiveData.postValue(
                ordersService.activeOrderAsync(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, orderId).await()
            )
        }
    }
}
