/*
 * Builds a paged stream of car colours, with each page fetched from CarRepository by a
 * CarColorsPagingSource.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.zenvinia.mytaxidriver.online_registration.common.RegisterConstants
import com.zenvinia.mytaxidriver.online_registration.data.paging.CarColorsPagingSource
import com.zenvinia.mytaxidriver.online_registration.domain.model.Color
import com.zenvinia.mytaxidriver.online_registration.domain.repository.CarRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCarColorsUseCase @Inject constructor(
    private val carRepository: CarRepository
) {
    operator fun invoke(): Flow<PagingData<Color>> {
        // Setting initialLoadSize and prefetchDistance to 1 replaces Paging's defaults. The first
        // load is then sized for one item, and the next page loads only when the list is one item
        // from its end.
        return Pager(
            config = PagingConfig(pageSize = RegisterConstants.ITEMS_PER_PAGE, initialLoadSize = 1, prefetchDistance = 1),
            pagingSourceFactory = {
                CarColorsPagingSource(carRepository)
            }
        ).flow
    }
}
