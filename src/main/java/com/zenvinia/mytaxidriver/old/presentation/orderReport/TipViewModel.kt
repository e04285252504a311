/*
 * Loads the driver's tip list for the order report and publishes it on responseTipLiveData for the
 * screen to observe.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderReport

import androidx.lifecycle.MutableLiveData
import com.zenvinia.mytaxidriver.old.data.model.network.orderReport.OrderTipResponse
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel

class TipViewModel : CleanableViewModel() {
    val responseTipLiveData = MutableLiveData<List<OrderTipResponse>>()

    fun getTipList() {
        launchWithExceptionHandler {
            // postValue works from any thread, so the launched block may run off the main thread;
            // only the reply's data field is published.
            responseTipLiveData.postValue(
                apiService.reportTipAsync(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId).await().data
            )
        }
    }
}
