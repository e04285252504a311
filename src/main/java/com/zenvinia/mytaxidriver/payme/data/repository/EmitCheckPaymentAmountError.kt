/*
 * Converts the throwable with result() and emits it as a ResultData<Boolean> on the payment-amount
 * check flow.
 */
package com.zenvinia.mytaxidriver.payme.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResultData<Boolean>>.emitCheckPaymentAmountError(t: Throwable) =
    emit(t.result())
