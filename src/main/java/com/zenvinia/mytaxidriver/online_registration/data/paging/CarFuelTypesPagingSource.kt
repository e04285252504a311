/*
 * Serves fuel types from CarRepository to the Paging library, keyed by page number, and turns any
 * exception from the repository into LoadResult.Error.
 */
package com.zenvinia.mytaxidriver.online_registration.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zenvinia.mytaxidriver.online_registration.domain.model.Type
import com.zenvinia.mytaxidriver.online_registration.domain.repository.CarRepository

/**
 * Pages start at 1; an empty page ends the list.
 */
class CarFuelTypesPagingSource(
    private val carRepository: CarRepository
) : PagingSource<Int, Type>() {

    /**
     * Returning null makes a refresh start again from page 1, not near the current scroll
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, Type>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Type> = try {
        val page = params.key ?: 1
        val items = carRepository.getFuelTypes(page).types
        // For key 2 this gives prev 1 and next 3; page 1 has no prev, and an empty page gives next
        // null.
        LoadResult.Page(items, if (page == 1) null else page - 1, if (items.isEmpty()) null else page + 1)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
