/*
 * Shows one story as a Voyager screen: like and dislike toggles, a close icon, a title and
 * description placed above or below an embedded YouTube player, and a call-to-action button at the
 * bottom. StoryDetailsScreen pulls the story fields and the CTA strings from its constructor,
 * turning nulls into empty strings, and passes them down. StoryDetailsScreenContent keeps the like
 * and dislike state itself and hands each toggle's new value back. The screen then turns those
 * values and the CTA click into StoryContract intents for the StoryViewModel. The player view
 * watches the composition's lifecycle and loads the video once the player reports it is ready.
 */
package com.zenvinia.mytaxidriver.story.presentation.screens

import android.os.Parcelable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.noRippleClickable
import com.zenvinia.mytaxidriver.story.domain.model.StoryDetails
import com.zenvinia.mytaxidriver.story.presentation.StoryFragment
import com.zenvinia.mytaxidriver.story.presentation.contract.StoryContract.Intent
import com.zenvinia.mytaxidriver.story.presentation.viewmodels.StoryViewModel
import com.zenvinia.mytaxidriver.story.presentation.viewmodels.impl.StoryViewmodelImpl
import com.zenvinia.mytaxidriver.story.utils.StoryTextPosition
import kotlinx.parcelize.Parcelize

/**
 * All four constructor properties default to null, so the screen can be built without arguments.
 * Every use below maps null to an empty string or to id 0.
 */
@Parcelize
class StoryDetailsScreen(
    private val bottomSheet: StoryFragment? = null,
    private val storyDetails: StoryDetails? = null,
    private var ctaUrl: String? = null,
    private var ctaText: String? = null,
) : Screen, Parcelable {
    @Composable
    override fun Content() {
        // currentOrThrow throws when no Voyager Navigator is in the composition, so this screen
        // must be shown inside one; the close icon relies on it to pop.
        val navigator = LocalNavigator.currentOrThrow
        // The concrete StoryViewmodelImpl is fetched through Voyager's Hilt integration, and only
        // its StoryViewModel interface is used here.
        val viewModel: StoryViewModel = getViewModel<StoryViewmodelImpl>()
        viewModel.uiStateFlow.collectAsState()
        // A bound reference, so every callback below sends its intent through the same view model
        // entry point.
        val dispatch = viewModel::onEventDispatch
        // The Android context travels inside the OpenRequestedScreen intent so the view model has
        // one when opening the CTA target.
        val context = LocalContext.current
        val scope = rememberCoroutineScope()

        // Because every field is flattened with orEmpty, a null storyDetails renders blank text
        // and an empty video id instead of failing. After the CTA intent is sent, the hosting
        // bottom sheet, if one was given, is dismissed.
        StoryDetailsScreenContent(
            textPosition = storyDetails?.textPosition.orEmpty(),
            videoId = storyDetails?.youtubeVideoId.orEmpty(),
            title = storyDetails?.title.orEmpty(),
            buttonText = ctaText.orEmpty(),
            nextValue = ctaUrl.orEmpty(),
            description = storyDetails?.description.orEmpty(),
            onCloseClick = { navigator.pop() },
            onLikeClick = { isLiked ->
                if (isLiked) {
                    // The flag is the like state after the tap: true means the like was just set.
                    // A null storyDetails or storyId falls back to id 0L.
                    dispatch(Intent.Like(storyId = storyDetails?.storyId?.toLong() ?: 0L))
                } else {
                    // False means the user removed their own like, so the like is retracted rather
                    // than a dislike being sent.
                    dispatch(Intent.RetractLike(storyId = storyDetails?.storyId?.toLong() ?: 0L))
                }
            },
            onDislikeClick = { isDisliked ->
                if (isDisliked) {
                    // Same pattern as likes: true is the dislike state just set, and a missing id
                    // falls back to 0L.
                    dispatch(Intent.Dislike(storyId = storyDetails?.storyId?.toLong() ?: 0L))
                } else {
                    dispatch(Intent.RetractDislike(storyId = storyDetails?.storyId?.toLong() ?: 0L))
                }
            },
            onNextClick = { link ->
                dispatch(Intent.OpenRequestedScreen(ctaUrl = link, context = context))
                bottomSheet?.dismiss()
            }
        )
    }
}

/**
 * Every parameter has a default so the preview can call it bare. textPosition is compared with the
 * StoryTextPosition values, and a string matching neither hides both title and description.
 */
