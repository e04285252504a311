/*
 * Converts a failure from the contact request into a ResultData with result() and emits it, so
 * collectors receive errors as flow values.
 */
package com.zenvinia.mytaxidriver.support.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.model.network.supportContact.SupportContactResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResultData<SupportContactResponse>>.emitGetContactError(
    throwable: Throwable
) {
    emit(throwable.result())
}
