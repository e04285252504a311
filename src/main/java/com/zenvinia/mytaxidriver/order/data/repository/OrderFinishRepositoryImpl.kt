/*
 * Sends the end-of-order requests: finishing an order, finishing it with a promo, and rating the
 * client. Each method returns a cold flow that runs its request on ioDispatcher when collected and
 * maps the response through result(settingRepository), keeping the value as it is. Exceptions are
 * routed to the method's own catch handler. finish and finishPromo act on
 * CommonPrefModel.ACTIVE_ORDER_ID, while rate takes the order id as an argument, so rate does not
 * depend on which order is active.
 */
package com.zenvinia.mytaxidriver.order.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.model.network.clientRating.ClientRatingRequest
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.order.data.remote.request.OrderFinishRequest
import com.zenvinia.mytaxidriver.order.data.remote.request.OrderFinishedPromoRequest
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderFinishResponse
import com.zenvinia.mytaxidriver.order.data.room.remote.OrderApi
import com.zenvinia.mytaxidriver.order.domain.repository.OrderFinishRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OrderFinishRepositoryImpl @Inject constructor(
    private val orderApi: OrderApi,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : OrderFinishRepository {

    override fun finish(orderFinishRequest: OrderFinishRequest): Flow<ResultData<OrderFinishResponse>> = flow {
        // ACTIVE_ORDER_ID is read when the flow is collected, not when finish is called, so it
        // must still hold the order being finished at that moment.
        val response = orderApi.finish(CommonPrefModel.accessTypeToken, CommonPrefModel.ACTIVE_ORDER_ID, orderFinishRequest)
        emit(response.result(settingRepository) { it })
    }.catch(orderFinishCatch).flowOn(ioDispatcher)

    /**
     * Same path as finish, but it uses the promo endpoint and the promo request body.
     */
    override fun finishPromo(orderFinishedPromoRequest: OrderFinishedPromoRequest): Flow<ResultData<OrderFinishResponse>> = flow {
        val response = orderApi.finishPromo(CommonPrefModel.accessTypeToken, CommonPrefModel.ACTIVE_ORDER_ID, orderFinishedPromoRequest)
        emit(response.result(settingRepository) { it })
    }.catch(orderFinishPromoCatch).flowOn(ioDispatcher)

    /**
     * rate also puts the driver id in the path, which the two finish calls do not.
     */
    override fun rate(clientRatingRequest: ClientRatingRequest, orderId: Long): Flow<ResultData<Unit>> = flow {
        val response = orderApi.rate(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, orderId, clientRatingRequest)
        emit(response.result(settingRepository) { it })
    }.catch(orderRateCatch).flowOn(ioDispatcher)
}
