/*
 * Talks to the chain-order endpoints: it asks whether the driver may take a chain order and sends
 * the driver's answer. Both methods build cold flows that read the token and driver id from
 * CommonPrefModel only when collected. Each flow runs its request on ioDispatcher and hands
 * exceptions to its own catch handler. Every collection sends a fresh request.
 */
package com.zenvinia.mytaxidriver.order.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.model.network.chainOrder.ChainOrderRequest
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.order.data.room.remote.ChainApi
import com.zenvinia.mytaxidriver.order.domain.repository.ChainRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ChainRepositoryImpl @Inject constructor(
    private val chainApi: ChainApi,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : ChainRepository {

    /**
     * True when the server lets the driver take a chain order (can_accept_chain = 1).
     */
    override fun getChainAcceptanceStatus(): Flow<ResultData<Boolean>> = flow {
        val response = chainApi.chainAcceptance(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId)
        // Only a result of exactly 1 maps to true; 0, 2 or any other number gives false.
        emit(response.result(settingRepository) { it.result == 1 })
    }.catch(chainAcceptanceStatusCatch).flowOn(ioDispatcher)

    /**
     * Sends 1 to accept the chain order or 0 to decline it; true once the server took it.
     */
    override fun chainOrderStatus(status: Boolean): Flow<ResultData<Boolean>> = flow {
        val response = chainApi.chainOrderStatus(
            CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, ChainOrderRequest(if (status) 1 else 0)
        )
        // The success value is fixed at true; nothing the server sends back is read into it.
        emit(response.result(settingRepository) { true })
    }.catch(chainOrderStatusCatch).flowOn(ioDispatcher)
}
