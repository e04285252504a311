/*
 * Builds a paged stream of order history items filtered by one status, with each page loaded by a
 * paging source that reads from the order history repository. Pages arrive ten at a time, and the
 * flow is cached in the caller's scope so collectors share the loaded pages.
 */
package com.zenvinia.mytaxidriver.order_history.domain.use_case

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.zenvinia.mytaxidriver.order_history.data.model.OrderHistoryItem
import com.zenvinia.mytaxidriver.order_history.data.paging.OrderHistoryPagingSource
import com.zenvinia.mytaxidriver.order_history.domain.repository.OrderHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class GetOrderHistoriesUseCase @Inject constructor(
    private val orderHistoryRepository: OrderHistoryRepository
) {
    operator fun invoke(
        status: String,
        viewModelScope: CoroutineScope
    ): Flow<PagingData<OrderHistoryItem>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 1,
                initialLoadSize = 10
            ),
            pagingSourceFactory = {
                OrderHistoryPagingSource(orderHistoryRepository, status)
            }
        )
            .flow.cachedIn(viewModelScope)
    }
}
