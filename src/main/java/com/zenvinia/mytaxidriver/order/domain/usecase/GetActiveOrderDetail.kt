/*
 * Types this use case as a function that takes a Long and returns a Flow of ResultData-wrapped
 * JobAcceptResult values.
 */
package com.zenvinia.mytaxidriver.order.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.order_accept.data.remote.response.JobAcceptResult

import kotlinx.coroutines.flow.Flow

interface GetActiveOrderDetail : (Long) -> Flow<ResultData<JobAcceptResult>>
