/*
 * Declares the SMS send, SMS confirm and self-employment submit calls that three use cases forward
 * to. Each returns the raw ResponseBody inside ResultData, so any parsing of the reply is left to
 * the collector.
 */
package com.zenvinia.mytaxidriver.self_employment.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.self_employment.domain.model.ConfirmSmsRequest
import com.zenvinia.mytaxidriver.self_employment.domain.model.SendSmsRequest
import com.zenvinia.mytaxidriver.self_employment.domain.model.SetSelfEmploymentRequest
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface SelfEmploymentRepository {

    fun sendSms(sendSmsRequest: SendSmsRequest): Flow<ResultData<ResponseBody>>

    fun confirmSms(confirmSmsRequest: ConfirmSmsRequest): Flow<ResultData<ResponseBody>>

    fun setSelfEmployment(selfEmploymentRequest: SetSelfEmploymentRequest): Flow<ResultData<ResponseBody>>
}
