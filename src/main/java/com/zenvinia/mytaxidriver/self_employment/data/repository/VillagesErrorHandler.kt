/*
 * Sends a villages-lookup failure downstream as a value by mapping the Throwable through the
 * result extension and emitting it to the caller's collector.
 */
package com.zenvinia.mytaxidriver.self_employment.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.self_employment.domain.model.Village
import kotlinx.coroutines.flow.FlowCollector

internal class VillagesErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<ResultData<List<Village>>>,
        error: Throwable
    ) {
        collector.emit(error.result())
    }
}
