/*
 * Runs the level priority request as a callable use case, forwarding directly to the injected
 * repository.
 */
package com.zenvinia.mytaxidriver.priority.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.priority.data.remote.response.LevelPriorityResponse
import com.zenvinia.mytaxidriver.priority.domain.repository.PriorityRepository
import javax.inject.Inject

class LevelPriorityUseCase @Inject constructor(
    private val repository: PriorityRepository,
) {
    /**
     * Operator invoke lets callers write useCase(); the result is passed through without changes.
     */
    suspend operator fun invoke(): ResultData<LevelPriorityResponse> =
        repository.levelPriority()
}
