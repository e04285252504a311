/*
 * Tells the server that the client is on board for the active order and returns the outcome as
 * ResultData. The call runs on the injected ioDispatcher. The token and order id are read from
 * CommonPrefModel at call time, so they must be set before this is called.
 */
package com.zenvinia.mytaxidriver.order_departure.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderStatusResponse
import com.zenvinia.mytaxidriver.order_departure.data.remote.api.DepartureApiService
import com.zenvinia.mytaxidriver.order_departure.data.remote.request.OrderClientOnBoardRequest
import com.zenvinia.mytaxidriver.order_departure.domain.repository.OrderDepartureRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OrderDepartureRepoImpl @Inject constructor(
    private val departureApiService: DepartureApiService,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : OrderDepartureRepository {

    override suspend fun clientOnBoard(orderClientOnBoardRequest: OrderClientOnBoardRequest): ResultData<OrderStatusResponse> =
        withContext(ioDispatcher) {
            try {
                // The mapper passes the reply through unchanged; settingRepository goes to the
                // shared result helper.
                departureApiService.clientOnBoardAsync(
                    CommonPrefModel.accessTypeToken, CommonPrefModel.ACTIVE_ORDER_ID, orderClientOnBoardRequest
                ).result(settingRepository) { it }
            } catch (e: Exception) {
                // Any exception inside the try, from the call or from the mapping, comes back as a
                // ResultData made by e.result() instead of being thrown to the caller.
                e.result()
            }
        }
}
