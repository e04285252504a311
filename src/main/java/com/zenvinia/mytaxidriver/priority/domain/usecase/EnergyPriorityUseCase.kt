/*
 * Runs the energy priority request as a callable use case, forwarding directly to the injected
 * repository.
 */
package com.zenvinia.mytaxidriver.priority.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.priority.data.remote.response.EnergyPriorityResponse
import com.zenvinia.mytaxidriver.priority.domain.repository.PriorityRepository
import javax.inject.Inject

class EnergyPriorityUseCase @Inject constructor(
    private val priorityRepository: PriorityRepository,
) {
    /**
     * Operator invoke lets callers write useCase(); the repository's ResultData passes through
     * untouched.
     */
    suspend operator fun invoke(): ResultData<EnergyPriorityResponse> =
        priorityRepository.energyPriority()
}
