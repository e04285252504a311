/*
 * Runs the branding priority request as a callable use case by forwarding straight to the injected
 * repository.
 */
package com.zenvinia.mytaxidriver.priority.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.priority.data.remote.response.BrandingPriorityResponse
import com.zenvinia.mytaxidriver.priority.domain.repository.PriorityRepository
import javax.inject.Inject

class BrandingPriorityUseCase @Inject constructor(
    private val priorityRepository: PriorityRepository,
) {
    /**
     * Operator invoke lets callers write useCase(); the repository's ResultData is returned
     * unchanged.
     */
    suspend operator fun invoke(): ResultData<BrandingPriorityResponse> =
        priorityRepository.brandingPriority()
}
