/*
 * Runs the overall priority status request as a callable use case, forwarding directly to the
 * injected repository.
 */
package com.zenvinia.mytaxidriver.priority.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.priority.data.remote.response.PriorityStatusResponse
import com.zenvinia.mytaxidriver.priority.domain.repository.PriorityRepository
import javax.inject.Inject

class PriorityStatusUseCase @Inject constructor(
    private val priorityRepository: PriorityRepository,
) {
    /**
     * Operator invoke lets callers write useCase(); the repository's ResultData is returned
     * unchanged.
     */
    suspend operator fun invoke(): ResultData<PriorityStatusResponse> =
        priorityRepository.priorityStatus()
}
