/*
 * Sends the driver's on/off job switch through JobStatusRepository and, as each result passes
 * through the returned Flow, updates global state that other screens read: the blocked flag, the
 * time source, the missed-order counter, the send-job flag, the saved SEND_ME_JOB setting and the
 * tracking mode. The side effects run only while a caller collects the flow, because onEach acts
 * per emitted item.
 */
package com.zenvinia.mytaxidriver.main.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.usecase.SaveSettingUseCase
import com.zenvinia.mytaxidriver.core.util.enums.ServerErrorTypes
import com.zenvinia.mytaxidriver.core.util.firebase_logger.MyFirebaseLogger
import com.zenvinia.mytaxidriver.main.domain.model.JobStatusResponse
import com.zenvinia.mytaxidriver.main.domain.repository.JobStatusRepository
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.track.domain.usecase.ModeTrackingUseCases

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class ChangeJobStatusUseCase @Inject constructor(
    private val jobStatusRepository: JobStatusRepository,
    private val saveSettingUseCase: SaveSettingUseCase,
    private val modeTrackingUseCase: ModeTrackingUseCases
) {
    /**
     * Success and DRIVER_BLOCKED messages are the only results with side effects; other results
     * pass through unchanged.
     */
    operator fun invoke(jobStatus: Boolean): Flow<ResultData<JobStatusResponse>> {
        return jobStatusRepository.changeJobStatus(status = jobStatus)
            .onEach { data ->
                if (data is ResultData.Success) {
                    CommonPrefModel.DRIVER_IS_BLOCKED = false
                    TimeUtil.setCurrentTimeMillis(data.t)
                    GlobalData.getInstance().putInt(C.ORDER_MISSED, 0)
                    // The flag follows the server's status field rather than the requested
                    // jobStatus, so it is true only when the response status equals 1.
                    MyTaxiDriver.isSendJob = data.t.status == 1
                    MyFirebaseLogger.sentDriverStatus()
                    saveSettingUseCase(Setting("SEND_ME_JOB", jobStatus))
                    // Tracking mode 1 is left as it is; any other mode becomes 2 when jobs are
                    // switched on and 3 when off, e.g. mode 3 with jobStatus true becomes 2.
                    if (modeTrackingUseCase.getModeTrackingUseCase() != 1) modeTrackingUseCase.setModeTrackingUseCase(
                        if (jobStatus) 2 else 3
                    )
                }
                // Only a Message whose errorType matches DRIVER_BLOCKED sets the flag back to
                // true.
                if (data is ResultData.Message && data.errorType == ServerErrorTypes.DRIVER_BLOCKED.type) {
                    CommonPrefModel.DRIVER_IS_BLOCKED = true
                }
            }
    }
}
