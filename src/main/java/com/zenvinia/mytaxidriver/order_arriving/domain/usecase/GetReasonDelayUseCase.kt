/*
 * Declares fetching the delay-reason list as a parameterless suspend function.
 */
package com.zenvinia.mytaxidriver.order_arriving.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ReasonDelayListResponse

import kotlinx.coroutines.flow.Flow

/**
 * Extends a suspend function type, so instances are invoked directly like a function.
 */
interface GetReasonDelayUseCase : suspend () -> Flow<ResultData<ReasonDelayListResponse>>
