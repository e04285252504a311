/*
 * Confirms an OTP code for a phone number through AuthRepository and yields the LoginResponse
 * wrapped in ResultData.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.data.model.network.login.LoginResponse
import com.zenvinia.mytaxidriver.online_registration.domain.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class OtpConfirmUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    /**
     * The argument order differs from LoginUseCase: the code comes first, then the phone number.
     */
    operator fun invoke(otpCode: String, phoneNumber: String): Flow<ResultData<LoginResponse>> =
        authRepository.confirmOtpCode(otpCode, phoneNumber)
}
