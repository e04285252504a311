/*
 * Sends a driver's delay reason to the server as a cold flow that emits exactly one repository
 * result each time it is collected.
 */
package com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.order_arriving.data.remote.request.CancelDetails
import com.zenvinia.mytaxidriver.order_arriving.data.remote.request.ReasonDelayRequest
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ReasonDelayResponse
import com.zenvinia.mytaxidriver.order_arriving.domain.repository.ReasonDelayRepository
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.SendReasonDelayUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SendReasonDelayUseCaseImpl @Inject constructor(
    private val reasonDelayRepository: ReasonDelayRepository
) : SendReasonDelayUseCase {
    override suspend operator fun invoke(
        reasonDelayRequest: ReasonDelayRequest,
        cancelDetails: CancelDetails
    ): Flow<ResultData<ReasonDelayResponse>> = flow {
        // Cancel details are attached only when the reason is exactly "car_breakdown". For any
        // other reason, the cancelDetails argument is ignored and the request keeps whatever it
        // already held.
        if (reasonDelayRequest.reason == "car_breakdown")
            reasonDelayRequest.cancelDetails = cancelDetails
        // The repository call runs on each collection, not when invoke returns.
        emit(reasonDelayRepository.sendReasonDelay(reasonDelayRequest))
    }
}
