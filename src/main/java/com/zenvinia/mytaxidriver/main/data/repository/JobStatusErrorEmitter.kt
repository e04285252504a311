/*
 * Lets a flow of job-status results report a failure by converting the throwable with the shared
 * result() extension and emitting it downstream.
 */
package com.zenvinia.mytaxidriver.main.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.main.domain.model.JobStatusResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResultData<JobStatusResponse>>.emitJobStatusError(e: Throwable) {
    emit(e.result())
}
