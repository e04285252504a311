/*
 * Loads the list of delay reasons and sends the chosen one for the current driver, returning each
 * outcome as a ResultData. Both methods call ReasonDelayApi with the token and driver id from
 * CommonPrefModel and map the response through result(settingRepository). Any exception becomes a
 * ResultData. Neither method switches dispatcher, so each runs in the caller's coroutine context.
 */
package com.zenvinia.mytaxidriver.order_arriving.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.order_arriving.data.remote.api.ReasonDelayApi
import com.zenvinia.mytaxidriver.order_arriving.data.remote.request.ReasonDelayRequest
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ReasonDelayListResponse
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ReasonDelayResponse
import com.zenvinia.mytaxidriver.order_arriving.domain.repository.ReasonDelayRepository
import javax.inject.Inject

class ReasonDelayRepositoryImpl @Inject constructor(
    private val reasonDelayApi: ReasonDelayApi,
    private val settingRepository: SettingRepository,
) : ReasonDelayRepository {

    override suspend fun getReasonDelayList(): ResultData<ReasonDelayListResponse> = try {
        reasonDelayApi.getDelayReasonList(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId)
            .result(settingRepository) { it }
    } catch (e: Exception) {
        e.result()
    }

    /**
     * The request is sent as given; this method adds only the token and the driver id.
     */
    override suspend fun sendReasonDelay(reasonDelayRequest: ReasonDelayRequest): ResultData<ReasonDelayResponse> = try {
        reasonDelayApi.sendReasonDelay(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, reasonDelayRequest)
            .result(settingRepository) { it }
    } catch (e: Exception) {
        e.result()
    }
}
