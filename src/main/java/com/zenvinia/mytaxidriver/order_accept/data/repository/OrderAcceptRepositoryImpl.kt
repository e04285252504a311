/*
 * Runs the order-accept API calls on the IO dispatcher and returns each outcome as a ResultData.
 * Every public method passes its Retrofit call as a lambda to call. call switches dispatcher, maps
 * the response through result(settingRepository) and turns a thrown exception into a ResultData
 * through e.result(). The token and driver id are read from CommonPrefModel each time a method
 * runs.
 */
package com.zenvinia.mytaxidriver.order_accept.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.order_accept.data.remote.api.OrderApiService
import com.zenvinia.mytaxidriver.order_accept.data.remote.request.OrderAcceptedRequest
import com.zenvinia.mytaxidriver.order_accept.data.remote.request.OrderWaveNumberRequest
import com.zenvinia.mytaxidriver.order_accept.data.remote.response.JobAcceptResult
import com.zenvinia.mytaxidriver.order_accept.domain.repository.OrderAcceptRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

class OrderAcceptRepositoryImpl @Inject constructor(
    private val orderApiService: OrderApiService,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : OrderAcceptRepository {

    /**
     * The request runs inside both withContext and try, so the network call and the mapping happen
     * on ioDispatcher and under the catch. With { it }, the success value is the response's value
     * unchanged.
     */
    private suspend fun <T> call(request: suspend () -> Response<T>): ResultData<T> =
        withContext(ioDispatcher) {
            try {
                request().result(settingRepository) { it }
            } catch (e: Exception) {
                e.result()
            }
        }

    /**
     * accept takes no driver id argument, because it travels in the request body.
     */
    override suspend fun accept(orderId: Long, orderAcceptedRequest: OrderAcceptedRequest) = call {
        orderApiService.accept(CommonPrefModel.accessTypeToken, orderId, orderAcceptedRequest)
    }

    /**
     * skip, miss and pushConfirm take the request first and the order id second, the reverse of
     * accept's order.
     */
    override suspend fun skip(orderWaveNumberRequest: OrderWaveNumberRequest, orderId: Long) = call {
        orderApiService.skip(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, orderId, orderWaveNumberRequest)
    }

    override suspend fun miss(orderWaveNumberRequest: OrderWaveNumberRequest, orderId: Long) = call {
        orderApiService.miss(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, orderId, orderWaveNumberRequest)
    }

    override suspend fun activeOrder(orderId: Long): ResultData<JobAcceptResult> = call {
        orderApiService.activeOrder(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, orderId)
    }

    override suspend fun pushConfirm(orderWaveNumberRequest: OrderWaveNumberRequest, orderId: Long) = call {
        orderApiService.pushConfirm(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, orderId, orderWaveNumberRequest)
    }
}
