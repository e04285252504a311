/*
 * Loads the wallet transaction history page by page for the Paging library, asking the repository
 * for one numbered page of loadSize items per load; page numbers start at 1 and a short or empty
 * page marks the end.
 */
package com.zenvinia.mytaxidriver.wallet.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.zenvinia.mytaxidriver.wallet.domain.model.Transaction
import com.zenvinia.mytaxidriver.wallet.domain.repository.WalletRepository

import javax.inject.Inject

class  TransactionsPagingSource @Inject constructor(
    private val walletRepository: WalletRepository,
) : PagingSource<Int, Transaction>() {

    override fun getRefreshKey(state: PagingState<Int, Transaction>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own number from a neighbour key, e.g. prevKey 2 gives 3,
            // or nextKey 4 gives 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Transaction> {
        return try {
            val page = params.key ?: 1
            val pageSize = params.loadSize

            val response = walletRepository.getTransactions(page, pageSize)

            // Fewer items than requested means the server has no more, e.g. 12 items returned out
            // of 20 requested gives no next key.
            val nextPage = if (response.size < pageSize) null else page + 1

            if (response.isNotEmpty()) {
                LoadResult.Page(
                    data = response,
                    prevKey = if (page != 1) page - 1 else null,
                    nextKey = nextPage
                )
            } else {
                LoadResult.Page(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = null
                )
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
