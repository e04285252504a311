/*
 * Turns a rating, comment and order id into a ClientRatingRequest and returns
 * OrderFinishRepository.rate's cold flow unchanged.
 */
package com.zenvinia.mytaxidriver.order.domain.usecase.impl

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.data.model.network.clientRating.ClientRatingRequest
import com.zenvinia.mytaxidriver.order.domain.repository.OrderFinishRepository
import com.zenvinia.mytaxidriver.order.domain.usecase.RateOrderUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RateOrderUseCaseImpl @Inject constructor(
    private val orderFinishRepository: OrderFinishRepository
) : RateOrderUseCase {
    /**
     * The request's second argument is always null here; the comment goes third.
     */
    override fun invoke(rate: Int, comment: String, orderId: Long): Flow<ResultData<Unit>> =
        orderFinishRepository.rate(ClientRatingRequest(rate, null, comment), orderId)
}
