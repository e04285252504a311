/*
 * Retrofit interface for Paycom card and payment endpoints. It adds, deletes and lists a driver's
 * cards, checks an order's card balance against an amount, and sets an order's payment type. Each
 * call takes the Authorization header value from its caller. Each call returns the raw Retrofit
 * Response, so the caller must check the HTTP status and body.
 */
package com.zenvinia.mytaxidriver.payme.data.remote

import com.zenvinia.mytaxidriver.old.addCard.api.models.response.UserCardsResponse
import com.zenvinia.mytaxidriver.old.data.model.network.payme.CreateCardResponse
import com.zenvinia.mytaxidriver.old.data.model.network.payme.PaymentAmountResponse
import com.zenvinia.mytaxidriver.old.data.model.network.payme.PaymentType
import com.zenvinia.mytaxidriver.old.data.model.network.payme.PaymentTypeResponse
import com.zenvinia.mytaxidriver.old.data.model.network.payme.TokenRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PayMeApi {
    /**
     * The card token is sent as the request body.
     */
    @POST("/v2/paycom/drivers/{driverId}/cards/")
    suspend fun createCardAsync(
        @Header("Authorization") header: String,
        @Path("driverId") driverId: Long,
        @Body tokenRequest: TokenRequest
    ): Response<CreateCardResponse>

    /**
     * Uses the v1 path, while creating and listing cards use v2. It takes no card id, so the
     * request targets the driver's cards path as a whole.
     */
    @DELETE("/v1/paycom/drivers/{driverId}/cards/")
    suspend fun deleteCardAsync(
        @Header("Authorization") header: String,
        @Path("driverId") driverId: Long,
    ): Response<CreateCardResponse>

    @GET("/v2/paycom/drivers/{driverId}/cards/")
    suspend fun getCardsAsync(
        @Header("Authorization") header: String,
        @Path("driverId") driverId: Long,
    ): Response<UserCardsResponse>

    /**
     * The amount goes into the query string, so an amount of 15000 is sent as "?amount=15000".
     */
    @GET("/v1/paycom/orders/{orderId}/card-balance/")
    suspend fun checkPaymentAmountAsync(
        @Header("Authorization") header: String,
        @Path("orderId") orderId: Long,
        @Query("amount") amount: Long
    ): Response<PaymentAmountResponse>

    @POST("/v1/orders/{ACTIVE_ORDER_ID}/payment-type/")
    suspend fun changePaymentStatusAsync(
        @Header("Authorization") header: String,
        @Path("ACTIVE_ORDER_ID") orderId: Long,
        @Body paymentType: PaymentType
    ): Response<PaymentTypeResponse>
}
