/*
 * Declares the three Retrofit calls of the card flow. All of them POST to the same relative path
 * "./" on the client's base URL, so they differ only in the request body type they send and the
 * response type they parse.
 */
package com.zenvinia.mytaxidriver.old.addCard.api

import com.zenvinia.mytaxidriver.old.addCard.api.models.requests.cardCreate.CardsCreateRequest
import com.zenvinia.mytaxidriver.old.addCard.api.models.requests.cardVerify.CardGetVerifyRequest
import com.zenvinia.mytaxidriver.old.addCard.api.models.requests.cardVerifySms.CardSmsVerifyRequest
import com.zenvinia.mytaxidriver.old.addCard.api.models.response.cardCreate.CardCreateResponse
import com.zenvinia.mytaxidriver.old.addCard.api.models.response.cardVerify.CardVerifyResponce
import com.zenvinia.mytaxidriver.old.addCard.api.models.response.cardVerifySms.CardVerifySmsResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface SubscribeApi {
    /**
     * createCard calls this first, and the token it returns feeds the other two calls.
     */
    @POST("./")
    fun cardCreate(@Body body: CardsCreateRequest) : Call<CardCreateResponse>

    @POST("./")
    fun getVerifyCode(@Body body: CardGetVerifyRequest) : Call<CardVerifyResponce>

    @POST("./")
    fun confirmCardWithSms(@Body body: CardSmsVerifyRequest) : Call<CardVerifySmsResponse>
}