@Composable
fun StoryDetailsScreenContent(
    textPosition: String = "top",
    videoId: String = "",
    title: String = "",
    buttonText: String = "",
    nextValue: String = "",
    description: String = "",
    onCloseClick: () -> Unit = {},
    onLikeClick: (Boolean) -> Unit = {},
    onDislikeClick: (Boolean) -> Unit = {},
    onNextClick: (String) -> Unit = {},
) {
    // This owner's lifecycle is used twice: the player view registers with it, and loadOrCueVideo
    // receives it to choose between loading and cueing by lifecycle state.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Held only with remember, so both flags start false each time the content enters composition.
    // They are not read back from the view model or restored after recreation.
    var isLiked by remember { mutableStateOf(false) }
    var isDisliked by remember { mutableStateOf(false) }

    Box(
        Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.backgroundSecondary),
        contentAlignment = Alignment.Center,
    ) {
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Spacer(modifier = Modifier.height(24.dp))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Dislike toggle: it flips isDisliked, clears any like so both are never true
                // together, then reports the new dislike value. Example: liked, then tap dislike,
                // gives isDisliked true, isLiked false and one onDislikeClick(true) call. No
                // onLikeClick(false) is sent for the cleared like.
                Card(
                    onClick = {
                        isDisliked = !isDisliked
                        if (isLiked) isLiked = false
                        onDislikeClick(isDisliked)
                    },
                    modifier = Modifier.size(44.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = if (isDisliked) {
                            // A filled negative colour marks an active dislike; otherwise the card
                            // blends with the primary background.
                            AppTheme.colorScheme.contentColorFulNegative
                        } else {
                            AppTheme.colorScheme.backgroundPrimary
                        },
                    ),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 3.dp,
                    ),
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.ic_dislike_normal),
                            contentDescription = "Like icon",
                            modifier = Modifier.size(24.dp),
                            tint = if (isDisliked) {
                                // The icon tint switches together with the container so it stays
                                // readable on the filled colour.
                                AppTheme.colorScheme.dynamicLightLow
                            } else {
                                AppTheme.colorScheme.contentPrimary
                            },
                        )
                    },
                )
                Spacer(Modifier.width(16.dp))
                // Like toggle, the mirror of the dislike card: flip isLiked, clear isDisliked,
                // report the new like value.
                Card(
                    onClick = {
                        isLiked = !isLiked
                        if (isDisliked) isDisliked = false
                        onLikeClick(isLiked)
                    },
                    modifier = Modifier.size(44.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = if (isLiked) {
                            AppTheme.colorScheme.contentColorFulPositive
                        } else {
                            AppTheme.colorScheme.backgroundPrimary
                        },
                    ),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 3.dp,
                    ),
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.ic_like_normal),
                            contentDescription = "Like icon",
                            modifier = Modifier.size(24.dp),
                            tint = if (isLiked) {
                                AppTheme.colorScheme.dynamicLightLow
                            } else {
                                AppTheme.colorScheme.contentPrimary
                            },
                        )
                    },
                )
                // The weighted spacer takes the leftover row width and pushes the close icon to
                // the right edge.
                Spacer(modifier = Modifier.weight(1f))
                // The 3dp padding sits inside the 24dp size, so the drawn glyph is 18dp while the
                // whole 24dp area responds to taps.
                Image(
                    painter = painterResource(R.drawable.ic_close_normal),
                    contentDescription = "Close icon",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(3.dp)
                        .noRippleClickable { onCloseClick() },
                    colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentPrimary),
                )
            }
            // Title and description appear above the player only for the TOP value. The BOTTOM
            // branch after the player is the mirror, so they render once or not at all.
            if (textPosition == StoryTextPosition.TOP.textPosition) {
                Spacer(Modifier.height(24.dp))
                Text(
                    text = title,
                    style = TextStyle(
                        color = AppTheme.colorScheme.contentPrimary,
                        fontSize = 32.sp,
                        fontFamily = FontFamily(Font(R.font.lato_regular)),
                        fontWeight = FontWeight(600),
                    ),
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = description,
                    style = TextStyle(
                        color = AppTheme.colorScheme.contentPrimary,
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(R.font.lato_regular)),
                        fontWeight = FontWeight(400),
                    ),
                )
            }

            Spacer(Modifier.height(24.dp))
            // The factory runs once to create the player view, registers it as a lifecycle
            // observer, and attaches a listener that loads videoId once the player is ready.
            AndroidView(
                factory = { context ->
                    YouTubePlayerView(context).apply {
                        lifecycle.addObserver(this)
                        addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                            override fun onReady(youTubePlayer: YouTubePlayer) {
                                super.onReady(youTubePlayer)
                                // Starts playback position at 0 seconds. The lifecycle argument
                                // lets the helper cue instead of autoplaying when the owner is not
                                // resumed.
                                youTubePlayer.loadOrCueVideo(
                                    lifecycle,
                                    videoId,
                                    0f,
                                )
                            }
                        })
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.LightGray, shape = RoundedCornerShape(12.dp))
                    .wrapContentHeight(),
                update = { youTubePlayerView ->
                    youTubePlayerView.addYouTubePlayerListener(
                        object : AbstractYouTubePlayerListener() {
                            // The update block adds its own onReady listener each time it runs,
                            // alongside the one attached in the factory, using the videoId
                            // captured at that moment.
                            override fun onReady(youTubePlayer: YouTubePlayer) {
                                super.onReady(youTubePlayer)
                                youTubePlayer.loadOrCueVideo(
                                    lifecycle,
                                    videoId,
                                    0f,
                                )
                            }
                        },
                    )
                },
            )
            Spacer(Modifier.height(16.dp))

            // Bottom placement has no spacer before the title because the 16dp spacer after the
            // player already separates them.
            if (textPosition == StoryTextPosition.BOTTOM.textPosition) {
                Text(
                    text = title,
                    style = TextStyle(
                        color = AppTheme.colorScheme.contentPrimary,
                        fontSize = 32.sp,
                        fontFamily = FontFamily(Font(R.font.lato_regular)),
                        fontWeight = FontWeight(600),
                    ),
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = description,
                    style = TextStyle(
                        color = AppTheme.colorScheme.contentPrimary,
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(R.font.lato_regular)),
                        fontWeight = FontWeight(400),
                    ),
                )
            }
            // The weighted spacer fills the remaining column height, so the CTA button stays at
            // the bottom whatever the text length.
            Spacer(Modifier.weight(1F))

            // The button is always enabled and passes nextValue, the CTA url string, to
            // onNextClick. An empty url is still sent.
            PrimaryNextButton(
                enabled = true,
                text = buttonText,
                onClick = {
                    onNextClick.invoke(nextValue)
                },
            )
        }
    }
}

/**
 * Renders with all defaults: textPosition "top", empty title, description, button text and video
 * id, in both light and dark themes.
 */
@PreviewLightDark
@Composable
private fun StoryDetailsPreview() {
    DriverAppTheme {
        StoryDetailsScreenContent()
    }
}
