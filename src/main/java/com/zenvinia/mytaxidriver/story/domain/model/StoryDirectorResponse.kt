/*
 * Response model that Gson fills from the story_id and redirect_animation keys.
 */
package com.zenvinia.mytaxidriver.story.domain.model

import com.google.gson.annotations.SerializedName

data class StoryDirectorResponse(
    @SerializedName("story_id") val storyId: Int,
    @SerializedName("redirect_animation") val animationLink: String,
)
