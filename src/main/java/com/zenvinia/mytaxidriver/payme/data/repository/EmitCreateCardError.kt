/*
 * Converts the throwable with result() and emits it on a flow of ResultData<CreateCardResponse>,
 * which is the result type of card creation.
 */
package com.zenvinia.mytaxidriver.payme.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.model.network.payme.CreateCardResponse

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResultData<CreateCardResponse>>.emitCreateCardError(t: Throwable) =
    emit(t.result())
