/*
 * Launches the accept, arrived, client-on-board and finish requests through
 * launchWithExceptionHandler, handing this view model to each request builder. Two LiveData fields
 * are exposed: one typed for order status responses and one for the job accept result.
 */
package com.zenvinia.mytaxidriver.old.presentation.order

import androidx.lifecycle.MutableLiveData
import com.zenvinia.mytaxidriver.old.model.OrderPrice
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderStatusResponse
import com.zenvinia.mytaxidriver.order_accept.data.remote.response.JobAcceptResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OrderViewModel @Inject constructor() : CleanableViewModel() {

    val responseLiveData = MutableLiveData<OrderStatusResponse>()
    val responseAcceptLiveData = MutableLiveData<JobAcceptResult>()

    fun accept(id: Long, waveNumber: Int) {
        launchWithExceptionHandler(acceptRequest(waveNumber, this, id))
    }

    /**
     * Only accept takes an order id and wave number. The later calls pass a distance or an
     * OrderPrice and no id.
     */
    fun arrived(distanceToClient: Long) {
        launchWithExceptionHandler(arrivedRequest(distanceToClient, this))
    }

    fun clientOnBoard(distanceBeforeClientSat: Long) {
        launchWithExceptionHandler(clientOnBoardRequest(distanceBeforeClientSat, this))
    }

    fun finish(orderPrice: OrderPrice) {
        launchWithExceptionHandler(finishRequest(orderPrice, this))
    }
}
