/*
 * Exposes reading and setting the chain-order acceptance flag as flows of ResultData wrapping a
 * Boolean.
 */
package com.zenvinia.mytaxidriver.order.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData

import kotlinx.coroutines.flow.Flow

interface ChainRepository {

    fun getChainAcceptanceStatus(): Flow<ResultData<Boolean>>

    fun chainOrderStatus(status: Boolean): Flow<ResultData<Boolean>>
}
