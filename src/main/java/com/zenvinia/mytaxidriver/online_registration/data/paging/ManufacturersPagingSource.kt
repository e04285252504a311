/*
 * Serves manufacturers matching a fixed search text from CarRepository to the Paging library,
 * keyed by page number. The query is a constructor argument, so a new search needs a new instance.
 */
package com.zenvinia.mytaxidriver.online_registration.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zenvinia.mytaxidriver.online_registration.domain.model.Manufacturer
import com.zenvinia.mytaxidriver.online_registration.domain.repository.CarRepository
import javax.inject.Inject

/**
 * Pages start at 1; an empty page ends the list.
 */
class ManufacturersPagingSource @Inject constructor(
    private val carRepository: CarRepository,
    private val searchQuery: String
) : PagingSource<Int, Manufacturer>() {

    /**
     * Returning null makes a refresh start again from page 1, not near the current scroll
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, Manufacturer>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Manufacturer> = try {
        val page = params.key ?: 1
        val items = carRepository.searchManufacturers(searchQuery, page).manufacturers
        // For key 4 this gives prev 3 and next 5; page 1 has no prev, an empty page gives next
        // null, and any exception becomes LoadResult.Error.
        LoadResult.Page(items, if (page == 1) null else page - 1, if (items.isEmpty()) null else page + 1)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
