/*
 * Use-case contract that takes an OrderPrice and returns a flow of ResultData carrying an
 * OrderFinishResponse.
 */
package com.zenvinia.mytaxidriver.order.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.model.OrderPrice
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderFinishResponse

import kotlinx.coroutines.flow.Flow

interface FinishOrderUseCase : (OrderPrice) -> Flow<ResultData<OrderFinishResponse>>
