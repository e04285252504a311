/*
 * Maps a throwable from fetching personal info to a ResultData via result() and emits it into the
 * collecting flow.
 */
package com.zenvinia.mytaxidriver.profile.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.profile.data.remote.response.PersonalInfoResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ResultData<PersonalInfoResponse>>.handlePersonalInfoError(e: Throwable) {
    // Nothing is rethrown, so the flow carries the failure as a value.
    emit(e.result())
}
