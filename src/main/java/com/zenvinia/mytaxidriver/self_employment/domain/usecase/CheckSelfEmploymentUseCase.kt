/*
 * Exposes the self-employment status check as a callable object that returns the repository Flow
 * unchanged and adds no logic.
 */
package com.zenvinia.mytaxidriver.self_employment.domain.usecase

import com.zenvinia.mytaxidriver.self_employment.domain.repository.CheckSelfEmploymentRepository
import javax.inject.Inject

class CheckSelfEmploymentUseCase @Inject constructor(
    private val selfEmploymentRepository: CheckSelfEmploymentRepository
) {
    operator fun invoke() =
        selfEmploymentRepository.checkSelfEmployment()
}
