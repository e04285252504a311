/*
 * Converts an error thrown while checking self-employment status into a ResultData through the
 * result extension, then emits it to the given collector so the flow delivers the failure as a
 * value.
 */
package com.zenvinia.mytaxidriver.self_employment.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.self_employment.domain.model.CheckSelfEmploymentResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CheckSelfEmploymentErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<ResultData<CheckSelfEmploymentResponse>>,
        error: Throwable
    ) {
        collector.emit(error.result())
    }
}
