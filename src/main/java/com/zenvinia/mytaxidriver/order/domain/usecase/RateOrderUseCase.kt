package com.zenvinia.mytaxidriver.order.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import kotlinx.coroutines.flow.Flow

/**
 * Takes the rate, the comment and the order id.
 */
interface RateOrderUseCase : (Int, String, Long) -> Flow<ResultData<Unit>>
