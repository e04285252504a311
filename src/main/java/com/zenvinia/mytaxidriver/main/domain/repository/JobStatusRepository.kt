/*
 * Declares the call that switches the driver's job status on or off, returning ResultData-wrapped
 * responses.
 */
package com.zenvinia.mytaxidriver.main.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.main.domain.model.JobStatusResponse

import kotlinx.coroutines.flow.Flow

interface JobStatusRepository {
    fun changeJobStatus(status: Boolean): Flow<ResultData<JobStatusResponse>>
}
