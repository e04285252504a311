package com.zenvinia.mytaxidriver.story.presentation.screens

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

/**
 * Forward step: the next substory, else the next user's story.
 */
suspend fun advanceSubStoryOrMain(subPagerState: PagerState, mainPage: Int, screen: StoryScreen, mainPagerState: PagerState) {
    val nextSubPage = subPagerState.currentPage + 1

    // Check if there are more users after this one
    if (mainPage >= screen.storiesByUser.stories.size - 1 &&
        nextSubPage >= screen.storiesByUser.stories[mainPage].subStories.size) {
        // This is the last user and last substory, close the bottom sheet
        screen.bottomSheet?.dismiss()
    }

    // After a dismissal this test is false, so the main pager still animates one page forward.
    if (nextSubPage < screen.storiesByUser.stories[mainPage].subStories.size) {
        subPagerState.scrollToPage(nextSubPage)
    } else {
        mainPagerState.animateScrollToPage(
            mainPage + 1,
            animationSpec = tween(durationMillis = 500)
        )
    }
}
