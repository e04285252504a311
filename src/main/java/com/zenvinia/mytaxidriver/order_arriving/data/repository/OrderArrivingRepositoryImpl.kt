/*
 * Wraps the arrival-stage calls of ArrivedApiService: the ETA lookup, cancelling the active order
 * and marking it arrived. getEta and cancel return cold flows that run on ioDispatcher and pass
 * exceptions to getEtaCatch and cancelCatch. arrived is a one-shot suspend call that switches to
 * ioDispatcher and turns exceptions into a ResultData itself. cancel and arrived both target
 * CommonPrefModel.ACTIVE_ORDER_ID, so that id must be set before they run.
 */
package com.zenvinia.mytaxidriver.order_arriving.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderStatusResponse
import com.zenvinia.mytaxidriver.order_accept.data.remote.request.OrderCancelRequest
import com.zenvinia.mytaxidriver.order_arriving.data.remote.api.ArrivedApiService
import com.zenvinia.mytaxidriver.order_arriving.data.remote.request.OrderArrivedRequest
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ETAResponse
import com.zenvinia.mytaxidriver.order_arriving.domain.repository.OrderArrivingRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class OrderArrivingRepositoryImpl @Inject constructor(
    private val arrivedApiService: ArrivedApiService,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : OrderArrivingRepository {

    /**
     * The caller supplies the query map and it is sent as is; ETARepositoryImpl instead builds its
     * map from two locations.
     */
    override fun getEta(map: HashMap<String, Double>): Flow<ResultData<ETAResponse>> = flow {
        val response = arrivedApiService.getETAAsync(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, map)
        emit(response.result(settingRepository) { it })
    }.catch { getEtaCatch(it) }.flowOn(ioDispatcher)

    /**
     * The token and ACTIVE_ORDER_ID are read when the flow is collected, not when cancel is
     * called.
     */
    override fun cancel(orderCancelRequest: OrderCancelRequest): Flow<ResultData<OrderStatusResponse>> = flow {
        val response = arrivedApiService.cancelOrderAsync(
            CommonPrefModel.accessTypeToken, CommonPrefModel.ACTIVE_ORDER_ID, orderCancelRequest
        )
        emit(response.result(settingRepository) { it })
    }.catch { cancelCatch(it) }.flowOn(ioDispatcher)

    /**
     * Unlike the two flows, arrived returns directly and catches exceptions in place.
     */
    override suspend fun arrived(orderArrivedRequest: OrderArrivedRequest): ResultData<OrderStatusResponse> =
        withContext(ioDispatcher) {
            try {
                arrivedApiService.arrivedOrderAsync(
                    CommonPrefModel.accessTypeToken, CommonPrefModel.ACTIVE_ORDER_ID, orderArrivedRequest
                ).result(settingRepository) { it }
            } catch (e: Exception) {
                e.result()
            }
        }
}
