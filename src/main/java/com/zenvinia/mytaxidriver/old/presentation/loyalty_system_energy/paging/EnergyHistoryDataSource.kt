/*
 * Pages a driver's energy history from the API for the Paging library. Each load call fetches one
 * page using the token and driver id held in CommonPrefModel, plus the locale passed in at
 * construction. getRefreshKey chooses which page to reload after an invalidation. Keys are page
 * numbers starting at 1, and a page with no entries ends paging.
 */
package com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.provider.retrofit.ApiService
import com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.models.History

class EnergyHistoryDataSource(
    private val apiService: ApiService,
    private val locale: String
) : PagingSource<Int, History>() {

    /**
     * Finds the page nearest the anchor and steps from its neighbour key: a prevKey of 2 gives 3,
     * otherwise a nextKey of 4 gives 3. Returns null when nothing has been shown yet.
     */
    override fun getRefreshKey(state: PagingState<Int, History>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(
                anchorPosition
            )?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, History> {
        return try {
            // A null key marks the first load, which starts at page 1.
            val pageIndex = params.key ?: 1

            val response = apiService.getEnergyHistory(
                CommonPrefModel.accessTypeToken,
                locale,
                CommonPrefModel.driverId,
                pageIndex
            )
            if (response.history.isNotEmpty()) {
                LoadResult.Page(
                    data =  response.history,
                    prevKey = if (pageIndex == 1) null else pageIndex - 1,
                    nextKey = if (response.history.isNotEmpty()) pageIndex + 1 else null
                )
            } else{
                // An empty history gives an empty page with no keys, so no more pages are
                // requested in either direction.
                LoadResult.Page(
                    data =  emptyList(),
                    prevKey = null,
                    nextKey = null
                )
            }

        } catch (e: Exception) {
            // Any exception from the request becomes an error result for the pager instead of
            // being thrown.
            LoadResult.Error(e)
        }
    }
}
