/*
 * Builds a paged stream of car models that match a search text within one manufacturer, loaded
 * from CarRepository through CarModelsPagingSource.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.zenvinia.mytaxidriver.online_registration.common.RegisterConstants
import com.zenvinia.mytaxidriver.online_registration.data.paging.CarModelsPagingSource
import com.zenvinia.mytaxidriver.online_registration.domain.model.Model
import com.zenvinia.mytaxidriver.online_registration.domain.repository.CarRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCarModelsUseCase @Inject constructor(
    private val carRepository: CarRepository
) {
    operator fun invoke(searchQuery: String, manufacturer: String): Flow<PagingData<Model>> {
        // searchQuery and manufacturer are captured for this Pager's lifetime, so every refresh
        // repeats the same search. A changed query or manufacturer needs a new invoke call and a
        // new Flow.
        return Pager(
            config = PagingConfig(pageSize = RegisterConstants.ITEMS_PER_PAGE, initialLoadSize = 1, prefetchDistance = 1),
            pagingSourceFactory = {
                CarModelsPagingSource(carRepository, searchQuery, manufacturer)
            }
        ).flow
    }
}
