/*
 * Looks up a driver's registration status by phone number through AuthRepository.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.online_registration.domain.model.DriverStatusResponse
import com.zenvinia.mytaxidriver.online_registration.domain.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetDriverStatusUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    operator fun invoke(phoneNumber: String): Flow<ResultData<DriverStatusResponse>> {
        // Passes the phone number as given, with no formatting or emptiness check, and returns the
        // repository's Flow directly.
        return authRepository.getDriverStatus(phoneNumber)
    }
}
