/*
 * Declares the remote operations behind online driver registration: requesting a login for a phone
 * number under a provider type, confirming an OTP code, loading regions, creating a driver and
 * checking a driver's status. All of them except getRegions return a Flow of ResultData that
 * callers collect. getRegions suspends and returns a single ResultData.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.data.model.network.login.LoginResponse
import com.zenvinia.mytaxidriver.online_registration.domain.model.CreateDriverRequest
import com.zenvinia.mytaxidriver.online_registration.domain.model.CreateDriverResponse
import com.zenvinia.mytaxidriver.online_registration.domain.model.DriverStatusResponse
import com.zenvinia.mytaxidriver.online_registration.domain.model.Region
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface AuthRepository {

    fun login(phoneNumber: String, providerType: String): Flow<ResultData<ResponseBody>>

    fun confirmOtpCode(otpCode: String, phoneNumber: String): Flow<ResultData<LoginResponse>>

    suspend fun getRegions(): ResultData<List<Region>>

    fun createDriver(createDriverRequest: CreateDriverRequest): Flow<ResultData<CreateDriverResponse>>

    fun getDriverStatus(phoneNumber: String): Flow<ResultData<DriverStatusResponse>>
}
