/*
 * Declares the single status check that CheckSelfEmploymentUseCase forwards, delivering a
 * CheckSelfEmploymentResponse through a Flow of ResultData.
 */
package com.zenvinia.mytaxidriver.self_employment.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.self_employment.domain.model.CheckSelfEmploymentResponse
import kotlinx.coroutines.flow.Flow

interface CheckSelfEmploymentRepository {
    fun checkSelfEmployment(): Flow<ResultData<CheckSelfEmploymentResponse>>
}
