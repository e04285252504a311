/*
 * Returns the repository's district Flow for the given region code, adding no filtering or mapping
 * of its own.
 */
package com.zenvinia.mytaxidriver.self_employment.domain.usecase

import com.zenvinia.mytaxidriver.self_employment.domain.repository.AddressRepository
import javax.inject.Inject

class GetDistrictsUseCase @Inject constructor(
    private val addressRepository: AddressRepository
) {
    operator fun invoke(regionCode: Int) =
        addressRepository.getDistricts(regionCode)
}
