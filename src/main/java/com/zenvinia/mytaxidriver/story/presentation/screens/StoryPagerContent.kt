/*
 * Renders one user's stories as a page of an outer pager. An inner pager that the user cannot
 * swipe shows that user's sub-stories one at a time, and each has a progress value that fills
 * linearly toward 1 over 9000 ms. Taps on the left or right half step between sub-stories, then
 * between outer pages, and at either end send a back or next intent through event. A vertical drag
 * closes the screen, opens the story's link, or springs back, moving an arrow icon as it goes.
 * isPaused and dragOffset are shared by every sub-page of one outer page: pausing stops progress,
 * and page changes clear the drag offset.
 */
package com.zenvinia.mytaxidriver.story.presentation.screens

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.Navigator
import coil.compose.AsyncImage
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.story.presentation.contract.StoryContract
import com.zenvinia.mytaxidriver.story.utils.StoryConstants
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlin.reflect.KFunction1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every sub-page reads these values; screen.storiesByUser.stories is indexed by the outer page i,
 * so i must be within its bounds, and event receives the intents sent at the ends of the story
 * list.
 */
class StoryPagerContent(
    private val mainPagerState: PagerState,
    private val screen: StoryScreen,
    private val coroutineScope: CoroutineScope,
    private val event: KFunction1<StoryContract.Intent, Unit>,
    private val navigator: Navigator,
    private val context: Context
) : @Composable (Int) -> Unit {

    /**
     * The outer pager calls this with its page index i, and it composes the inner pager for user
     * i.
     */
    @Composable
    override fun invoke(i: Int) {
        Box(modifier = Modifier.fillMaxSize()) {
            // True while a long press, a vertical drag or an outer swipe holds the story; changing
            // it restarts the progress effect below.
            var isPaused by remember { mutableStateOf(false) }
            // Vertical drag distance in pixels, positive downward, summed from drag deltas; it
            // drives the arrow's offset, rotation and visibility.
            var dragOffset by remember { mutableFloatStateOf(0f) }
            // Starts at the first sub-story; the page count lambda rereads the sub-story list for
            // user i.
            val pagerState = rememberPagerState(
                initialPage = 0,
                pageCount = { screen.storiesByUser.stories[i].subStories.size }
            )
            // Restart the user's stories whenever the outer page changes
            LaunchedEffect(mainPagerState.currentPage) {
                // Runs in every composed outer page when the current page changes, so pages beside
                // the current one also return to sub-story 0.
                pagerState.scrollToPage(0)
            }
            LaunchedEffect(
                pagerState.currentPage,
                mainPagerState.currentPage
            ) {
                // Clears any leftover drag offset after a sub-story or outer page change, so the
                // arrow starts at rest.
                dragOffset = 0f
            }
            // Pause while the outer pager is between pages
            LaunchedEffect(mainPagerState.currentPageOffsetFraction) {
                // Sets the flag back to false once the fraction settles at 0, whatever set the
                // pause before.
                isPaused = mainPagerState.currentPageOffsetFraction != 0f
            }
            // User swiping is off, so sub-stories change only when the tap handlers below call
            // scrollToPage.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                userScrollEnabled = false
            ) { j: Int ->
                val userStories = screen.storiesByUser.stories
                // The gesture handlers for this sub-page j capture storyItem.
                val storyItem = userStories[i].subStories[j]
                // Remembered with j as key, so each sub-page's progress starts at 0 when that page
                // is first composed.
                val progress = remember(j) { androidx.compose.animation.core.Animatable(0f) }
                val velocityTracker = remember(j) { androidx.compose.ui.input.pointer.util.VelocityTracker() }
                // Tied to this sub-page's composition, so its coroutines are cancelled when the
                // page leaves composition; it is used to stop progress and for the drag
                // spring-back.
                val scope = rememberCoroutineScope()
                val uriHandler = LocalUriHandler.current

                // Restarts whenever isPaused flips or the user id changes; a restart cancels the
                // running animateTo, and that is how a pause halts the bar, since animateProgress
                // does nothing when paused.
                LaunchedEffect(
                    key1 = j + 1,
                    key2 = isPaused,
                    key3 = userStories[i].id
                ) {
                    // Runs only for the time left, so the speed stays the same after a pause: at
                    // progress 0.4 the tween gets 9000 - 3600 = 5400 ms.
                    animateProgress(isPaused, progress, (9000 - 9000 * progress.value).toLong())
                }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    AsyncImage(
                        model = storyItem.contentUrl,
                        contentDescription = "story image",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                    // Top bar drawn over the image: progress indicators, then the user's icon and
                    // title next to a close icon.
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .fillMaxWidth()
                            .statusBarsPadding()
                            .padding(vertical = 8.dp, horizontal = 8.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Gets the sub-story count, this sub-page's index and its current progress
                        // value; reading the value here recomposes as the animation advances.
                        StoriesIndicators(
                            userStories[i].subStories.size,
                            currentPosition = j,
                            progress = progress.value
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                AsyncImage(
                                    model = userStories[i].icon,
                                    contentDescription = "image",
                                    modifier = Modifier
                                        .size(40.dp)
                                        .clip(CircleShape),
                                    contentScale = ContentScale.Crop
                                )
                                // A missing title shows as empty text.
                                Text(
                                    text = userStories[i].title.orEmpty(),
                                    modifier = Modifier,
                                    color = Color.Black,
                                    fontSize = 16.sp
                                )
                            }

                            // Closing pops the navigator directly, without sending an intent.
                            Icon(
                                modifier = Modifier
                                    .padding(end = 20.dp)
                                    .size(25.dp)
                                    .clickable { navigator.pop() },
                                painter = painterResource(id = R.drawable.ic_close),
                                tint = Color.White,
                                contentDescription = "close"
                            )
                        }
                    }

                    // Covers the middle 90% of the height; the tap detector and the vertical-drag
                    // detector below share this area.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(0.9F)
                            .align(Alignment.Center)
                            .padding(vertical = 20.dp)
                            .pointerInput(Unit) {
                                // Keyed on Unit, so this detector is set up once per sub-page and
                                // keeps the j, storyItem and pager states it captured.
                                detectTapGestures(
                                    onLongPress = {
                                        isPaused = true
                                        scope.launch { progress.stop() }
                                    },
                                    onPress = {
                                        val pressStartTime = System.currentTimeMillis()
                                        val gestureResult = tryAwaitRelease()
                                        val pauseDuration = System.currentTimeMillis() - pressStartTime

                                        if (gestureResult) {
                                            // Any press released normally resumes progress,
                                            // including the end of a long press; a cancelled press
                                            // (tryAwaitRelease false) leaves isPaused as it is.
                                            isPaused = false
                                            // Presses shorter than MAX_CLICK_DURATION count as
                                            // taps, and longer ones only resume; the half that was
                                            // hit picks the direction.
                                            if (pauseDuration < StoryConstants.MAX_CLICK_DURATION) {
                                                when {
                                                    // size.width / 2 is integer division and both
                                                    // comparisons are strict, so a tap exactly on the
                                                    // midpoint, e.g. x = 540 on a 1081 px width, matches
                                                    // neither branch.
                                                    it.x < size.width / 2 -> {
                                                        // An earlier sub-story exists, so step back within
                                                        // this user.
                                                        if (j - 1 >= 0) {
                                                            coroutineScope.launch {
                                                                // Fills this sub-page's bar before leaving it; the
                                                                // launch uses the constructor's scope, so it is not
                                                                // tied to this sub-page's composition.
                                                                progress.snapTo(1f)
                                                                pagerState.scrollToPage(j - 1)
                                                                // When the target is the first sub-story, this
                                                                // sub-page's bar is reset to 0.
                                                                if (j - 1 == 0) {
                                                                    progress.snapTo(0f)
                                                                }
                                                            }
                                                        } else if (mainPagerState.currentPage - 1 >= 0) {
                                                            // First sub-story of a later user: animate the outer
                                                            // pager to the previous user, whose inner pager then
                                                            // restarts at 0 through the effect above.
                                                            coroutineScope.launch {
                                                                dragOffset = 0f
                                                                mainPagerState.animateScrollToPage(mainPagerState.currentPage - 1)
                                                            }
                                                        } else {
                                                            // First sub-story of the first user: hand the back
                                                            // move to the view model, then reset progress and,
                                                            // after a 50 ms delay, move the inner pager to
                                                            // sub-story 0.
                                                            event(StoryContract.Intent.MoveBackStories)
                                                            if (mainPagerState.currentPage == 0) {
                                                                coroutineScope.launch {
                                                                    progress.snapTo(0f)
                                                                    delay(50)
                                                                    pagerState.scrollToPage(0)
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Right half: go forward through sub-stories, then
                                                    // users, then the next intent, mirroring the
                                                    // left-half branch.
                                                    it.x > size.width / 2 -> {
                                                        // Another sub-story remains for this user.
                                                        if (j + 1 < userStories[i].subStories.size) {
                                                            coroutineScope.launch {
                                                                progress.snapTo(1f)
                                                                pagerState.scrollToPage(j + 1)
                                                                if (j + 1 == 0) {
                                                                    progress.snapTo(0f)
                                                                }
                                                            }
                                                        } else if (mainPagerState.currentPage + 1 < userStories.size) {
                                                            // Last sub-story, but another user follows: animate
                                                            // the outer pager forward.
                                                            coroutineScope.launch {
                                                                dragOffset = 0f
                                                                mainPagerState.animateScrollToPage(mainPagerState.currentPage + 1)
                                                            }
                                                        } else {
                                                            // Last sub-story of the last user: send the next
                                                            // intent and rewind this inner pager to its first
                                                            // sub-story with an empty bar.
                                                            event(StoryContract.Intent.MoveNextStories)
                                                            if (mainPagerState.currentPage >= userStories.size - 1) {
                                                                coroutineScope.launch {
                                                                    pagerState.scrollToPage(0)
                                                                    progress.snapTo(0f)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                )
                            }
                            .pointerInput(j) {
                                // Keyed on j, so the detector restarts if the sub-page index
                                // changes; each drag pauses progress and starts a fresh velocity
                                // sample.
                                detectVerticalDragGestures(
                                    onDragStart = {
                                        isPaused = true
                                        scope.launch { progress.stop() }
                                        velocityTracker.resetTracking()
                                    },
                                    onVerticalDrag = { change, amount ->
                                        dragOffset += amount
                                        velocityTracker.addPosition(change.uptimeMillis, change.position)
                                    },
                                    onDragEnd = {
                                        val velocity = velocityTracker.calculateVelocity().y
                                        when {
                                            // Either a drag of more than 400 px downward or a
                                            // downward fling faster than 2000 px/s closes the
                                            // screen; e.g. a 150 px drag at 2500 px/s still
                                            // closes.
                                            dragOffset > 400 || velocity > 2000 -> {
                                                navigator.pop()
                                                // Returning here skips the spring-back and the
                                                // resume below.
                                                return@detectVerticalDragGestures
                                            }
                                            // The upward thresholds mirror the downward ones and
                                            // open the story's link instead.
                                            dragOffset < -400 || velocity < -2000 -> {
                                                // Without a link, an upward drag only springs back.
                                                // When the link equals the phone string, compared in
                                                // lower case, and additionalInfo is set,
                                                // additionalInfo is dialled as a tel: URI.
                                                if (!storyItem.link.isNullOrEmpty()) {
                                                    if (!storyItem.additionalInfo.isNullOrEmpty() &&
                                                        storyItem.link.lowercase() == context.getString(R.string.phone).lowercase()
                                                    ) {
                                                        uriHandler.openUri("tel:${storyItem.additionalInfo}")
                                                    } else {
                                                        // Otherwise the link itself goes to the URI handler.
                                                        uriHandler.openUri(storyItem.link)
                                                    }
                                                }
                                            }
                                        }
                                        scope.launch {
                                            // Springs the offset back to 0 from where the drag
                                            // ended and copies each frame into dragOffset; damping
                                            // 0.5 lets it overshoot and bounce.
                                            Animatable(dragOffset).animateTo(
                                                targetValue = 0f,
                                                animationSpec = spring(
                                                    dampingRatio = 0.5f,
                                                    stiffness = 1500f
                                                )
                                            ) {
                                                dragOffset = this.value
                                            }
                                            // Unpausing also restarts the effect keyed on
                                            // isPaused, which starts its own animateTo; on one
                                            // Animatable the later call cancels the earlier, so
                                            // only one runs.
                                            isPaused = false
                                            // Resumes for the remaining share of 9000 ms, as in
                                            // the effect above.
                                            progress.animateTo(
                                                targetValue = 1f,
                                                animationSpec = tween(
                                                    durationMillis = (9000 - 9000 * progress.value).toInt(),
                                                    easing = LinearEasing
                                                )
                                            )
                                        }
                                    }
                                )
                            },
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // Follows the drag vertically; it is centred while dragging down and
                        // bottom-aligned otherwise.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .offset {
                                    IntOffset(
                                        0,
                                        when {
                                            // Downward drags move the box a little over half the
                                            // drag: 200 px gives 200^1.1 / 2 ≈ 170 px.
                                            dragOffset > 0 -> ((dragOffset.pow(1.1f)) / 2).roundToInt()
                                            // Upward drags under 120 px track the finger exactly;
                                            // beyond that the same power curve applies with the
                                            // sign kept, e.g. -300 gives -265.
                                            abs(dragOffset) < 120 -> dragOffset.roundToInt()
                                            else -> ((dragOffset.absoluteValue.pow(1.1f)) / 2)
                                                .roundToInt().times(dragOffset.sign.toInt())
                                        }
                                    )
                                },
                            contentAlignment = if (dragOffset > 0f) Alignment.Center else Alignment.BottomCenter
                        ) {
                            // The arrow is hidden only for drags from 0 to 20 px upward, and shows
                            // for any downward drag.
                            Icon(
                                modifier = Modifier
                                    .padding(vertical = 30.dp)
                                    .size(35.dp)
                                    .graphicsLayer {
                                        // Tilts by dragOffset / 20 degrees, rounded to a ninth of
                                        // a degree and clamped at ±90: 100 px gives 5°, and the
                                        // clamp is reached at 1800 px.
                                        rotationZ =
                                            max(
                                                -90f,
                                                min(90f, ((dragOffset / 20f) * 9).roundToInt() / 9f)
                                            )
                                    }
                                    .alpha(
                                        if (dragOffset > 0) 1f
                                        else if (abs(dragOffset) > 20) 1f
                                        else 0f
                                    ),
                                painter = painterResource(id = R.drawable.ic_arrow_backward),
                                tint = Color.White,
                                contentDescription = "to forward"
                            )
                            // When additionalInfo is set, a white label with it is stacked in the
                            // same Box as the arrow, with the same alignment.
                            if (!storyItem.additionalInfo.isNullOrEmpty()) {
                                Text(
                                    modifier = Modifier
                                        .background(
                                            color = Color.White,
                                            shape = RoundedCornerShape(12.dp)
                                        )
                                        .padding(horizontal = 12.dp, vertical = 6.dp),
                                    text = storyItem.additionalInfo,
                                    color = Color.Black,
                                    fontSize = 12.sp
                                )
                            }

                        }
                    }
                }
            }
        }
    }
}
