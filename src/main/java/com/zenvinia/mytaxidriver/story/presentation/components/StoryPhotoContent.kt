/*
 * Shows one photo story page: Coil loads item.contentUrl as a cropped full-screen image, a spinner
 * on a dark background covers the page while it loads, and dislike, like and close controls plus
 * the title and description are layered on top. Playback state goes out through isPlaying: true
 * while loading or while a finger is down, false once loading ends or the finger lifts. A press is
 * timed from ACTION_DOWN to ACTION_UP through startClickTime, and a short one calls onPrevious or
 * onNext on the composition's coroutine scope. liked and disliked are local state, and each
 * button's click handler clears the other.
 */
package com.zenvinia.mytaxidriver.story.presentation.components

import android.view.MotionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.noRippleClickable
import com.zenvinia.mytaxidriver.story.domain.model.SubStoryItem
import com.zenvinia.mytaxidriver.story.utils.StoryConstants
import com.zenvinia.mytaxidriver.story.utils.StoryTextPosition
import kotlinx.coroutines.launch

/**
 * The opt-in is needed for pointerInteropFilter, which reads raw Android MotionEvents below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun StoryPhotoContent(
    item: SubStoryItem = SubStoryItem(),
    onClose: () -> Unit = {},
    onLike: (Boolean) -> Unit = {},
    onDislike: (Boolean) -> Unit = {},
    isPlaying: (Boolean) -> Unit = {},
    onPrevious: () -> Unit = {},
    onNext: () -> Unit = {}
) {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current

    val scope = rememberCoroutineScope()

    // Local toggle state that starts false on first composition; the caller only learns of changes
    // through onLike and onDislike.
    var liked by remember {
        mutableStateOf(false)
    }

    var disliked by remember {
        mutableStateOf(false)
    }

    // Written on ACTION_DOWN and read on ACTION_UP, so a press's duration comes from this one
    // value shared between the two events.
    var startClickTime by remember { mutableLongStateOf(0L) }

    // The painter's state changes as the request moves through loading, success or error, and
    // those changes trigger recomposition, so isLoading below is recomputed.
    val painter = rememberAsyncImagePainter(
        model = item.contentUrl,
        contentScale = ContentScale.Crop
    )

    val isLoading = painter.state is AsyncImagePainter.State.Loading

    // Keyed on isLoading, so isPlaying(false) is reported on first composition and again each time
    // loading ends, but never while the image is still loading.
    LaunchedEffect(isLoading) {
        if (!isLoading) isPlaying(false)
    }

    // Short taps on the left half go back, on the right half go forward;
    // pressing and holding pauses playback.
    val clickableModifier = Modifier
        .fillMaxSize()
        .pointerInput(Unit) {
            detectTapGestures(
                onPress = {
                    scope.launch {
                        onPrevious()
                    }
                }
            )
        }
        .pointerInteropFilter { motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stored in milliseconds, the same clock used for the subtraction on release.
                    startClickTime = System.currentTimeMillis()
                    // Reports true for as long as the finger is down; the ACTION_UP branch reports
                    // false.
                    isPlaying(true)
                }

                MotionEvent.ACTION_UP -> {
                    // For example, a press at 1000 ms and a release at 1150 ms give 150 ms;
                    // navigation happens only if that is below MAX_CLICK_DURATION, otherwise the
                    // press only resumes playback.
                    val clickDuration = System.currentTimeMillis() - startClickTime
                    if (clickDuration < StoryConstants.MAX_CLICK_DURATION) {
                        // The split point is half of the screen width in pixels; x below it
                        // goes back.
                        val isLeftClick = motionEvent.x <
                            configuration.screenWidthDp * context.resources.displayMetrics.density * 0.5f
                        // With screenWidthDp 360 and density 3, the split is 360 * 3 * 0.5 = 540
                        // px: a release at x 300 calls onPrevious, at x 800 onNext.
                        scope.launch {
                            if (isLeftClick) onPrevious() else onNext()
                        }
                    }
                    // Runs after every release, short or long, so the true sent on ACTION_DOWN is
                    // always followed by false when an ACTION_UP arrives.
                    isPlaying(false)
                }
            }
            // Returning true claims every event, including actions with no branch such as
            // ACTION_MOVE, so this filter keeps receiving the rest of the gesture.
            true
        }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // This check runs during composition, so isPlaying(true) is sent again on every
        // recomposition while loading; the LaunchedEffect above sends false once loading ends.
        if (painter.state is AsyncImagePainter.State.Loading) {
            isPlaying(true)
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colorScheme.immutableDark),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center),
                    color = AppTheme.colorScheme.buttonPrimary2,
                    strokeWidth = 3.dp
                )
            }
        }

        // The tap surface for navigation and hold-to-pause; later children of the Box are drawn
        // above it.
        Image(
            painter = painter,
            contentDescription = "Content",
            modifier = clickableModifier,
            contentScale = ContentScale.Crop
        )
        // The overlay fills the screen with 16 dp padding; its weighted spacers decide whether the
        // text sits near the top or the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_dislike_story),
                    contentDescription = "Dislike button",
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .clickable {
                            // Example: with liked true, a tap sets disliked to true, calls
                            // onDislike(true) and sets liked to false without calling
                            // onLike(false).
                            disliked = !disliked
                            onDislike(disliked)
                            if (liked) {
                                liked = false
                            }
                        }
                        .background(
                            shape = RoundedCornerShape(12.dp),
                            color = if (disliked) {
                                AppTheme.colorScheme.contentColorFulNegative
                            } else {
                                AppTheme.colorScheme.backgroundPrimary
                            }
                        )
                        .padding(12.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentPrimary)
                )
                Spacer(modifier = Modifier.width(12.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_like_story),
                    contentDescription = "Like button",
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .clickable {
                            // Mirror of the dislike handler: toggles liked, reports the new value,
                            // and clears disliked without calling onDislike.
                            liked = !liked
                            onLike(liked)
                            if (disliked) {
                                disliked = false
                            }
                        }
                        .background(
                            shape = RoundedCornerShape(12.dp),
                            color = if (liked) {
                                AppTheme.colorScheme.contentColorFulPositive
                            } else {
                                AppTheme.colorScheme.backgroundPrimary
                            }
                        )
                        .padding(12.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentPrimary)
                )
                // Takes the remaining row width, pushing the close icon to the right end.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(id = R.drawable.ic_close_normal),
                    contentDescription = "Close icon",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(3.dp)
                        .noRippleClickable { onClose() },
                    colorFilter = ColorFilter.tint(
                        color = AppTheme.colorScheme.contentPrimary
                    )
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // For BOTTOM, this weighted spacer comes before the text and pushes it down; for TOP
            // the spacer after the description pushes it up; any other value adds neither, so the
            // text sits just below the controls.
            if (item.textPosition == StoryTextPosition.BOTTOM.textPosition) {
                Spacer(modifier = Modifier.weight(1f))
            }
            // A null title becomes an empty string, so the Text and the 12 dp spacer below still
            // take their place in the column.
            Text(
                text = item.title ?: "",
                style = TextStyle(
                    color = AppTheme.colorScheme.contentPrimary,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = item.description ?: "",
                style = TextStyle(
                    color = AppTheme.colorScheme.contentPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
            )
            // Pairs with the BOTTOM check above; only one of the two weighted spacers is added for
            // a given textPosition.
            if (item.textPosition == StoryTextPosition.TOP.textPosition) {
                Spacer(modifier = Modifier.weight(1f))
            }
            // In BOTTOM mode this keeps the description 72 dp above the bottom padding.
            Spacer(modifier = Modifier.height(72.dp)) // Add spacer at the bottom
        }
    }
}
