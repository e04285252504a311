/*
 * Renders one sub-story page of a nested story viewer, where mainPagerState moves between stories
 * and subPagerState moves between the sub-stories of the story at mainPage. While this page is
 * current and not paused, an effect runs runStoryProgress and then, once progress has reached 1f,
 * moves to the next sub-story or the next story, or dismisses the bottom sheet after the last
 * story. The navigation, reaction, pause and call-to-action callbacks are built here and handed to
 * StoryContent. Above the content, a row of bars shows how far the viewer is through the current
 * story. The progress and isPaused states are shared with the caller, and both the effect and the
 * bars read them.
 */
package com.zenvinia.mytaxidriver.story.presentation.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.Navigator
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.story.domain.model.SubStoryItem
import com.zenvinia.mytaxidriver.story.presentation.contract.StoryContract
import com.zenvinia.mytaxidriver.story.utils.StoryContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun PagerScope.HorizontalPagerContent(
    page: Int,
    mainPage: Int,
    mainPagerState: PagerState,
    subPagerState: PagerState,
    event: (StoryContract.Intent) -> Unit,
    coroutineScope: CoroutineScope,
    navigator: Navigator,
    screen: StoryScreen,
    context: Context,
    progress: MutableFloatState,
    isPaused: MutableState<Boolean>
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The keys restart the effect when the page changes, when pause is toggled, or when
        // progress moves to or from zero. Keying on the boolean instead of the float keeps each
        // progress step from restarting it.
        LaunchedEffect(page, isPaused.value, progress.floatValue == 0f){
            // If the page is currently displayed
            // And we are not paused
            // Or we are paused, but the progress == 0
            if (page == subPagerState.currentPage &&
                (!isPaused.value || (isPaused.value && progress.floatValue == 0f))) {
                runStoryProgress(screen, mainPage, page, subPagerState, progress, isPaused, mainPagerState)
                // Auto-advance happens only when progress is exactly 1f and the user is not
                // scrolling. If the loop ends early with progress below 1f, for example because of
                // a pause, the pagers stay where they are.
                if (progress.floatValue == 1f && !subPagerState.isScrollInProgress) {
                    if (subPagerState.canScrollForward) {
                        subPagerState.animateScrollToPage(subPagerState.currentPage + 1)
                    } else {
                        // With three stories, stories.size - 1 is 2, so only mainPage 0 or 1 moves
                        // on to another story, and mainPage 2 closes the sheet.
                        if(mainPage < screen.storiesByUser.stories.size -1){
                            mainPagerState.animateScrollToPage(mainPage + 1)
                            // The sub pager is reset after the main pager settles, so the next
                            // story starts at its first sub-story.
                            subPagerState.scrollToPage(0)
                        } else {
                            //Dismiss BottomSheet
                            screen.bottomSheet?.dismiss()
                        }
                    }
                }
            }
        }
        // This is false while the main pager is between stories (offset fraction is not 0), even
        // if mainPage is the current page.
        val isVisibleToUser =
            mainPage == mainPagerState.currentPage
                    && mainPagerState
                .currentPageOffsetFraction == 0f
        val pausedByDialog = isPaused.value
        // An index outside subStories falls back to a default SubStoryItem, so rendering does not
        // fail.
        val subStoryPage = (screen.storiesByUser.stories[mainPage].subStories.getOrNull(page)
            ?: SubStoryItem())
        // A null or unrecognised contentType is treated as TEXT.
        val contentType =
            when (screen.storiesByUser.stories[mainPage].subStories.getOrNull(page)?.contentType) {
                StoryContentType.PHOTO.contentType -> StoryContentType.PHOTO
                StoryContentType.VIDEO.contentType -> StoryContentType.VIDEO
                else -> StoryContentType.TEXT
            }
        // Stories that have details show the localized "detailed" label. Other stories show their
        // own ctaText, or an empty string when it is null.
        val ctaText =
            if (screen.storiesByUser.stories[mainPage].details == null) screen.storiesByUser.stories[mainPage].ctaText
                ?: "" else stringResource(
                R.string.detailed
            )
        val ctaUrl = screen.storiesByUser.stories[mainPage].ctaUrl ?: ""
        // On the first sub-story, this goes back to the previous story and jumps to its last
        // sub-story. For example, a previous story with 4 sub-stories opens at index 3.
        val onPrevious: () -> Unit = {
            coroutineScope.launch {
                if (subPagerState.currentPage > 0) {
                    subPagerState.animateScrollToPage(subPagerState.currentPage - 1)
                } else {
                    if (mainPage > 0) {
                        mainPagerState.animateScrollToPage(mainPage - 1)
                        subPagerState.scrollToPage(screen.storiesByUser.stories[mainPage - 1].subStories.size -1)
                    } else {
                        subPagerState.scrollToPage(0)
                        subPagerState.scrollToPage(0, 0.45f)
                    }
                }
            }
        }
        // This compares the composed page, not currentPage, with the last index. On the last
        // sub-story it moves the main pager forward and rewinds the sub pager to 0.
        val onNext: () -> Unit = {
            coroutineScope.launch {
                if (page < subPagerState.pageCount - 1) {
                    subPagerState.animateScrollToPage(subPagerState.currentPage + 1)
                } else {
                    mainPagerState.animateScrollToPage(mainPage + 1)
                    subPagerState.scrollToPage(0)
                }
            }
        }
        // The id comes from the sub pager's current page, and a null id is sent as 0L. Passing
        // true sends Like, and passing false sends RetractLike.
        val onLike : (Boolean) -> Unit = {
            val id = screen.storiesByUser.stories[mainPage].subStories[subPagerState.currentPage].id?.toLong() ?: 0L
            if (it){
                event(StoryContract.Intent.Like(id))
            } else {
                event(StoryContract.Intent.RetractLike(id))
            }
        }
        // This mirrors onLike for dislikes: true sends Dislike, and false sends RetractDislike,
        // using the same id lookup.
        val onDislike : (Boolean) -> Unit = {
            val id = screen.storiesByUser.stories[mainPage].subStories[subPagerState.currentPage].id?.toLong() ?: 0L
            if (it){
                event(StoryContract.Intent.Dislike(id))
            } else {
                event(StoryContract.Intent.RetractDislike(id))
            }}
        val onClose: () -> Unit = {
            screen.bottomSheet?.dismiss()
        }
        // If the story has details, this pushes a details screen and keeps the sheet open.
        // Otherwise it dispatches OpenRequestedScreen with the given URL and closes the sheet.
        val onCta: (String) -> Unit = {
            if(screen.storiesByUser.stories[mainPage].details != null){
                navigator.push(
                    StoryDetailsScreen(
                        screen.bottomSheet,
                        screen.storiesByUser.stories[mainPage].details!!,
                        it,
                        screen.storiesByUser.stories[mainPage].ctaText ?: ""
                    )
                )
            } else {
                event.invoke(StoryContract.Intent.OpenRequestedScreen(it, context))
                screen.bottomSheet?.dismiss()
            }
        }
        // Writing isPaused also changes a key of the effect above, so the progress effect restarts
        // on every pause toggle.
        val onPause: (Boolean) -> Unit = {
            isPaused.value = it
        }

        StoryContent(
            isVisibleToUser = isVisibleToUser,
            pausedByDialog = pausedByDialog,
            subStoryPage = subStoryPage,
            contentType = contentType,
            ctaText = ctaText,
            ctaUrl = ctaUrl,
            onPrevious = onPrevious,
            onPause = onPause,
            onNext = onNext,
            onLike = onLike,
            onDislike = onDislike,
            onClose = onClose,
            onCta = onCta
        )
        Row(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // There is one bar per sub-story. Earlier bars are full, the current bar follows
            // progress, and later bars are empty. For example, on page 1 of 3 with progress 0.4,
            // the bars read 1, 0.4 and 0.
            screen.storiesByUser.stories[mainPage].subStories.forEachIndexed { index, _ ->
                LinearProgressIndicator(
                    progress = {
                        if (index == page) progress.floatValue else if (index < page) 1f else 0f
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(2.25.dp)
                    ,
                    color = AppTheme.colorScheme.buttonPrimary2,
                    trackColor = AppTheme.colorScheme.backgroundPrimary,
                    strokeCap = StrokeCap.Round
                )
            }
        }
    }
}
