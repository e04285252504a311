/*
 * Types this use case as a no-argument function that returns a Flow whose results each carry a
 * list of ActiveOrderResponse.
 */
package com.zenvinia.mytaxidriver.order.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.data.model.network.activeOrders.ActiveOrderResponse

import kotlinx.coroutines.flow.Flow

interface GetActiveOrderList : () -> Flow<ResultData<List<ActiveOrderResponse>>>
