/*
 * Implements GetTariffUseCase by passing straight through to TariffRepository.getList, returning
 * the repository's flow unchanged, with no mapping, filtering or caching in between.
 */
package com.zenvinia.mytaxidriver.tariff.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.tariff.data.room.entity.Tariff
import com.zenvinia.mytaxidriver.tariff.domain.repository.TariffRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetTariffUseCaseImpl @Inject constructor(
    private val tariffRepository: TariffRepository
) : GetTariffUseCase {
    override operator fun invoke(): Flow<ResultData<List<Tariff>>> {
        return tariffRepository.getList()
    }
}
