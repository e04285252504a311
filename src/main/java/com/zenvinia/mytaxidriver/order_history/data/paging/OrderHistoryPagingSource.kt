/*
 * Feeds Paging with order history for one status, keyed by 1-based page number. load fetches the
 * page named by the key, or page 1 on the first load. getRefreshKey picks which page to reload
 * after invalidation.
 */
package com.zenvinia.mytaxidriver.order_history.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zenvinia.mytaxidriver.order_history.data.model.OrderHistoryItem
import com.zenvinia.mytaxidriver.order_history.domain.repository.OrderHistoryRepository
import javax.inject.Inject

class OrderHistoryPagingSource @Inject constructor(
    private val orderHistoryRepository: OrderHistoryRepository,
    private val status: String,
) : PagingSource<Int, OrderHistoryItem>() {
    override fun getRefreshKey(state: PagingState<Int, OrderHistoryItem>): Int? {
        // Recovers the number of the page nearest the anchor. Page 3 has prevKey 2, giving 3; page
        // 1 has no prevKey, so its nextKey 2 minus 1 gives 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrderHistoryItem> {
        return try {
            val currentPage = params.key ?: 1
            val orderHistories =
                orderHistoryRepository.getOrderHistory(currentPage, status )?.orders

            // A null response or an empty order list yields a page with no keys, which stops
            // loading in both directions.
            if (orderHistories.isNullOrEmpty()) {
                return LoadResult.Page(
                    emptyList(),
                    null,
                    null
                )
            }

            LoadResult.Page(
                orderHistories,
                if (currentPage == 1) {
                    null
                } else {
                    currentPage.minus(1)
                },
                if (orderHistories.isNotEmpty()) {
                    currentPage.plus(1)
                } else {
                    null
                }
            )

        } catch (exception: Exception) {
            // Repository exceptions become an error result.
            return LoadResult.Error(exception)
        }
    }
}
