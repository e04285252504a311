/*
 * Fetches the support contact details for the logged-in driver as a cold flow emitting one
 * ResultData<SupportContactResponse>. The token and driver id are read from CommonPrefModel when
 * the flow is collected. A thrown failure goes to emitGetContactError with the collector as
 * receiver, and flowOn runs the request and the handler on ioDispatcher.
 */
package com.zenvinia.mytaxidriver.support.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.model.network.supportContact.SupportContactResponse
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.support.data.remote.SupportApi
import com.zenvinia.mytaxidriver.support.domain.repository.SupportRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SupportRepositoryImpl @Inject constructor(
    private val supportApi: SupportApi,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher
) : SupportRepository {

    override fun getContact(): Flow<ResultData<SupportContactResponse>> = flow {
        val response = supportApi.supportContactAsync(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId)
        // { it } keeps the body as the payload. Each collection sends a new request, since nothing
        // is cached here.
        emit(response.result(settingRepository) { it })
    }.catch { emitGetContactError(it) }.flowOn(ioDispatcher)
}
