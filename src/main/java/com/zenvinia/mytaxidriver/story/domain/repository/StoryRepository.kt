/*
 * Defines the story data operations the use cases call. Fetching the home director list suspends
 * and returns one ResultData. Every other call returns a Flow of ResultData, keyed by a Long story
 * id where one is taken. Like, dislike and their retractions return the raw ResponseBody.
 */
package com.zenvinia.mytaxidriver.story.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.story.domain.model.StoriesByUserDetailed
import com.zenvinia.mytaxidriver.story.domain.model.StoryDirectorResponse
import com.zenvinia.mytaxidriver.story.domain.model.ViewStoryResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface StoryRepository {
    suspend fun getHomeStoryDirector(): ResultData<List<StoryDirectorResponse>>
    fun getStories(): Flow<ResultData<List<StoriesByUserDetailed>>>
    fun viewStory(storyId: Long): Flow<ResultData<ViewStoryResponse>>
    fun likeSubStory(storyId: Long): Flow<ResultData<ResponseBody>>
    fun retractLikeSubStory(storyId: Long): Flow<ResultData<ResponseBody>>
    fun dislikeSubStory(storyId: Long): Flow<ResultData<ResponseBody>>
    fun retractDislikeSubStory(storyId: Long): Flow<ResultData<ResponseBody>>
}
