/*
 * Retrofit interface for the story backend. It fetches story entry points and a user's stories,
 * loads one story, and sets or withdraws a like or dislike on a sub-story. Each call is a suspend
 * function that takes the Authorization header value as a string and returns the raw Retrofit
 * Response, so callers check status and body themselves. Reads default the user type to driver.
 */
package com.zenvinia.mytaxidriver.story.data.remote

import com.zenvinia.mytaxidriver.story.domain.model.StoriesByUserDetailed
import com.zenvinia.mytaxidriver.story.domain.model.StoryDirectorResponse
import com.zenvinia.mytaxidriver.story.domain.model.ViewStoryResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface StoryApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, which drops any path
     * in the base URL, unlike the other endpoints. Here user_type is a path segment, but the other
     * reads send it as a query parameter.
     */
    @GET("/v1/story-redirects/{user_type}/{user_id}")
    suspend fun getHomeStoryDirector(
        @Header("Authorization") header: String,
        @Path("user_id") userId: Long,
        @Path("user_type") userType: String = "driver",
    ): Response<List<StoryDirectorResponse>>

    @GET("v1/users/{user_id}/stories/detailed")
    suspend fun getStoriesByUser(
        @Header("Authorization") header: String,
        @Path("user_id") userId: Long,
        @Query("user_type") userType: String = "driver",
    ): Response<List<StoriesByUserDetailed>>

    @GET("v1/users/{user_id}/stories/{story_id}/")
    suspend fun viewStory(
        @Header("Authorization") header: String,
        @Path("user_id") userId: Long,
        @Path("story_id") storyId: Long,
        @Query("user_type") userType: String = "driver",
    ): Response<ViewStoryResponse>

    /**
     * The four sub-story writes return an unparsed OkHttp ResponseBody, which the caller must
     * consume or close.
     */
    @PUT("v1/sub-stories/{sub_story_id}/like")
    suspend fun likeSubStory(
        @Header("Authorization") header: String,
        @Path("sub_story_id") subStoryId: Long,
    ): Response<ResponseBody>

    @PUT("v1/sub-stories/{sub_story_id}/dislike")
    suspend fun dislikeSubStory(
        @Header("Authorization") header: String,
        @Path("sub_story_id") subStoryId: Long,
    ): Response<ResponseBody>

    @PUT("v1/sub-stories/{sub_story_id}/retract-like")
    suspend fun retractLikeSubStory(
        @Header("Authorization") header: String,
        @Path("sub_story_id") subStoryId: Long,
    ): Response<ResponseBody>

    @PUT("v1/sub-stories/{sub_story_id}/retract-dislike")
    suspend fun retractDislikeSubStory(
        @Header("Authorization") header: String,
        @Path("sub_story_id") subStoryId: Long,
    ): Response<ResponseBody>
}
