/*
 * Failure branch for the flow that retracts a sub-story dislike.
 */
package com.zenvinia.mytaxidriver.story.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * Turns e into a ResultData with the shared result() extension and emits it to this collector.
 */
internal suspend fun FlowCollector<ResultData<ResponseBody>>.emitRetractDislikeSubStoryFailure(e: Throwable) {
    emit(e.result())
}
