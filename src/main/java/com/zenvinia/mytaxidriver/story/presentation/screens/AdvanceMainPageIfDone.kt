package com.zenvinia.mytaxidriver.story.presentation.screens

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/**
 * Advances to the next user's story only once the last substory has fully played and playback is
 * not paused; otherwise it returns without scrolling.
 */
suspend fun advanceMainPageIfDone(subPagerState: PagerState, screen: StoryScreen, mainPagerState: PagerState, mainPage: Int, isPaused: MutableState<Boolean>, progress: MutableFloatState) {
    // Only go to next main page if:
    // 1. We're on the last substory page
    // 2. Progress is complete
    // 3. We're not paused
    if (subPagerState.currentPage >= screen.storiesByUser.stories[mainPagerState.currentPage].subStories.size - 1 && !isPaused.value && progress.floatValue >= 1f) {
        // Check if there's no next substory available
        val hasNextSubStory = subPagerState.currentPage + 1 < screen.storiesByUser.stories[mainPage].subStories.size

        // When more users remain, the sheet stays open and only the main pager moves.
        if (!hasNextSubStory) {
            // No more substories in current user's story, check if there are more users
            val hasMoreUsers = mainPage < screen.storiesByUser.stories.size - 1
            if (!hasMoreUsers) {
                // This is the last user and last substory, close the bottom sheet
                screen.bottomSheet?.dismiss()
            }
        }

        // This scroll runs even when the sheet was just dismissed.
        mainPagerState.animateScrollToPage(
            mainPagerState.currentPage + 1,
            animationSpec = tween(durationMillis = 300)
        )
    }
}
