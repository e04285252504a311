/*
 * Declares the calls that close out an order: a regular finish, a promo finish and a client
 * rating. Each returns a Flow of ResultData, so callers collect the flow to get the outcome. Both
 * finish variants yield an OrderFinishResponse.
 */
package com.zenvinia.mytaxidriver.order.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.data.model.network.clientRating.ClientRatingRequest
import com.zenvinia.mytaxidriver.order.data.remote.request.OrderFinishRequest
import com.zenvinia.mytaxidriver.order.data.remote.request.OrderFinishedPromoRequest
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderFinishResponse

import kotlinx.coroutines.flow.Flow

interface OrderFinishRepository {

    fun finish(orderFinishRequest: OrderFinishRequest): Flow<ResultData<OrderFinishResponse>>

    fun finishPromo(orderFinishedPromoRequest: OrderFinishedPromoRequest): Flow<ResultData<OrderFinishResponse>>

    /**
     * Success carries no payload, only the ResultData status.
     */
    fun rate(clientRatingRequest: ClientRatingRequest, orderId: Long): Flow<ResultData<Unit>>
}
