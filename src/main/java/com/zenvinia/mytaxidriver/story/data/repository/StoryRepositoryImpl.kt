/*
 * Calls the story endpoints for the logged-in driver: the home story list, the driver's stories,
 * viewing a story, and liking, disliking or retracting either on a sub-story. getHomeStoryDirector
 * is a one-shot suspend call that switches to ioDispatcher and catches Exception itself. The other
 * six are cold flows that emit one ResultData, route thrown failures to a per-endpoint handler
 * inside catch, and use flowOn(ioDispatcher). The four reaction calls send only the token and the
 * story id.
 */
package com.zenvinia.mytaxidriver.story.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.story.data.remote.StoryApi
import com.zenvinia.mytaxidriver.story.domain.model.StoriesByUserDetailed
import com.zenvinia.mytaxidriver.story.domain.model.StoryDirectorResponse
import com.zenvinia.mytaxidriver.story.domain.model.ViewStoryResponse
import com.zenvinia.mytaxidriver.story.domain.repository.StoryRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class StoryRepositoryImpl @Inject constructor(
    private val storyApi: StoryApi,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher
) : StoryRepository {

    /**
     * Unlike the flows, this runs once per call and returns its value directly. Any Exception from
     * the request or the conversion becomes a ResultData via e.result(); other Throwables
     * propagate.
     */
    override suspend fun getHomeStoryDirector(): ResultData<List<StoryDirectorResponse>> =
        withContext(ioDispatcher) {
            try {
                storyApi.getHomeStoryDirector(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId)
                    .result(settingRepository) { it }
            } catch (e: Exception) {
                e.result()
            }
        }

    /**
     * Each collection fetches the stories again. Failures reach emitGetStoriesFailure with the
     * collector as receiver, so that handler decides what is emitted.
     */
    override fun getStories(): Flow<ResultData<List<StoriesByUserDetailed>>> = flow {
        emit(storyApi.getStoriesByUser(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId).result(settingRepository) { it })
    }.catch { emitGetStoriesFailure(it) }.flowOn(ioDispatcher)

    /**
     * storyId is sent along with the driver id. Collecting the flow again repeats the view
     * request.
     */
    override fun viewStory(storyId: Long): Flow<ResultData<ViewStoryResponse>> = flow {
        emit(storyApi.viewStory(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, storyId).result(settingRepository) { it })
    }.catch { emitViewStoryFailure(it) }.flowOn(ioDispatcher)

    /**
     * The four reaction flows differ only in endpoint and handler, and each returns the raw
     * ResponseBody. Retracting is a separate server request, not an undo done locally.
     */
    override fun likeSubStory(storyId: Long): Flow<ResultData<ResponseBody>> = flow {
        emit(storyApi.likeSubStory(CommonPrefModel.accessTypeToken, storyId).result(settingRepository) { it })
    }.catch { emitLikeSubStoryFailure(it) }.flowOn(ioDispatcher)

    override fun retractLikeSubStory(storyId: Long): Flow<ResultData<ResponseBody>> = flow {
        emit(storyApi.retractLikeSubStory(CommonPrefModel.accessTypeToken, storyId).result(settingRepository) { it })
    }.catch { emitRetractLikeSubStoryFailure(it) }.flowOn(ioDispatcher)

    override fun dislikeSubStory(storyId: Long): Flow<ResultData<ResponseBody>> = flow {
        emit(storyApi.dislikeSubStory(CommonPrefModel.accessTypeToken, storyId).result(settingRepository) { it })
    }.catch { emitDislikeSubStoryFailure(it) }.flowOn(ioDispatcher)

    override fun retractDislikeSubStory(storyId: Long): Flow<ResultData<ResponseBody>> = flow {
        emit(storyApi.retractDislikeSubStory(CommonPrefModel.accessTypeToken, storyId).result(settingRepository) { it })
    }.catch { emitRetractDislikeSubStoryFailure(it) }.flowOn(ioDispatcher)
}
