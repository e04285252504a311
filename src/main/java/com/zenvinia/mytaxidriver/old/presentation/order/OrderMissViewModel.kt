/*
 * Sends a missed or skipped response to an order offer for a given wave, after clearing the global
 * MainActivity.activeOrder flag.
 */
package com.zenvinia.mytaxidriver.old.presentation.order

import androidx.lifecycle.MutableLiveData
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderStatusResponse

class OrderMissViewModel : CleanableViewModel() {
  val responseLiveData = MutableLiveData<OrderStatusResponse>()

  fun orderMiss(orderId: Long, waveNumber: Int) {
    // The flag is cleared synchronously, before the request launches, so it stays false even if
    // the request fails.
    MainActivity.activeOrder = false
    launchWithExceptionHandler(orderMissRequest(waveNumber, this, orderId))
  }

  fun orderSkip(orderId: Long, waveNumber: Int) {
    MainActivity.activeOrder = false
    launchWithExceptionHandler(orderSkipRequest(waveNumber, this, orderId))
  }
}
