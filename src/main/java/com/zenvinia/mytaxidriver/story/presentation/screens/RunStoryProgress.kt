/*
 * Runs one sub-story's timer by raising progress in small steps until it is full, the coroutine is
 * cancelled, or playback pauses. It then scrolls to the next sub page if one exists and passes
 * control to advanceMainPageIfDone.
 */
package com.zenvinia.mytaxidriver.story.presentation.screens

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.runStoryProgress(
    screen: StoryScreen,
    mainPage: Int,
    subPage: Int,
    subPagerState: PagerState,
    progress: MutableFloatState,
    isPaused: MutableState<Boolean>,
    mainPagerState: PagerState
) {
    // Progress animation
    while (progress.floatValue < 1f && isActive && !isPaused.value) {
        progress.floatValue += 0.001f
        val duration =
            screen.storiesByUser.stories[mainPage].subStories[subPage].showDurationSeconds
        // Each of roughly 1000 steps waits showDurationSeconds milliseconds, so 5 gives about 5 s
        // in total; null means no wait.
        delay((duration ?: 0).toLong())
    }

    // Move to next substory if not paused
    if (subPagerState.currentPage < screen.storiesByUser.stories[mainPage].subStories.size - 1 && !isPaused.value) {
        subPagerState.scrollToPage(subPagerState.currentPage + 1)
    }

    // Advance the main pager without being interrupted by cancellation
    withContext(NonCancellable) {
        // NonCancellable lets the main pager's scroll run to the end even if this coroutine is
        // cancelled.
        advanceMainPageIfDone(subPagerState, screen, mainPagerState, mainPage, isPaused, progress)
    }
}
