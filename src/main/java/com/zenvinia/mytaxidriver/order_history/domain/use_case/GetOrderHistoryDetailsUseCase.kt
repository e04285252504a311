/*
 * Delivers one order's details as a flow that emits at most once: it emits the repository result
 * if it is non-null, and otherwise completes without a value.
 */
package com.zenvinia.mytaxidriver.order_history.domain.use_case

import com.zenvinia.mytaxidriver.order_history.data.model.OrderHistoryDetails
import com.zenvinia.mytaxidriver.order_history.domain.repository.OrderHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOrderHistoryDetailsUseCase @Inject constructor(
    private val repository: OrderHistoryRepository
) {

    operator fun invoke(orderId: Long): Flow<OrderHistoryDetails> = flow {
        repository.getOrderHistoryDetails(orderId)?.let {
            emit(it)
        }
    }

}
