/*
 * Declares the Retrofit calls to the Payme card service: create a card, request an SMS
 * verification code for it, and confirm it with that code. All three POST to "./", the base URL
 * itself, so the service can tell them apart only by the request body.
 */
package com.zenvinia.mytaxidriver.wallet.data.remote

import com.zenvinia.mytaxidriver.wallet.domain.model.payme.CreateCardPaymeRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.CreateCardPaymeResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify.CardSmsVerifyRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify.CardVerifyRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify.CardVerifyResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify.CardVerifySmsResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymeApi {

    @POST("./")
    suspend fun cardCreate(
        @Body paycomCardRequest: CreateCardPaymeRequest
    ): Response<CreateCardPaymeResponse>

    @POST("./")
    suspend fun getVerifyCode(
        @Body cardVerifyRequest: CardVerifyRequest
    ): Response<CardVerifyResponse>

    @POST("./")
    suspend fun confirmCardWithSms(
        @Body cardSmsVerify: CardSmsVerifyRequest
    ): Response<CardVerifySmsResponse>

}
