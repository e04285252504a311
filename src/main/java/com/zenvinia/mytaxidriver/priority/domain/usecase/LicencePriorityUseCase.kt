/*
 * Runs the licence priority request as a callable use case by forwarding straight to the injected
 * repository.
 */
package com.zenvinia.mytaxidriver.priority.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.priority.data.remote.response.LicencePriorityResponse
import com.zenvinia.mytaxidriver.priority.domain.repository.PriorityRepository
import javax.inject.Inject

class LicencePriorityUseCase @Inject constructor(
    private val priorityRepository: PriorityRepository,
) {
    /**
     * Operator invoke lets callers write useCase(); success and failure both arrive unchanged
     * inside ResultData.
     */
    suspend operator fun invoke(): ResultData<LicencePriorityResponse> =
        priorityRepository.licencePriority()
}
