/*
 * Passes the region code and soato code unchanged to AddressRepository.getVillages and returns
 * that Flow.
 */
package com.zenvinia.mytaxidriver.self_employment.domain.usecase

import com.zenvinia.mytaxidriver.self_employment.domain.repository.AddressRepository
import javax.inject.Inject

class GetVillagesUseCase @Inject constructor(
    private val addressRepository: AddressRepository
) {
    operator fun invoke(regionCode: Int, soatoCode: Int) =
        addressRepository.getVillages(regionCode, soatoCode)
}
