/*
 * Balance fetch as a fun interface, so any lambda returning this flow implements it.
 */
package com.zenvinia.mytaxidriver.menu.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.menu.data.remote.response.BalanceResult
import kotlinx.coroutines.flow.Flow

fun interface GetBalanceUseCase : () -> Flow<ResultData<BalanceResult>>
