/*
 * Declares sending the chosen delay reason together with cancel details, with the outcome
 * delivered as a Flow.
 */
package com.zenvinia.mytaxidriver.order_arriving.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.order_arriving.data.remote.request.CancelDetails
import com.zenvinia.mytaxidriver.order_arriving.data.remote.request.ReasonDelayRequest
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ReasonDelayResponse

import kotlinx.coroutines.flow.Flow

/**
 * Invoked directly inside a coroutine with the request first and the cancel details second, and it
 * returns a Flow of results.
 */
interface SendReasonDelayUseCase : suspend (
    ReasonDelayRequest,
    CancelDetails
) -> Flow<ResultData<ReasonDelayResponse>>
