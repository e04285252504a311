/*
 * Turns an error from loading regions into a ResultData with the result extension and emits it on
 * the supplied collector, so the failure reaches collectors as a value.
 */
package com.zenvinia.mytaxidriver.self_employment.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.self_employment.domain.model.Region
import kotlinx.coroutines.flow.FlowCollector

internal class RegionsErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<ResultData<List<Region>>>,
        error: Throwable
    ) {
        collector.emit(error.result())
    }
}
