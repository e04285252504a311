/*
 * Declares the Retrofit contract for the driver app's backend, where each method maps to one HTTP
 * request whose verb, path, headers, query and body come from its annotations, and Retrofit builds
 * the implementation at runtime. Most methods return Deferred, which Retrofit can only produce
 * through a registered call adapter, so callers await it; the loyalty, update-info and
 * legal-status calls near the end are suspend functions instead. Every method except
 * getConfirmCodeAsync and loginAsync takes the Authorization value as a parameter and sends it
 * verbatim, so callers must already hold it. A Response<...> result hands back status and error
 * body to inspect, while a bare model type yields only a decoded success body.
 */
package com.zenvinia.mytaxidriver.old.data.provider.retrofit

import com.google.gson.JsonElement
import com.zenvinia.mytaxidriver.force_update.data.remote.response.UpdateResponse
import com.zenvinia.mytaxidriver.income.data.remote.request.OrderDailyIntervalReportRequest
import com.zenvinia.mytaxidriver.income.data.remote.request.OrderDailyReportRequest
import com.zenvinia.mytaxidriver.income.data.remote.response.OrderDailyReportResult
import com.zenvinia.mytaxidriver.main.domain.model.JobStatusResponse
import com.zenvinia.mytaxidriver.main.domain.model.LegalStatusResponse
import com.zenvinia.mytaxidriver.menu.data.remote.response.BalanceResult
import com.zenvinia.mytaxidriver.menu.data.remote.response.DriverNewInfoResult
import com.zenvinia.mytaxidriver.old.addCard.api.models.response.UserCardsResponse
import com.zenvinia.mytaxidriver.old.api.json.GeneralSettings
import com.zenvinia.mytaxidriver.old.api.json.OrderReportResult
import com.zenvinia.mytaxidriver.old.api.json.OrderWeeklyReportResult
import com.zenvinia.mytaxidriver.old.data.model.network.activeOrders.ActiveOrderRequest
import com.zenvinia.mytaxidriver.old.data.model.network.activeOrders.ActiveOrderResponse
import com.zenvinia.mytaxidriver.old.data.model.network.addressNameLatLon.AddressNameLatLon
import com.zenvinia.mytaxidriver.old.data.model.network.chainOrder.ChainAcceptanceResponse
import com.zenvinia.mytaxidriver.old.data.model.network.chainOrder.ChainOrderRequest
import com.zenvinia.mytaxidriver.old.data.model.network.chainOrder.ChainOrderResponse
import com.zenvinia.mytaxidriver.old.data.model.network.clientRating.ClientRatingRequest
import com.zenvinia.mytaxidriver.old.data.model.network.fcmToken.FcmTokenRequest
import com.zenvinia.mytaxidriver.old.data.model.network.log.LogResponse
import com.zenvinia.mytaxidriver.old.data.model.network.login.LoginResponse
import com.zenvinia.mytaxidriver.old.data.model.network.moneyTransfer.MoneyTransferConfirmRequest
import com.zenvinia.mytaxidriver.old.data.model.network.moneyTransfer.MoneyTransferRequest
import com.zenvinia.mytaxidriver.old.data.model.network.moneyTransfer.MoneyTransferResponse
import com.zenvinia.mytaxidriver.old.data.model.network.order.OrderBorderRequest
import com.zenvinia.mytaxidriver.old.data.model.network.orderReport.OrderReportMonthlyRequest
import com.zenvinia.mytaxidriver.old.data.model.network.orderReport.OrderTipListResponse
import com.zenvinia.mytaxidriver.old.data.model.network.payme.CreateCardResponse
import com.zenvinia.mytaxidriver.old.data.model.network.payme.PaymentAmountResponse
import com.zenvinia.mytaxidriver.old.data.model.network.payme.PaymentType
import com.zenvinia.mytaxidriver.old.data.model.network.payme.PaymentTypeResponse
import com.zenvinia.mytaxidriver.old.data.model.network.payme.TokenRequest
import com.zenvinia.mytaxidriver.old.data.model.network.supportContact.SupportContactResponse
import com.zenvinia.mytaxidriver.old.data.model.network.surgeLocation.SurgeLocationResponse
import com.zenvinia.mytaxidriver.old.data.model.network.systemSettings.SystemSettings
import com.zenvinia.mytaxidriver.old.data.model.network.tariff.SetTariffListRequest
import com.zenvinia.mytaxidriver.old.data.model.network.tariff.SetTariffListResponse
import com.zenvinia.mytaxidriver.old.data.room.entity.TariffBorder
import com.zenvinia.mytaxidriver.old.model.MyBalanceListItem
import com.zenvinia.mytaxidriver.old.model.OrderHistoryItemDetail
import com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.models.DriverRank
import com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.models.EnergyHistory
import com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.models.Rank
import com.zenvinia.mytaxidriver.old.presentation.status.StatusCheckResponse
import com.zenvinia.mytaxidriver.order.data.remote.request.OrderFinishRequest
import com.zenvinia.mytaxidriver.order.data.remote.request.OrderFinishedPromoRequest
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderStatusResponse
import com.zenvinia.mytaxidriver.order_accept.data.remote.request.OrderAcceptedRequest
import com.zenvinia.mytaxidriver.order_accept.data.remote.request.OrderCancelRequest
import com.zenvinia.mytaxidriver.order_accept.data.remote.request.OrderWaveNumberRequest
import com.zenvinia.mytaxidriver.order_accept.data.remote.response.JobAcceptResult
import com.zenvinia.mytaxidriver.order_arriving.data.remote.request.OrderArrivedRequest
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ETAResponse
import com.zenvinia.mytaxidriver.order_departure.data.remote.request.OrderClientOnBoardRequest
import com.zenvinia.mytaxidriver.presentation.geozone.GeoJsonResponse
import com.zenvinia.mytaxidriver.self_employment.domain.model.CheckSelfEmploymentResponse
import com.zenvinia.mytaxidriver.tariff.data.remote.response.TariffListResponse
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Never implemented by hand: Retrofit.create builds a proxy from these annotations, so renaming a
 * Kotlin method is harmless, but changing a path, header name, placeholder or query key changes
 * the request on the wire.
 */
