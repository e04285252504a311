/*
 * Runs the level info request as a callable use case, forwarding directly to the injected
 * repository.
 */
package com.zenvinia.mytaxidriver.priority.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.priority.data.remote.response.LevelInfoResponse
import com.zenvinia.mytaxidriver.priority.domain.repository.PriorityRepository
import javax.inject.Inject

class LevelInfoPriorityUseCase @Inject constructor(
    private val priorityRepository: PriorityRepository,
) {
    /**
     * Calls levelInfo, not levelPriority; the ResultData is returned exactly as the repository
     * gives it.
     */
    suspend operator fun invoke(): ResultData<LevelInfoResponse> =
        priorityRepository.levelInfo()
}
