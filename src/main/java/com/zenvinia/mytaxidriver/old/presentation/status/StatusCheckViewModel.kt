package com.zenvinia.mytaxidriver.old.presentation.status

import androidx.lifecycle.MutableLiveData
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel

/**
 * Asks the server whether the driver can work; the reply carries an error when not.
 */
class StatusCheckViewModel : CleanableViewModel() {
    val responseLiveData = MutableLiveData<StatusCheckResponse>()

    fun checkStatus() {
        launchWithExceptionHandler {
            responseLiveData.postValue(
                apiService.checkStatusAsync(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId).await()
            )
        }
    }
}
