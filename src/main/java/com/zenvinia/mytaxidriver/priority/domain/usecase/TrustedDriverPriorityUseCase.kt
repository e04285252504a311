/*
 * Runs the trusted driver priority request as a callable use case by forwarding straight to the
 * injected repository.
 */
package com.zenvinia.mytaxidriver.priority.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.priority.data.remote.response.TrustedDriverPriorityResponse
import com.zenvinia.mytaxidriver.priority.domain.repository.PriorityRepository
import javax.inject.Inject

class TrustedDriverPriorityUseCase @Inject constructor(
    private val priorityRepository: PriorityRepository,
) {
    /**
     * Operator invoke lets callers write useCase(); success and failure both arrive unchanged
     * inside ResultData.
     */
    suspend operator fun invoke(): ResultData<TrustedDriverPriorityResponse> =
        priorityRepository.trustedDriverPriority()
}
