/*
 * Declares the actions a story screen can send and the snapshot it renders. Each Intent is one
 * user action, most keyed by a story id, and UiState holds loading, error and message fields plus
 * the last response of each story request.
 */
package com.zenvinia.mytaxidriver.story.presentation.contract

import android.content.Context
import com.zenvinia.mytaxidriver.story.domain.model.StoriesByUserDetailed
import com.zenvinia.mytaxidriver.story.domain.model.ViewStoryResponse
import okhttp3.ResponseBody

class StoryContract {

    sealed interface Intent {
        data object FetchStories : Intent
        data class ViewStory(val storyId: Long) : Intent
        data class Like(val storyId: Long) : Intent
        data class Dislike(val storyId: Long) : Intent
        data class RetractLike(val storyId: Long) : Intent
        data class RetractDislike(val storyId: Long) : Intent
        /**
         * The intent carries an Android Context as well as the link, so whoever handles it gets
         * the context along with the URL.
         */
        data class OpenRequestedScreen(val ctaUrl: String, val context: Context) : Intent
        data object MoveBackStories : Intent
        data object MoveNextStories : Intent
    }

    /**
     * Every field defaults to null, so null means "not set yet". This gives isLoading three
     * states: true, false or unknown.
     */
    data class UiState(
        val isLoading: Boolean? = null,
        val errorType: String? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val stories: List<StoriesByUserDetailed>? = null,
        val viewStoryResponse: ViewStoryResponse? = null,
        val likeResponse: ResponseBody? = null,
        val dislikeResponse: ResponseBody? = null,
        val retractLikeResponse: ResponseBody? = null,
        val retractDislikeResponse: ResponseBody? = null
    )
}
