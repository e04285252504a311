/*
 * Plays one story video full screen, with a like and dislike pair, a close icon and a spinner
 * shown until playback first reports ready. StoryVideoContent keeps the current Player in Compose
 * state, and createPlayerView keeps a single PlayerView whose attached player follows that state.
 * ComposableLifecycle feeds host lifecycle events back in, and those events create, stop and drop
 * the player. The onPress callback carries a held flag to the caller: true while loading,
 * buffering or touched, and false once the video is ready, has ended or the finger lifts.
 */
package com.zenvinia.mytaxidriver.story.presentation.components

import android.view.MotionEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.noRippleClickable
import com.zenvinia.mytaxidriver.story.utils.StoryConstants
import com.zenvinia.mytaxidriver.story.utils.StoryVideoPlayer
import kotlinx.coroutines.launch

/**
 * The player is only ever built in the ON_RESUME branch, so with observeLifecycle false exoPlayer
 * stays null here and every player call is a no-op. A null videoUrl is passed on as an empty
 * string.
 */
@Composable
fun StoryVideoContent(
    videoUrl: String? = null,
    isPaused: Boolean = false,
    onPress: (Boolean) -> Unit = {},
    onNext: () -> Unit = {},
    onPrevious: () -> Unit = {},
    onLike: (Boolean) -> Unit = {},
    onDislike: (Boolean) -> Unit = {},
    onClose: () -> Unit = {},
    observeLifecycle: Boolean = false,
) {
    // Time of the latest ACTION_DOWN in milliseconds, used on ACTION_UP to tell a short tap from a
    // long hold.
    val startClickTime = remember { mutableLongStateOf(0L) }
    val configuration = LocalConfiguration.current
    val scope = rememberCoroutineScope()
    // Only ever set to false, on the first STATE_READY, so the spinner shows once, up to first
    // readiness.
    var loading by remember { mutableStateOf(true) }

    val context = LocalContext.current
    // Assigning this recomposes the function, and createPlayerView then attaches the new value to
    // the same view.
    var exoPlayer by remember { mutableStateOf<Player?>(null) }
    val playerView = createPlayerView(exoPlayer)

    // With the controller off, no playback controls appear, and touches reach the pointer filter
    // below. Zoom mode fills the screen by cropping rather than letterboxing.
    playerView.controllerAutoShow = false
    playerView.keepScreenOn = false
    playerView.useController = false
    playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM


    // Runs once on first composition, so the caller sees the content as held before any playback
    // state arrives.
    LaunchedEffect(Unit) {
        onPress(true)
    }

    // A new object is built on each recomposition. The one added in ON_RESUME and removed on
    // dispose is the first composition's, since both effects capture their lambdas once.
    val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    onPress(true)
                }

                // The launch defers the call until the listener callback has returned. It runs on
                // the composition's scope.
                Player.STATE_READY -> {
                    scope.launch {
                        onPress(false)
                        loading = false
                    }
                }

                Player.STATE_ENDED -> {
                    onPress(false)
                }

                Player.STATE_IDLE -> {
                    onPress(true)
                }
            }
        }
    }

    // Keyed only on isPaused, so it reruns when the flag flips but not when a new player is
    // assigned. A player created later is not paused by this effect.
    LaunchedEffect(isPaused) {
        if (isPaused) exoPlayer?.pause() else exoPlayer?.play()
    }

    // Events run in lifecycle order. ON_PAUSE comes before ON_STOP, so by ON_STOP exoPlayer is
    // usually already null and those calls do nothing.
    if (observeLifecycle) {
        ComposableLifecycle { _, event ->
            when (event) {
                // Adding the observer to an already resumed owner delivers ON_RESUME straight
                // away, so this branch also creates the first player. Any earlier player is
                // released before it is replaced.
                Lifecycle.Event.ON_RESUME -> {
                    exoPlayer?.release()
                    exoPlayer = StoryVideoPlayer.initPlayer(context, videoUrl ?: "")
                    onPress(true)
                    exoPlayer?.addListener(listener)
                    playerView.onResume()
                }

                // Stops playback and drops the reference so the PlayerView detaches it. No release
                // happens in this branch.
                Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_ANY -> {
                    playerView.onPause()
                    exoPlayer?.stop()
                    playerView.onFinishTemporaryDetach()
                    exoPlayer = null
                }

                // Unlike ON_STOP, this branch also releases the player.
                Lifecycle.Event.ON_PAUSE -> {
                    playerView.onPause()
                    exoPlayer?.stop()
                    exoPlayer?.release()
                    playerView.onFinishTemporaryDetach()
                    exoPlayer = null
                }

                // Clears the shared cache held by StoryVideoPlayer as well as stopping playback.
                Lifecycle.Event.ON_DESTROY -> {
                    playerView.onPause()
                    exoPlayer?.stop()
                    playerView.onFinishTemporaryDetach()
                    StoryVideoPlayer.releaseCache()
                    exoPlayer = null
                }

                else -> {}
            }
        }
    }

    // Local toggles that drive the button colours. The caller is informed only through onLike and
    // onDislike.
    var like by remember { mutableStateOf(false) }
    var dislike by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The factory hands back the remembered view, so recompositions reuse the same PlayerView.
        AndroidView(
            factory = {
                playerView
            },
            modifier = Modifier
                .fillMaxSize()
                .pointerInteropFilter { motionEvent ->
                    when (motionEvent.action) {
                        // Pressing anywhere pauses playback and reports the content as held,
                        // whether or not the touch ends as a tap.
                        MotionEvent.ACTION_DOWN -> {
                            startClickTime.longValue = System.currentTimeMillis()
                            onPress(true)
                            exoPlayer?.pause()
                        }

                        // Example: with MAX_CLICK_DURATION larger than the hold, a tap at x=400 on
                        // a 1080 px wide view gives 400 < 540 and goes to the previous item. A
                        // longer hold just resumes playback.
                        MotionEvent.ACTION_UP -> {
                            val clickDuration =
                                System.currentTimeMillis() - startClickTime.longValue

                            // A short tap on the left half goes back, on the right half goes forward
                            if (clickDuration < StoryConstants.MAX_CLICK_DURATION) {
                                val isLeftTapped = motionEvent.x < playerView.width * 0.5f
                                // The player is stopped, released and cleared before the
                                // navigation callback runs.
                                scope.launch {
                                    if (isLeftTapped) {
                                        exoPlayer?.stop()
                                        exoPlayer?.release()
                                        exoPlayer = null
                                        playerView.onFinishTemporaryDetach()
                                        onPrevious()
                                    } else {
                                        exoPlayer?.stop()
                                        exoPlayer?.release()
                                        exoPlayer = null
                                        playerView.onFinishTemporaryDetach()
                                        onNext()
                                    }
                                }
                            }
                            // Runs for taps and holds alike, after the launch is queued.
                            onPress(false)
                            exoPlayer?.play()
                        }
                    }
                    // Returning true consumes every motion event, so the view keeps receiving the
                    // rest of the gesture.
                    true
                },
            update = { },
        )

        // When the content leaves composition, it detaches the listener and frees the player that
        // is current at that moment.
        DisposableEffect(Unit) {
            onDispose {
                exoPlayer?.removeListener(listener)
                exoPlayer?.release()
                exoPlayer?.stop()
            }
        }


        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(24.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The background turns colourful only while the toggle is on. The tint of the icon
                // itself stays the same.
                val dislikeColor =
                    if (dislike) AppTheme.colorScheme.contentColorFulNegative else AppTheme.colorScheme.backgroundPrimary
                Image(
                    painter = painterResource(R.drawable.ic_dislike_story),
                    contentDescription = "Dislike button",
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .clickable {
                            // Turning dislike on clears like without calling onLike, so only the
                            // tapped button's callback fires.
                            dislike = !dislike
                            onDislike(dislike)
                            if (like) like = false
                        }
                        .background(dislikeColor, RoundedCornerShape(12.dp))
                        .padding(12.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentPrimary)
                )
                Spacer(modifier = Modifier.width(12.dp))
                val likeColor =
                    if (like) AppTheme.colorScheme.contentColorFulPositive else AppTheme.colorScheme.backgroundPrimary
                Image(
                    painter = painterResource(R.drawable.ic_like_story),
                    contentDescription = "Like button",
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .clickable {
                            // Mirrors the dislike handler: only onLike fires, even when it clears
                            // dislike.
                            like = !like
                            onLike(like)
                            if (dislike) dislike = false
                        }
                        .background(likeColor, RoundedCornerShape(12.dp))
                        .padding(12.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentPrimary))
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(R.drawable.ic_close_normal),
                    contentDescription = "Close icon",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(3.dp)
                        .noRippleClickable {
                            // The player is released and cleared before onClose, so the caller
                            // never receives a live player.
                            exoPlayer?.stop()
                            exoPlayer?.release()
                            exoPlayer = null
                            onClose()
                        },
                    colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentPrimary)
                )
            }
        }

        // Drawn last in the Box, so the spinner sits above both the video and the buttons.
        if (loading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppTheme.colorScheme.buttonPrimary2,
                    strokeWidth = 3.dp,
                )
            }
        }
    }
}

/**
 * Forwards each event from the owner's lifecycle to onEvent for as long as this call stays in
 * composition.
 */
@Composable
fun ComposableLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit,
) {
    // Keyed on the owner, so a new owner removes the old observer and registers on the new
    // lifecycle. The onEvent passed on first composition stays captured.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { source, event ->
            onEvent(source, event)
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Returns one PlayerView per call site that survives recomposition, with player attached to it.
 */
@Composable
fun createPlayerView(
    player: Player?,
): PlayerView {
    val context = LocalContext.current
    // The view is created once. Later changes to player reach it only through the effect below.
    val pv = remember { PlayerView(context).also { it.player = player } }

    // When player changes, onDispose first detaches the old one, then the effect attaches the new
    // one. Leaving composition leaves the view with no player.
    DisposableEffect(player) {
        pv.player = player
        onDispose {
            pv.player = null
        }
    }
    return pv
}
