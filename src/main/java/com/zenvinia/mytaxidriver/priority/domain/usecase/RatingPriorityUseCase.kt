/*
 * Runs the rating priority request as a callable use case, forwarding directly to the injected
 * repository.
 */
package com.zenvinia.mytaxidriver.priority.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.priority.data.remote.response.RatingPriorityResponse
import com.zenvinia.mytaxidriver.priority.domain.repository.PriorityRepository
import javax.inject.Inject

class RatingPriorityUseCase @Inject constructor(
    private val priorityRepository: PriorityRepository,
) {
    /**
     * Operator invoke lets callers write useCase(); no mapping or error handling is added here.
     */
    suspend operator fun invoke(): ResultData<RatingPriorityResponse> =
        priorityRepository.ratingPriority()
}
