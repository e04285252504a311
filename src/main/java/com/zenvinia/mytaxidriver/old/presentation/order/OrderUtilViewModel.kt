/*
 * Launches the push-confirm and cancel requests for an order through the base class's
 * launchWithExceptionHandler, passing this view model along with the ids.
 */
package com.zenvinia.mytaxidriver.old.presentation.order

import androidx.lifecycle.MutableLiveData
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderStatusResponse

class OrderUtilViewModel : CleanableViewModel() {
  val responseLiveData = MutableLiveData<OrderStatusResponse>()

  fun orderPushConfirm(orderId: Long, waveNumber: Int) {
    launchWithExceptionHandler(orderPushConfirmRequest(waveNumber, this, orderId))
  }

  /**
   * Takes an Int id, unlike the Long order ids used by the other calls.
   */
  fun cancelOrder(id: Int) {
    launchWithExceptionHandler(cancelOrderRequest(id, this))
  }

}
