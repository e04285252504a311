/*
 * Turns each registration call on RegistrationApi into a ResultData through the result extension,
 * which is given settingRepository. Four methods return cold flows: each collection sends one
 * request, emits one value and hands any upstream exception to that call's own error function, and
 * both the request and the catch run on ioDispatcher. getRegions suspends instead, switching to
 * ioDispatcher itself and converting exceptions with e.result().
 */
package com.zenvinia.mytaxidriver.online_registration.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.model.network.login.LoginResponse
import com.zenvinia.mytaxidriver.online_registration.data.remote.RegistrationApi
import com.zenvinia.mytaxidriver.online_registration.domain.model.CreateDriverRequest
import com.zenvinia.mytaxidriver.online_registration.domain.model.CreateDriverResponse
import com.zenvinia.mytaxidriver.online_registration.domain.model.DriverStatusResponse
import com.zenvinia.mytaxidriver.online_registration.domain.model.Region
import com.zenvinia.mytaxidriver.online_registration.domain.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class AuthRepositoryImpl @Inject constructor(
    private val authApi: RegistrationApi,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher
) : AuthRepository {

    override fun login(phoneNumber: String, providerType: String): Flow<ResultData<ResponseBody>> = flow {
        // catch only sees failures raised before it, in the request or in result, not ones thrown
        // by the collector; { it } returns its argument unchanged.
        emit(authApi.login(phoneNumber, providerType).result(settingRepository) { it })
    }.catch { loginError(it) }.flowOn(ioDispatcher)

    override fun confirmOtpCode(otpCode: String, phoneNumber: String): Flow<ResultData<LoginResponse>> = flow {
        // The API takes the phone number first, the reverse of this method's parameter order.
        emit(authApi.confirmOtpCode(phoneNumber, otpCode).result(settingRepository) { it })
    }.catch { confirmOtpCodeError(it) }.flowOn(ioDispatcher)

    override suspend fun getRegions(): ResultData<List<Region>> = withContext(ioDispatcher) {
        try {
            authApi.getRegions().result(settingRepository) { it }
        } catch (e: Exception) {
            // Any Exception from the request or from result comes back as a ResultData value
            // instead of being thrown to the caller.
            e.result()
        }
    }

    override fun createDriver(createDriverRequest: CreateDriverRequest): Flow<ResultData<CreateDriverResponse>> = flow {
        emit(authApi.createDriver(createDriverRequest).result(settingRepository) { it })
    }.catch { createDriverError(it) }.flowOn(ioDispatcher)

    override fun getDriverStatus(phoneNumber: String): Flow<ResultData<DriverStatusResponse>> = flow {
        emit(authApi.getDriverStatus(phoneNumber).result(settingRepository) { it })
    }.catch { getDriverStatusError(it) }.flowOn(ioDispatcher)
}
