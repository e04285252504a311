/*
 * Declares the Retrofit calls to the wallet back end for one driver: linking, reading and deleting
 * the payment card, reading the balance and transaction history, reading payment app fallbacks,
 * and the two-step money transfer. Each call takes the Authorization header value and the driver
 * id from the caller.
 */
package com.zenvinia.mytaxidriver.wallet.data.remote

import com.zenvinia.mytaxidriver.wallet.domain.model.CreateCardResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.CreateCardTokenRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.DeleteCardResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.DriverBalanceResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.DriverCardResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.PaymentAppFallbackResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.Transaction
import com.zenvinia.mytaxidriver.wallet.domain.model.money_transfer.MoneyTransferConfirmRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.money_transfer.MoneyTransferRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.money_transfer.MoneyTransferResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import okhttp3.ResponseBody

interface WalletApi {

    /**
     * Paths that begin with "/" replace any path part of the base URL and resolve from the host
     * root.
     */
    @POST("/v2/paycom/drivers/{driverId}/cards/")
    suspend fun createCard(
        @Header("Authorization") accessType: String,
        @Path("driverId") driverId: Long,
        @Body cardTokenRequest: CreateCardTokenRequest
    ): Response<CreateCardResponse>


    /**
     * Only the driver id is sent, with no card identifier, so the request names just the driver's
     * cards.
     */
    @DELETE("/v1/paycom/drivers/{driverId}/cards/")
    suspend fun deleteCard(
        @Header("Authorization") accessType: String,
        @Path("driverId") driverId: Long
    ): Response<DeleteCardResponse>


    @GET("/v2/paycom/drivers/{driverId}/cards/")
    suspend fun getDriverCard(
        @Header("Authorization") accessType: String,
        @Path("driverId") driverId: Long
    ) : Response<DriverCardResponse>

    @GET("/v1/drivers/{driverId}/balance/")
    suspend fun getDriverBalance(
        @Header("Authorization") accessType: String,
        @Path("driverId") driverId: Long
    ) : Response<DriverBalanceResponse>

    /**
     * Returns the list itself rather than a Response, so a non-2xx reply throws an HttpException
     * instead of being returned; the defaults ask for page 1 with 3 items.
     */
    @GET("/v1/drivers/{driverId}/debit-credit/")
    suspend fun getTransactions(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 3
    ) : List<Transaction>

    /**
     * Without a leading "/", this path is resolved relative to the base URL's path.
     */
    @GET( "v1/drivers/{driverId}/fallbacks")
    suspend fun getPaymentAppFallbacks(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long
    ) : Response<List<PaymentAppFallbackResponse>>

    @POST("/v1/drivers/{driverId}/money-transfer/")
    suspend fun moneyTransfer(
        @Header("Authorization") accessType: String,
        @Path("driverId") driverId: Long,
        @Body moneyTransferRequest: MoneyTransferRequest
    ): Response<MoneyTransferResponse>

    /**
     * The confirm reply is kept as a raw body, left unparsed for the caller.
     */
    @POST("/v1/drivers/{driverId}/money-transfer-confirm/")
    suspend fun moneyTransferConfirm(
        @Header("Authorization") accessType: String,
        @Path("driverId") driverId: Long,
        @Body moneyTransferConfirmRequest: MoneyTransferConfirmRequest
    ): Response<ResponseBody>

}
