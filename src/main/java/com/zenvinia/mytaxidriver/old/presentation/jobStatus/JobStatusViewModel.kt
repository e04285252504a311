/*
 * Switches the driver between taking and not taking jobs on the server and posts the server's
 * reply.
 */
package com.zenvinia.mytaxidriver.old.presentation.jobStatus

import androidx.lifecycle.MutableLiveData
import com.zenvinia.mytaxidriver.main.domain.model.JobStatusResponse
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel

class JobStatusViewModel : CleanableViewModel() {
    val responseLiveData = MutableLiveData<JobStatusResponse>()

    /**
     * Free (status 1) when the driver wants jobs, else busy (status 0).
     */
    fun changeJobStatus(sendJob: Boolean) {
        // The status is sent as an Int mapped from the Boolean. For example, sendJob = true sends
        // 1 and false sends 0.
        launchWithExceptionHandler {
            // What the server returns is what gets posted. Observers should read the resulting
            // status from the reply, not assume the requested one.
            responseLiveData.postValue(
                apiService.changeJobStatusAsync(
                    CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, if (sendJob) 1 else 0
                ).await()
            )
        }
    }
}