interface ApiService {

    /**
     * Requests a confirmation code for phoneNumber, which is placed into the path rather than the
     * body. The static System header and the three dynamic headers are merged onto one request.
     * The raw Response is returned so the caller reads status and body itself instead of getting a
     * parsed model.
     */
    @Headers("System:android")
    @POST("/v1/driver-register/{phoneNumber}/")
    fun getConfirmCodeAsync(
        @Header("APP-LANGUAGE") appLanguage: String,
        @Header("APP-VERSION") appVersion: String,
        @Header("OS-VERSION") osVersion: String,
        @Path("phoneNumber") phoneNumber: String,
    ): Deferred<Response<ResponseBody>>


    /**
     * Sends one query parameter per params entry on a POST with no body; which keys are sent is
     * decided entirely by the caller. Retrofit rejects null keys or values in a QueryMap, which
     * the non-null Map type already rules out here.
     */
    @Headers("System:android")
    @POST("/v1/token/")
    fun loginAsync(
        @Header("APP-LANGUAGE") appLanguage: String,
        @Header("APP-VERSION") appVersion: String,
        @Header("OS-VERSION") osVersion: String,
        @QueryMap params: Map<String, String>,
    ): Deferred<LoginResponse>

    @PUT("/v1/drivers/{driverId}/logout/")
    fun logoutAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
    ): Deferred<Response<ResponseBody>>

    /**
     * Uses the v2 path unlike the other driver endpoints; driverId is rendered with toString, so
     * 1234 becomes /v2/drivers/1234/.
     */
    @GET("/v2/drivers/{driverId}/")
    fun getDriverInfoAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
    ): Deferred<DriverNewInfoResult>

    /**
     * The FcmTokenRequest body is serialized by whichever converter the Retrofit instance was
     * built with.
     */
    @POST("/v1/drivers/{driverId}/update-push-token/")
    fun getUpdatePushTokenAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Body body: FcmTokenRequest,
    ): Deferred<Response<ResponseBody>>

    @GET("/v1/drivers/{driverId}/geozone/")
    fun getGeojsonAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
    ): Deferred<GeoJsonResponse>

    /**
     * Takes no driver id and returns the raw body, leaving all parsing to the caller.
     */
    @GET("/v1/error-messages/")
    fun getErrorMessagesAsync(
        @Header("Authorization") token: String,
    ): Deferred<Response<ResponseBody>>

    /**
     * Without a leading slash this path resolves relative to the base URL including any path
     * segment it carries, unlike the slash-led paths; lang goes out as ?lang=value.
     */
    @PUT("v1/drivers/{driverId}/update_lang/")
    fun updateAppLanguageAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Query("lang") lang: String,
    ): Deferred<Response<ResponseBody>>

    @GET("/v1/drivers/{driverId}/status/")
    fun checkStatusAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
    ): Deferred<StatusCheckResponse>

    @GET("/v1/drivers/{driverId}/general-settings/")
    @Headers("System:android")
    fun generalSettingsAsync(
        @Header("Authorization") token: String,
        @Header("APP-LANGUAGE") appLanguage: String,
        @Header("APP-VERSION") appVersion: String,
        @Header("OS-VERSION") osVersion: String,
        @Path("driverId") driverId: Long,
    ): Deferred<GeneralSettings>

    /**
     * Shares its path with setTariffListAsync, so the HTTP verb alone selects reading versus
     * writing; only this read sends APP-LANGUAGE.
     */
    @GET("/v1/drivers/{driverId}/tariffs/")
    fun getTariffListAsync(
        @Header("Authorization") token: String,
        @Header("APP-LANGUAGE") appLanguage: String,
        @Path("driverId") driverId: Long,
    ): Deferred<TariffListResponse>

    @POST("/v1/drivers/{driverId}/tariffs/")
    fun setTariffListAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Body body: SetTariffListRequest,
    ): Deferred<SetTariffListResponse>

    @GET("/v1/drivers/{driverId}/support-contact/")
    fun supportContactAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
    ): Deferred<SupportContactResponse>

    /**
     * status is sent as its decimal text, e.g. 1 gives ?status=1; the path is relative like
     * updateAppLanguageAsync.
     */
    @PUT("v1/drivers/{driverId}/job_status/")
    fun changeJobStatusAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Query("status") status: Int,
    ): Deferred<JobStatusResponse>

    /**
     * PUT whose ChainOrderRequest body carries the new chain-order state.
     */
    @PUT("/v1/drivers/{driverId}/chain-order-status/")
    fun chainOrderStatusAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Body body: ChainOrderRequest,
    ): Deferred<ChainOrderResponse>

    /**
     * Read-only counterpart to chainOrderStatusAsync on a different path.
     */
    @GET("/v1/drivers/{driverId}/chain_acceptance/")
    fun chainAcceptanceAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
    ): Deferred<ChainAcceptanceResponse>

    @GET("/v1/drivers/{driverId}/balance/")
    fun getBalanceAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
    ): Deferred<BalanceResult>

    /**
     * Every HashMap entry becomes one query parameter, so an empty map sends none and the request
     * is just the bare path.
     */
    @GET("/v1/drivers/{driverId}/debit-credit/")
    fun debitCreditAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @QueryMap params: HashMap<String, Int>,
    ): Deferred<List<MyBalanceListItem>>

    /**
     * Both ids fill path segments, e.g. driver 7 and order 90 give /v1/drivers/7/orders/90/.
     */
    @GET("/v1/drivers/{driverId}/orders/{orderId}/")
    fun orderHistoryDetailAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Path("orderId") orderId: Long,
    ): Deferred<OrderHistoryItemDetail>

    /**
     * reportDailyAsync and reportDailyIntervalAsync post to the same /report/ path; only the body
     * type differs, and both decode into OrderDailyReportResult.
     */
    @POST("/v1/drivers/{driverId}/report/")
    fun reportDailyAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Body body: OrderDailyReportRequest,
    ): Deferred<OrderDailyReportResult>

    @POST("/v1/drivers/{driverId}/report/")
    fun reportDailyIntervalAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Body body: OrderDailyIntervalReportRequest,
    ): Deferred<OrderDailyReportResult>

    /**
     * Reuses OrderDailyIntervalReportRequest as its body but decodes into the weekly result type.
     */
    @POST("/v1/drivers/{driverId}/report/weekly/")
    fun reportWeeklyAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Body body: OrderDailyIntervalReportRequest,
    ): Deferred<OrderWeeklyReportResult>

    /**
     * Monthly variant with its own request type and OrderReportResult as the reply.
     */
    @POST("/v1/drivers/{driverId}/report/monthly/")
    fun reportMonthlyAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Body body: OrderReportMonthlyRequest,
    ): Deferred<OrderReportResult>

    /**
     * Each map entry becomes a query parameter with the Double printed by toString, so a key
     * mapped to 41.5 sends key=41.5.
     */
    @GET("/v1/drivers/{driverId}/eta/")
    fun getETAAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @QueryMap params: Map<String, Double>,
    ): Deferred<ETAResponse>

    /**
     * tariffs is one string value, so any list of tariffs must already be joined by the caller
     * before the call.
     */
    @GET("/v1/drivers/{driverId}/surge/")
    fun getSurgeLocationAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("tariffs") tariffArray: String,
    ): Deferred<SurgeLocationResponse>

    /**
     * Coordinates go into the path, not the query; latitude 41.3, longitude 69.2 and language en
     * request /v1/address/lat/41.3/lon/69.2?lang=en.
     */
    @GET("/v1/address/lat/{lat}/lon/{lon}")
    fun getAddressNameLatLonAsync(
        @Header("Authorization") token: String,
        @Path("lat") latitude: Double,
        @Path("lon") longitude: Double,
        @Query("lang") language: String,
    ): Deferred<AddressNameLatLon>

    /**
     * Decodes a JSON array into a list, so an empty array gives an empty list rather than null.
     */
    @GET("/v1/drivers/{driverId}/active-orders/")
    fun getActiveOrdersAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
    ): Deferred<List<ActiveOrderResponse>>

    /**
     * Response<JsonElement> keeps both the status and an untyped JSON tree, leaving the caller to
     * decide how to read it.
     */
    @POST("v1/orders/save-details/")
    fun saveActiveOrderDetailsAsync(
        @Header("Authorization") token: String,
        @Body body: ActiveOrderRequest,
    ): Deferred<Response<JsonElement>>

    @GET("/v1/drivers/{driverId}/orders/{ACTIVE_ORDER_ID}/accepted/")
    fun activeOrderAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Path("ACTIVE_ORDER_ID") orderId: Long,
    ): Deferred<JobAcceptResult>

    /**
     * Six methods PUT to this same update-status path, and the request body type is what tells
     * them apart; this one alone decodes into JobAcceptResult rather than OrderStatusResponse.
     */
    @PUT("/v1/orders/{ACTIVE_ORDER_ID}/update-status/")
    fun acceptedOrderAsync(
        @Header("Authorization") token: String,
        @Path("ACTIVE_ORDER_ID") orderId: Long,
        @Body body: OrderAcceptedRequest,
    ): Deferred<JobAcceptResult>

    /**
     * Same update-status path, carrying an OrderArrivedRequest body.
     */
    @PUT("/v1/orders/{ACTIVE_ORDER_ID}/update-status/")
    fun arrivedOrderAsync(
        @Header("Authorization") token: String,
        @Path("ACTIVE_ORDER_ID") orderId: Long,
        @Body body: OrderArrivedRequest,
    ): Deferred<OrderStatusResponse>


    /**
     * Same update-status path, carrying an OrderClientOnBoardRequest body.
     */
    @PUT("/v1/orders/{ACTIVE_ORDER_ID}/update-status/")
    fun clientOnBoardAsync(
        @Header("Authorization") token: String,
        @Path("ACTIVE_ORDER_ID") orderId: Long,
        @Body body: OrderClientOnBoardRequest,
    ): Deferred<OrderStatusResponse>

    /**
     * Same update-status path, carrying an OrderCancelRequest body.
     */
    @PUT("/v1/orders/{ACTIVE_ORDER_ID}/update-status/")
    fun cancelOrderAsync(
        @Header("Authorization") token: String,
        @Path("ACTIVE_ORDER_ID") orderId: Long,
        @Body body: OrderCancelRequest,
    ): Deferred<OrderStatusResponse>

    /**
     * finishOrderPromoAsync and finishOrderAsync share the path and reply type, differing only in
     * the finish request body sent.
     */
    @PUT("/v1/orders/{ACTIVE_ORDER_ID}/update-status/")
    fun finishOrderPromoAsync(
        @Header("Authorization") token: String,
        @Path("ACTIVE_ORDER_ID") orderId: Long,
        @Body body: OrderFinishedPromoRequest,
    ): Deferred<OrderStatusResponse>

    @PUT("/v1/orders/{ACTIVE_ORDER_ID}/update-status/")
    fun finishOrderAsync(
        @Header("Authorization") token: String,
        @Path("ACTIVE_ORDER_ID") orderId: Long,
        @Body body: OrderFinishRequest,
    ): Deferred<OrderStatusResponse>

    /**
     * Shares the order-push-confirm path with airConditionerConfirmAsync; this variant sends an
     * OrderWaveNumberRequest body and decodes a status reply.
     */
    @POST("/v1/drivers/{driverId}/orders/{ORDER_ID}/order-push-confirm/")
    fun orderPushConfirmAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Path("ORDER_ID") orderId: Long,
        @Body body: OrderWaveNumberRequest,
    ): Deferred<OrderStatusResponse>

    /**
     * Same OrderWaveNumberRequest body as the push confirm, posted to the skipped path.
     */
    @POST("/v1/drivers/{driverId}/orders/{ORDER_ID}/skipped/")
    fun orderSkipAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Path("ORDER_ID") orderId: Long,
        @Body body: OrderWaveNumberRequest,
    ): Deferred<OrderStatusResponse>

    /**
     * Same body again, posted to the missed path.
     */
    @POST("/v1/drivers/{driverId}/orders/{ORDER_ID}/missed/")
    fun orderMissAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Path("ORDER_ID") orderId: Long,
        @Body body: OrderWaveNumberRequest,
    ): Deferred<OrderStatusResponse>

    /**
     * Decodes the reply straight into TariffBorder, a type from the room entity package, so the
     * converter maps the response fields onto that entity.
     */
    @POST("v1/orders/taximeter")
    fun createOrderBorderAsync(
        @Header("Authorization") token: String,
        @Body body: OrderBorderRequest,
    ): Deferred<TariffBorder>

    @POST("/v1/drivers/{driverId}/orders/{ORDER_ID}/order-push-confirm/")
    fun airConditionerConfirmAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Path("ORDER_ID") orderId: Long,
    ): Deferred<Response<ResponseBody>>

    /**
     * GET that decodes into OrderStatusResponse, the same type the order status updates use.
     */
    @GET("/v1/drivers/{driverId}/credit/")
    fun creditAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
    ): Deferred<OrderStatusResponse>

    /**
     * Posts a MoneyTransferRequest and decodes a MoneyTransferResponse.
     */
    @POST("/v1/drivers/{driverId}/money-transfer/")
    fun moneyTransferAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Body body: MoneyTransferRequest,
    ): Deferred<MoneyTransferResponse>

    /**
     * Returns only the raw Response, so success is judged from the status code by the caller.
     */
    @POST("/v1/drivers/{driverId}/money-transfer-confirm/")
    fun moneyTransferConfirmAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Body body: MoneyTransferConfirmRequest,
    ): Deferred<Response<ResponseBody>>

    @POST("/v1/drivers/{driverId}/orders/{ACTIVE_ORDER_ID}/client-rating/")
    fun clientRatingAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Path("ACTIVE_ORDER_ID") orderId: Long,
        @Body clientRatingRequest: ClientRatingRequest,
    ): Deferred<Response<ResponseBody>>

    /**
     * amount is a Long sent as its decimal text, e.g. 15000 gives ?amount=15000.
     */
    @GET("/v1/paycom/orders/{orderId}/card-balance/")
    fun checkPaymentAmountAsync(
        @Header("Authorization") token: String,
        @Path("orderId") orderId: Long,
        @Query("amount") amount: Long,
    ): Deferred<PaymentAmountResponse>

    /**
     * The PaymentType object itself is the body.
     */
    @POST("/v1/orders/{ACTIVE_ORDER_ID}/payment-type/")
    fun changePaymentStatusAsync(
        @Header("Authorization") token: String,
        @Path("ACTIVE_ORDER_ID") orderId: Long,
        @Body paymentType: PaymentType,
    ): Deferred<PaymentTypeResponse>

    /**
     * Cards are read and created under v2 paths.
     */
    @GET("/v2/paycom/drivers/{driverId}/cards/")
    fun getCardsAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
    ): Deferred<UserCardsResponse>

    @POST("/v2/paycom/drivers/{driverId}/cards/")
    fun createCardAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
        @Body tokenRequest: TokenRequest,
    ): Deferred<CreateCardResponse>

    /**
     * Deletion uses a v1 path and sends neither body nor card id, only driverId in the path.
     */
    @DELETE("/v1/paycom/drivers/{driverId}/cards/")
    fun deleteCardAsync(
        @Header("Authorization") token: String,
        @Path("driverId") driverId: Long,
    ): Deferred<CreateCardResponse>


    /**
     * driver_id is a query parameter here, not a path segment.
     */
    @GET("/v1/paycom/tips/")
    fun reportTipAsync(
        @Header("Authorization") token: String,
        @Query("driver_id") driverId: Long,
    ): Deferred<OrderTipListResponse>


    /**
     * A multipart request whose single part the caller builds whole, so that part carries its own
     * name and content type; everything else travels in query and header values. HTTP header names
     * are case-insensitive, so App-language is the same header as APP-LANGUAGE elsewhere, and
     * System is passed in rather than fixed.
     */
    @Multipart
    @POST("/v1/upload-log-file/")
    fun uploadLogFileAsync(
        @Query("user_id") userId: Long,
        @Query("user_type") userType: String,
        @Query("phone_number") phoneNumber: String,
        @Query("os_version") osVersion: String,
        @Query("device_model") device_model: String,
        @Query("software_lang") softwareVersion: String,
        @Header("Authorization") token: String,
        @Header("System") system: String,
        @Header("App-language") appLang: String,
        @Header("App-version") appVersion: String,
        @Part filePart: MultipartBody.Part,
    ): Deferred<LogResponse>

    /**
     * Same shape as uploadLogFileAsync but with an array of parts, each added as its own section,
     * plus a title query; at least one part is needed, since OkHttp refuses to build a multipart
     * body with none.
     */
    @Multipart
    @POST("v1/bug-report/")
    fun uploadBugReport(
        @Query("user_id") userId: Long,
        @Query("user_type") userType: String,
        @Query("phone_number") phoneNumber: String,
        @Query("os_version") osVersion: String,
        @Query("device_model") device_model: String,
        @Query("software_lang") softwareVersion: String,
        @Header("Authorization") token: String,
        @Header("System") system: String,
        @Header("App-language") appLang: String,
        @Header("App-version") appVersion: String,
        @Part filePart: Array<MultipartBody.Part>,
        @Query("title") title: String,
    ): Deferred<LogResponse>


    /**
     * A suspend function with a bare model type, so a non-2xx reply throws HttpException instead
     * of returning a value. limit defaults to 20, so page 3 without a limit sends page=3&limit=20.
     */
    @GET("v1/energy-history")
    suspend fun getEnergyHistory(
        @Header("Authorization") token: String,
        @Header("App-Language") language: String,
        @Query("driver_id") driverId: Long,
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20,
    ): EnergyHistory


    /**
     * Returns Response, so error statuses come back as values; omitting both defaults sends
     * page=1&limit=10.
     */
    @GET("v1/driver-ranks")
    suspend fun getDriverRank(
        @Header("Authorization") token: String,
        @Query("driver_id") driverId: Long,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10,
    ): Response<DriverRank>

    /**
     * Uses the driver_id placeholder spelling, with the id in the path.
     */
    @GET("v1/drivers/{driver_id}/rank/")
    suspend fun getRankDriver(
        @Header("Authorization") token: String,
        @Path("driver_id") driverId: Long,
    ): Response<Rank>


    /**
     * The APP-VERSION header carries whatever version string is passed, and the Response wrapper
     * exposes the status.
     */
    @GET("/v1/drivers/{driver_id}/update-info/")
    suspend fun getUpdateInfo(
        @Header("Authorization") token: String,
        @Header("APP-VERSION") version: String,
        @Path("driver_id") driverId: Long,
    ): Response<UpdateResponse>

    /**
     * parameter selects which setting is requested; decoded as SystemSettings.
     */
    @GET("/v1/system-settings/")
    fun getSystemSettingsAsync(
        @Header("Authorization") token: String,
        @Query("parameter") parameter: String,
    ): Deferred<SystemSettings>

    /**
     * The Boolean query is sent as the text true or false.
     */
    @GET("/v1/drivers/{driver_id}/legal-status")
    suspend fun checkLegalStatus(
        @Header("Authorization") token: String,
        @Path("driver_id") driverId: Long,
        @Query("check_from_provider") checkFromProvider: Boolean,
    ): Response<LegalStatusResponse>


    /**
     * Same pattern as checkLegalStatus, with its own flag sent as true or false.
     */
    @GET("/v1/drivers/{driver_id}/self-employed-status/")
    suspend fun checkSelfEmployment(
        @Header("Authorization") token: String,
        @Path("driver_id") driverId: Long,
        @Query("check_from_gnk") checkFromGnk: Boolean,
    ): Response<CheckSelfEmploymentResponse>


}
