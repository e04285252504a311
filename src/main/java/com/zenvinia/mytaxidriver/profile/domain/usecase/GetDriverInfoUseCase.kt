/*
 * Groups four profile use cases into one value that can be passed as a single dependency.
 */
package com.zenvinia.mytaxidriver.profile.domain.usecase

data class GetDriverInfoUseCase(
    val getMainProfileUseCase: MainProfileUseCase,
    val getPersonalInfoUseCase: PersonalInfoUseCase,
    val getCarInfoUseCase: CarInfoUseCase,
    val getTaxiParkUseCase: TaxiParkUseCase,
)
