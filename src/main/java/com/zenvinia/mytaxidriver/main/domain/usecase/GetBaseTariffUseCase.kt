/*
 * Suspends to fetch the base tariff from TariffRepository and returns it as is, so callers must
 * handle null.
 */
package com.zenvinia.mytaxidriver.main.domain.usecase

import com.zenvinia.mytaxidriver.tariff.data.room.entity.Tariff
import com.zenvinia.mytaxidriver.tariff.domain.repository.TariffRepository

import javax.inject.Inject

class GetBaseTariffUseCase @Inject constructor(
    private val tariffRepository: TariffRepository,
) {
    suspend operator fun invoke(): Tariff? {
        return tariffRepository.getBaseTariff()
    }
}
