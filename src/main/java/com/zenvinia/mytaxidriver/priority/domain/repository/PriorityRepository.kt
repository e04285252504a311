/*
 * Contract for fetching the driver's priority data: one overall status call, one call per priority
 * criterion, and a level info call. Every method suspends, so it must be called from a coroutine,
 * and each wraps its typed response in ResultData so callers handle every outcome through one
 * type.
 */
package com.zenvinia.mytaxidriver.priority.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.priority.data.remote.response.BrandingPriorityResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.CarYearPriorityResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.EnergyPriorityResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.LevelInfoResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.LevelPriorityResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.LicencePriorityResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.PriorityStatusResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.RatingPriorityResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.TrustedDriverPriorityResponse

/**
 * Bound to PriorityRepositoryImpl in RepositoryModule, so the use cases depend only on this
 * interface.
 */
interface PriorityRepository {
    /**
     * Overall status; the calls below each fetch one criterion with its own response type.
     */
    suspend fun priorityStatus(): ResultData<PriorityStatusResponse>
    suspend fun ratingPriority(): ResultData<RatingPriorityResponse>
    suspend fun levelPriority(): ResultData<LevelPriorityResponse>
    suspend fun licencePriority(): ResultData<LicencePriorityResponse>
    suspend fun carYearPriority(): ResultData<CarYearPriorityResponse>
    suspend fun brandingPriority(): ResultData<BrandingPriorityResponse>
    suspend fun trustedDriverPriority(): ResultData<TrustedDriverPriorityResponse>
    suspend fun energyPriority(): ResultData<EnergyPriorityResponse>
    /**
     * Returns LevelInfoResponse rather than a priority response, unlike the criterion calls above.
     */
    suspend fun levelInfo(): ResultData<LevelInfoResponse>
}
