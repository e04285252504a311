/*
 * Sends the active order's details to the server through ArrivedApiService and reports the outcome
 * as a ResultData. The call runs on ioDispatcher. result(settingRepository) turns the response
 * into the ResultData, and the lambda { it } keeps the response's value as the success value. Any
 * exception thrown along the way comes back as a ResultData from e.result() instead of being
 * thrown.
 */
package com.zenvinia.mytaxidriver.order.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.model.network.activeOrders.ActiveOrderRequest
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.order.domain.repository.ActiveOrderRepository
import com.zenvinia.mytaxidriver.order_arriving.data.remote.api.ArrivedApiService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ActiveOrderRepositoryImpl @Inject constructor(
    private val arrivedApiService: ArrivedApiService,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : ActiveOrderRepository {

    override suspend fun saveActiveOrderDetails(activeOrderRequest: ActiveOrderRequest): ResultData<Unit> =
        withContext(ioDispatcher) {
            try {
                // The access token is read from CommonPrefModel on each call, not once when the
                // repository is built.
                arrivedApiService.saveActiveOrderDetailsAsync(CommonPrefModel.accessTypeToken, activeOrderRequest)
                    .result(settingRepository) { it }
            } catch (e: Exception) {
                e.result()
            }
        }
}
