/*
 * Invoking this object returns the region list Flow straight from AddressRepository, with nothing
 * added.
 */
package com.zenvinia.mytaxidriver.self_employment.domain.usecase

import com.zenvinia.mytaxidriver.self_employment.domain.repository.AddressRepository
import javax.inject.Inject

class GetRegionsUseCase @Inject constructor(
    private val addressRepository: AddressRepository
) {
    operator fun invoke() =
        addressRepository.getRegions()
}
