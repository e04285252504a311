/*
 * Declares the legal status check, with a flag saying whether to check from the provider,
 * returning ResultData in a Flow.
 */
package com.zenvinia.mytaxidriver.main.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.main.domain.model.LegalStatusResponse

import kotlinx.coroutines.flow.Flow

interface LegalStatusRepository {
    fun checkLegalStatus(checkFromProvider: Boolean): Flow<ResultData<LegalStatusResponse>>
}
