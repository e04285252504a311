/*
 * Shows one user's stories as a Voyager screen built from two nested pagers: the outer pager moves
 * between stories and each story's inner pager moves between its sub-stories. When the outer pager
 * lands on a story that has sub-stories, the screen sends a ViewStory intent to the view model.
 * Each outer page keeps its own progress and pause state, and all of that page's sub-pages share
 * them through HorizontalPagerContent. animateProgress drives a linear 0-to-1 value that can be
 * paused and resumed.
 */
package com.zenvinia.mytaxidriver.story.presentation.screens

import android.os.Parcelable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.story.domain.model.StoriesByUser
import com.zenvinia.mytaxidriver.story.presentation.StoryFragment
import com.zenvinia.mytaxidriver.story.presentation.components.StoryParentPager
import com.zenvinia.mytaxidriver.story.presentation.components.SubStoryItem
import com.zenvinia.mytaxidriver.story.presentation.contract.StoryContract
import com.zenvinia.mytaxidriver.story.presentation.viewmodels.StoryViewModel
import com.zenvinia.mytaxidriver.story.presentation.viewmodels.impl.StoryViewmodelImpl
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, and storyIndex sets
 * which story opens first.
 */
@Parcelize
data class StoryScreen(
    val storyIndex: Int = 0,
    val bottomSheet: StoryFragment? = null,
    val storiesByUser: StoriesByUser,
) : Screen, Parcelable {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Hilt builds the view model as StoryViewmodelImpl, but the screen only uses it through
        // the StoryViewModel interface.
        val viewModel: StoryViewModel = getViewModel<StoryViewmodelImpl>()
        val onEvent = viewModel::onEventDispatch
        val scope = rememberCoroutineScope()
        val localContext = LocalContext.current

        // The pageCount lambda reads the list size each time it runs, so the pager follows the
        // size of the story list.
        val mainPagerState = rememberPagerState(
            initialPage = storyIndex,
            pageCount = { storiesByUser.stories.size },
        )
        // This scope is handed to the sub-pages for progress work and is cancelled when Content
        // leaves composition.
        val progressScope = rememberCoroutineScope()

        LaunchedEffect(mainPagerState.currentPage) {
            // The isNotEmpty check runs before the indexing, so an empty story list never indexes
            // page 0. A null id is sent as 0L.
            if (storiesByUser.stories.isNotEmpty() && storiesByUser.stories[mainPagerState.currentPage].subStories.isNotEmpty()) {
                onEvent(
                    StoryContract.Intent.ViewStory(
                        storiesByUser.stories[mainPagerState.currentPage].id?.toLong() ?: 0L
                    )
                )
            }
        }

        StoryParentPager(
            pagerState = mainPagerState,
            storiesByUser = storiesByUser,
        ) { page ->
            val subPagerState = rememberPagerState(
                pageCount = { storiesByUser.stories[page].subStories.size },
            )
            // These states belong to one outer page and are shared by all of its sub-pages.
            val isPaused = remember { mutableStateOf(false) }
            val progress = remember { mutableFloatStateOf(0f) }

            LaunchedEffect(page) {
                // A change of page key sends the inner pager back to the first sub-story.
                subPagerState.scrollToPage(0)
            }
            LaunchedEffect(subPagerState.currentPage) {
                // Each new sub-story starts with its progress back at zero.
                progress.floatValue = 0f
            }
            // Pause while the main pager is between two pages
            LaunchedEffect(mainPagerState.currentPageOffsetFraction) {
                isPaused.value = mainPagerState.currentPageOffsetFraction != 0f
            }
            SubStoryItem(subPagerState) { subPage ->
                HorizontalPagerContent(
                    subPage, page, mainPagerState, subPagerState, onEvent, progressScope, navigator,
                    this@StoryScreen, localContext, progress, isPaused
                )
            }
        }
    }

    @Composable
    fun animateProgress(
        durationMillis: Long,
        isPaused: Boolean,
    ): Float {
        // The remembered Animatable keeps its value across pause toggles.
        val animatable = remember { Animatable(0f) }
        // Pausing relaunches this effect, which cancels the running animateTo and leaves the value
        // where it stopped.
        LaunchedEffect(durationMillis, isPaused) {
            if (!isPaused) {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = (durationMillis * (1f - animatable.value)).toInt(),
                        easing = LinearEasing,
                    ),
                )
            }
        }
        // Reading the state-backed value here makes callers recompose on every animation frame.
        return animatable.value
    }
}
