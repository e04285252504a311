/*
 * Fetches the driver's balance with the stored token and driver id and posts the reply for the
 * screen to observe.
 */
package com.zenvinia.mytaxidriver.old.presentation.balance

import androidx.lifecycle.MutableLiveData
import com.zenvinia.mytaxidriver.menu.data.remote.response.BalanceResult
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel

class BalanceViewModel : CleanableViewModel() {
    /**
     * Holds no value until the first reply arrives.
     */
    val responseLiveData = MutableLiveData<BalanceResult>()

    fun getBalance() {
        // If the await throws, postValue is skipped and the last posted balance stays.
        launchWithExceptionHandler {
            responseLiveData.postValue(
                apiService.getBalanceAsync(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId).await()
            )
        }
    }
}
