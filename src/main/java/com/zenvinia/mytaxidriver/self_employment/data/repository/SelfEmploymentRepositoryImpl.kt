/*
 * Sends the three self-employment requests (send SMS, confirm SMS, set self-employment), each as a
 * cold flow that emits one ResultData holding the raw ResponseBody. The request objects carry all
 * data besides the token, so no driver id is read here. Each flow has its own handler, called
 * inside catch where the collector is the receiver, so the handler can emit. flowOn runs the
 * request and the handler on ioDispatcher.
 */
package com.zenvinia.mytaxidriver.self_employment.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.self_employment.data.remote.SelfEmploymentApi
import com.zenvinia.mytaxidriver.self_employment.domain.model.ConfirmSmsRequest
import com.zenvinia.mytaxidriver.self_employment.domain.model.SendSmsRequest
import com.zenvinia.mytaxidriver.self_employment.domain.model.SetSelfEmploymentRequest
import com.zenvinia.mytaxidriver.self_employment.domain.repository.SelfEmploymentRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

class SelfEmploymentRepositoryImpl @Inject constructor(
    private val selfEmploymentApi: SelfEmploymentApi,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher
) : SelfEmploymentRepository {

    /**
     * The payload is the unparsed ResponseBody; reading it is left to whoever collects the flow.
     */
    override fun sendSms(sendSmsRequest: SendSmsRequest): Flow<ResultData<ResponseBody>> = flow {
        emit(selfEmploymentApi.sendSms(CommonPrefModel.accessTypeToken, sendSmsRequest).result(settingRepository) { it })
    }.catch { sendSmsCatchHandler(it) }.flowOn(ioDispatcher)

    /**
     * Nothing here links this call to an earlier sendSms. Matching the two requests is left to the
     * caller and the server.
     */
    override fun confirmSms(confirmSmsRequest: ConfirmSmsRequest): Flow<ResultData<ResponseBody>> = flow {
        emit(selfEmploymentApi.confirmSms(CommonPrefModel.accessTypeToken, confirmSmsRequest).result(settingRepository) { it })
    }.catch { confirmSmsCatchHandler(it) }.flowOn(ioDispatcher)

    /**
     * Each collection posts the request again, so re-collecting the flow submits
     * selfEmploymentRequest a second time.
     */
    override fun setSelfEmployment(selfEmploymentRequest: SetSelfEmploymentRequest): Flow<ResultData<ResponseBody>> = flow {
        emit(selfEmploymentApi.setSelfEmployment(CommonPrefModel.accessTypeToken, selfEmploymentRequest).result(settingRepository) { it })
    }.catch { setSelfEmploymentCatchHandler(it) }.flowOn(ioDispatcher)
}
