/*
 * Builds a paged stream of car manufacturers filtered by a search text, loaded through
 * ManufacturersPagingSource.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.zenvinia.mytaxidriver.online_registration.common.RegisterConstants
import com.zenvinia.mytaxidriver.online_registration.data.paging.ManufacturersPagingSource
import com.zenvinia.mytaxidriver.online_registration.domain.model.Manufacturer
import com.zenvinia.mytaxidriver.online_registration.domain.repository.CarRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetManufacturersUseCase @Inject constructor(
    private val carRepository: CarRepository
) {
    operator fun invoke(searchQuery: String): Flow<PagingData<Manufacturer>> {
        // Each source the factory creates gets the searchQuery captured here, so a new query means
        // calling invoke again. pageSize comes from RegisterConstants.ITEMS_PER_PAGE, while the
        // initial load size and prefetch distance are fixed at 1.
        return Pager(
            config = PagingConfig(pageSize = RegisterConstants.ITEMS_PER_PAGE, initialLoadSize = 1, prefetchDistance = 1),
            pagingSourceFactory = {
                ManufacturersPagingSource(carRepository, searchQuery)
            }
        ).flow
    }
}
