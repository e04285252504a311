/*
 * Starts a legal status check through LegalStatusRepository, passing the provider flag through as
 * given.
 */
package com.zenvinia.mytaxidriver.main.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.main.domain.model.LegalStatusResponse
import com.zenvinia.mytaxidriver.main.domain.repository.LegalStatusRepository
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class CheckLegalStatusUseCase @Inject constructor(
    private val legalStatusRepository: LegalStatusRepository,
) {
    operator fun invoke(checkFromProvider: Boolean): Flow<ResultData<LegalStatusResponse>> {
        // Stamped as soon as invoke is called, before the flow is collected, so it is set even
        // when the request later fails.
        CommonPrefModel.LEGALIZATION_LAST_UPDATED_TIME = System.currentTimeMillis()
        return legalStatusRepository.checkLegalStatus(checkFromProvider = checkFromProvider)
    }
}
