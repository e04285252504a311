/*
 * Returns TariffRepository's Flow of the enabled tariff count unchanged, for callers that observe
 * it.
 */
package com.zenvinia.mytaxidriver.main.domain.usecase

import com.zenvinia.mytaxidriver.tariff.domain.repository.TariffRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetEnabledTariffsUseCase @Inject constructor(
    private val tariffRepository: TariffRepository
){
    operator fun invoke(): Flow<Int> {
        return tariffRepository.getEnabledTariffCount()
    }
}
