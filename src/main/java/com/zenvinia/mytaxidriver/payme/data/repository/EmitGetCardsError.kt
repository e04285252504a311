/*
 * Converts the throwable with result() and emits it on a flow carrying UserCardsResponse, the type
 * that getCardsAsync returns.
 */
package com.zenvinia.mytaxidriver.payme.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.addCard.api.models.response.UserCardsResponse

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResultData<UserCardsResponse>>.emitGetCardsError(t: Throwable) =
    emit(t.result())
