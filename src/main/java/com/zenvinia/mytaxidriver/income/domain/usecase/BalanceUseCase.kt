/*
 * Single-method callable with no arguments that produces the balance Flow.
 */
package com.zenvinia.mytaxidriver.income.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import kotlinx.coroutines.flow.Flow

fun interface BalanceUseCase : () -> Flow<ResultData<String>>
