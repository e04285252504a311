package com.zenvinia.mytaxidriver.story.presentation.screens

import androidx.compose.runtime.Composable
import com.zenvinia.mytaxidriver.story.domain.model.SubStoryItem

// StoryContent rendered with an empty sub story and all other arguments left at their defaults
internal object ComposableSingletonsStoryContentKt {
    /**
     * Object val: the lambda is created once and shared by all callers.
     */
    val lambda1: @Composable () -> Unit = { StoryContent(subStoryItem = SubStoryItem()) }
}
