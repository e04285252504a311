/*
 * Wraps a single repository call for the list of delay reasons in a cold flow. Each collection
 * calls the repository again, emits its one ResultData and completes.
 */
package com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ReasonDelayListResponse
import com.zenvinia.mytaxidriver.order_arriving.domain.repository.ReasonDelayRepository
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.GetReasonDelayUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

internal class GetReasonDelayUseCaseImpl @Inject constructor(
    private val reasonDelayRepository: ReasonDelayRepository
) : GetReasonDelayUseCase {
    override suspend fun invoke(): Flow<ResultData<ReasonDelayListResponse>> = flow {
        // An exception thrown by the repository reaches the collector rather than being emitted.
        emit(reasonDelayRepository.getReasonDelayList())
    }
}
