/*
 * Asks the server for the logged-in driver's self-employment check, as a cold flow that emits one
 * ResultData<CheckSelfEmploymentResponse> per collection. The token and driver id are read from
 * CommonPrefModel at collection time. A thrown failure is handed, together with the collector, to
 * a freshly created CheckSelfEmploymentErrorHandler. flowOn keeps both the request and the handler
 * on ioDispatcher.
 */
package com.zenvinia.mytaxidriver.self_employment.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.self_employment.data.remote.SelfEmploymentApi
import com.zenvinia.mytaxidriver.self_employment.domain.model.CheckSelfEmploymentResponse
import com.zenvinia.mytaxidriver.self_employment.domain.repository.CheckSelfEmploymentRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CheckSelfEmploymentRepositoryImpl @Inject constructor(
    private val selfEmploymentApi: SelfEmploymentApi,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher
) : CheckSelfEmploymentRepository {

    override fun checkSelfEmployment(): Flow<ResultData<CheckSelfEmploymentResponse>> = flow {
        val response = selfEmploymentApi.checkSelfEmployment(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId)
        // { it } leaves the response body as the payload. If the request throws, this line is
        // never reached and the handler takes over.
        emit(response.result(settingRepository) { it })
    }.catch { CheckSelfEmploymentErrorHandler()(this, it) }.flowOn(ioDispatcher)
}
