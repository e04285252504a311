/*
 * Builds a paged stream of fuel types, loaded page by page from CarRepository through
 * CarFuelTypesPagingSource.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.zenvinia.mytaxidriver.online_registration.common.RegisterConstants
import com.zenvinia.mytaxidriver.online_registration.data.paging.CarFuelTypesPagingSource
import com.zenvinia.mytaxidriver.online_registration.domain.model.Type
import com.zenvinia.mytaxidriver.online_registration.domain.repository.CarRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCarFuelTypesUseCase @Inject constructor(
    private val carRepository: CarRepository
) {
    operator fun invoke(): Flow<PagingData<Type>> {
        // The factory lambda must build a new CarFuelTypesPagingSource on every call, because
        // Paging discards a source once it is invalidated and asks for another one on refresh.
        return Pager(
            config = PagingConfig(pageSize = RegisterConstants.ITEMS_PER_PAGE, initialLoadSize = 1, prefetchDistance = 1),
            pagingSourceFactory = {
                CarFuelTypesPagingSource(carRepository)
            }
        ).flow
    }
}
