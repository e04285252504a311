/*
 * Starts a phone-number login for a given provider type through AuthRepository.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.online_registration.domain.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

class LoginUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    operator fun invoke(phoneNumber: String, providerType: String): Flow<ResultData<ResponseBody>> {
        // Passes on the repository's raw ResponseBody result without parsing it, leaving
        // interpretation to whoever collects the Flow.
        return authRepository.login(phoneNumber, providerType)
    }
}
