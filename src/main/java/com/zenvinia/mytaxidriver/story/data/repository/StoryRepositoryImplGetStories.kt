/*
 * Failure branch for the flow that loads a user's detailed stories.
 */
package com.zenvinia.mytaxidriver.story.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.story.domain.model.StoriesByUserDetailed
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns e into a ResultData with result() and emits it, so collectors get an error value instead
 * of a thrown exception.
 */
internal suspend fun FlowCollector<ResultData<List<StoriesByUserDetailed>>>.emitGetStoriesFailure(e: Throwable) {
    emit(e.result())
}
