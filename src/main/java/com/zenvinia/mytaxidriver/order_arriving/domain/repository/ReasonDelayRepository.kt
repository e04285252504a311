/*
 * Declares the delay-reason calls: fetch the list of reasons a driver can choose, then submit the
 * chosen one, each returning ResultData.
 */
package com.zenvinia.mytaxidriver.order_arriving.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.order_arriving.data.remote.request.ReasonDelayRequest
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ReasonDelayListResponse
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ReasonDelayResponse

interface ReasonDelayRepository {

    /**
     * Takes no arguments and returns the whole list in one suspended call.
     */
    suspend fun getReasonDelayList(): ResultData<ReasonDelayListResponse>

    /**
     * Sends one request and suspends until its response or failure arrives.
     */
    suspend fun sendReasonDelay(reasonDelayRequest: ReasonDelayRequest): ResultData<ReasonDelayResponse>
}
