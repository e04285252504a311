/*
 * Gives callers an injectable function object for driver creation, backed by AuthRepository.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.online_registration.domain.model.CreateDriverRequest
import com.zenvinia.mytaxidriver.online_registration.domain.model.CreateDriverResponse
import com.zenvinia.mytaxidriver.online_registration.domain.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CreateDriverUseCase @Inject constructor(
    private val authRepository: AuthRepository,
) {
    /**
     * Passes the request through unchanged and returns the repository's Flow as it is. No checks
     * or mapping happen here, so results arrive exactly as the repository's ResultData items.
     */
    operator fun invoke(createDriverRequest: CreateDriverRequest): Flow<ResultData<CreateDriverResponse>> =
        authRepository.createDriver(createDriverRequest)
}
