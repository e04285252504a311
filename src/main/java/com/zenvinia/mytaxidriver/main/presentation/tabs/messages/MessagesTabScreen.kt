/*
 * Builds the driver's messages tab: a title bar with a help button, an optional horizontal row of
 * stories and a card of notification-style entries. MessagesTabScreen obtains MessagesViewModel
 * through Hilt, asks it to load stories and the unread count on entry, and passes the collected
 * UiState to the stateless MessagesScreenContent. User clicks go back to the view model as
 * MessagesContract intents. A story click instead opens StoryFragment over the current list, and
 * the view model is asked to refetch stories when that fragment reports dismissal. Error side
 * effects from the view model set a local flag that shows BaseErrorDialog.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.messages

import android.content.Context
import android.graphics.BlurMaskFilter
import android.os.Bundle
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState

import com.chibatching.kotpref.livedata.asLiveData
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.BaseErrorDialog
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.util.extension.activity
import com.zenvinia.mytaxidriver.main.presentation.components.StoryItem
import com.zenvinia.mytaxidriver.main.presentation.tabs.profile.ProfileItem
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.story.domain.model.StoriesByUserDetailed
import com.zenvinia.mytaxidriver.story.presentation.StoryFragment

import java.util.ArrayList

import kotlin.math.cos
import kotlin.math.sin

@Composable
fun MessagesTabScreen() {
    // Local flag, not view-model state: it is set only by a ShowError side effect and cleared by
    // either dialog button, so the dialog's visibility does not come back from UiState.
    var showErrorDialog by remember { mutableStateOf(false) }
    val viewModel: MessagesViewModel = hiltViewModel()
    // Pairs the collected State with a reference to onEventDispatch; uiState stays a State and is
    // read through .value, so reads inside the lambdas below see the value current at click time
    // rather than one captured at composition.
    val (uiState, event) = viewModel.uiStateFlow.collectAsState() to viewModel::onEventDispatch
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on Unit, so both fetches run once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        event(MessagesContract.Intent.FetchStories)
        event(MessagesContract.Intent.FetchUnreadNotificationCount)
    }

    LaunchedEffect(lifecycleOwner.lifecycle) {
        // Side effects are collected only while the lifecycle is at least STARTED; the collecting
        // coroutine is cancelled on stop and started again on the next start.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.sideEffect.collect {
                when (it) {
                    is MessagesContract.SideEffect.ShowError -> showErrorDialog = true
                }
            }
        }
    }

    MessagesScreenContent(
        list = uiState.value.storyByUserList,
        unreadNotificationCount = uiState.value.unreadNotificationCount,
        onNotificationsClick = {event(MessagesContract.Intent.OpenNotifications)},
        onStoryClick = { index ->
            showStoryBottomSheet(uiState, index, context) {
                event(MessagesContract.Intent.FetchStories)
            }
        },
        onHelpClick = { event(MessagesContract.Intent.OpenHelp) }
    )

    // Message resolution order: a literal message wins, then a string resource id, and only when
    // both are null the generic R.string.serviceError text.
    val errorMessage = uiState.value.message ?: context.getString(uiState.value.messageRes ?: R.string.serviceError)
    BaseErrorDialog(
        isVisible = showErrorDialog,
        errorMessage = errorMessage,
        onPositiveClick = { showErrorDialog = false },
        onDismiss = { showErrorDialog = false },
    )
}

/**
 * Hands the whole story list plus the tapped position to StoryFragment, so index must point into
 * the same list the row was built from; both come from uiState.value.storyByUserList.
 */
private fun showStoryBottomSheet(
    uiState: State<MessagesContract.UiState>,
    index: Int,
    context: Context,
    onDismissListener: (Boolean) -> Unit
) {
    val bundle = Bundle()
    // The bundle keys story_item and story_index are the contract with StoryFragment's argument
    // reading.
    bundle.putParcelableArrayList(
        "story_item",
        uiState.value.storyByUserList as ArrayList<StoriesByUserDetailed>
    )
    bundle.putInt("story_index", index)
    val storyFragment = StoryFragment()
    storyFragment.arguments = bundle
    val activity = context.activity
    val fm = activity.supportFragmentManager
    storyFragment.show(fm, "StoryFragment")
    // The listener is attached to the fragment instance after show is called; the caller's lambda
    // receives the fragment's Boolean argument.
    storyFragment.dismissListener = onDismissListener
}

/**
 * Stateless layout: every parameter has a default, so it renders with no data (placeholder
 * stories, zero badge) as the preview below does.
 */
@Composable
fun MessagesScreenContent(
    list: List<StoriesByUserDetailed>? = null,
    unreadNotificationCount: Int = 0,
    onNotificationsClick: () -> Unit = {},
    onStoryClick: (Int) -> Unit = {},
    onHelpClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        MessagesTopBarSection(
            modifier = Modifier.padding(16.dp),
            onHelpClick = onHelpClick
        )
        Spacer(modifier = Modifier.height(24.dp))
        StorySection(list, onStoryClick)
        Spacer(modifier = Modifier.height(24.dp))
        ButtonsSection(unreadNotificationCount, onNotificationsClick)

    }
}

/**
 * Only the first entry, notifications, reacts to clicks; the other three are drawn at 30% alpha
 * with no click handler.
 */
@Composable
fun ButtonsSection(unreadNotificationCount: Int = 0, onNotificationsClick: () -> Unit = {}) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(
                color = AppTheme.colorScheme.coversSurfaceGBase,
                shape = RoundedCornerShape(10.dp)
            )
    ) {
        // Clipping the top corners to 10dp before clickable keeps the ripple inside the rounded
        // container background set above.
        ProfileItem(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .clickable {
                    onNotificationsClick()
                },
            title = stringResource(R.string.notifications),
            badge = unreadNotificationCount
        )
        HorizontalDivider(modifier = Modifier.padding(horizontal = 12.dp), color = AppTheme.colorScheme.outlineTertiary)
        ProfileItem(
            modifier = Modifier.alpha(0.3f),
            title = stringResource(R.string.warnings),
            badge = 0
        )
        HorizontalDivider(modifier = Modifier.padding(horizontal = 12.dp), color = AppTheme.colorScheme.outlineTertiary)
        ProfileItem(
            modifier = Modifier.alpha(0.3f),
            title = stringResource(R.string.news_app)
        )
        HorizontalDivider(modifier = Modifier.padding(horizontal = 12.dp), color = AppTheme.colorScheme.outlineTertiary)
        // Alpha is applied before clip; the bottom 10dp corners match the container shape like the
        // first entry's top corners.
        ProfileItem(
            modifier = Modifier.alpha(0.3f).clip(RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)),
            title = stringResource(R.string.bonuses),
            badge = 0,
            badgeColor = AppTheme.colorScheme.contentColorFulAccent
        )
    }
}

/**
 * Draws a rounded-rectangle shadow behind the modified content using a framework blur, which plain
 * Compose shadow modifiers do not expose in this form.
 */
fun Modifier.advancedShadow(
    color: Color,
    borderRadius: Dp,
    blurRadius: Dp,
    offsetY: Dp,
    offsetX: Dp,
    spread: Dp,
    alpha: Float = 0.2f
) = then(
    Modifier.drawBehind {
        // The alpha argument replaces whatever alpha the given colour had; with the default 0.2f a
        // fully opaque colour becomes 20% opaque.
        val shadowColor = color
            .copy(alpha = alpha)
            .toArgb()

        drawIntoCanvas {
            val paint = Paint()
            val frameworkPaint = paint.asFrameworkPaint()

            // The shadow rectangle is the node's bounds grown by spread on every side, then
            // shifted by the offsets; for the help button (spread 0, offsetX 0, offsetY 6dp) it
            // runs from (0, 6dp) to (width, height + 6dp).
            val spreadPixel = spread.toPx()
            val leftPixel = (0f - spreadPixel) + offsetX.toPx()
            val topPixel = (0f - spreadPixel) + offsetY.toPx()
            val rightPixel = (size.width + spreadPixel) + offsetX.toPx()
            val bottomPixel = (size.height + spreadPixel) + offsetY.toPx()

            // A mask filter is set only for a non-zero blur; with 0.dp the shadow is a hard-edged
            // rounded rectangle.
            if (blurRadius != 0.dp) {
                frameworkPaint.maskFilter =
                    BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
            }
            frameworkPaint.color = shadowColor
            // Radius is used for both axes; with the help button's 36dp height and 18dp radius the
            // shadow becomes a full pill matching CircleShape.
            it.drawRoundRect(
                left = leftPixel,
                top = topPixel,
                right = rightPixel,
                bottom = bottomPixel,
                radiusX = borderRadius.toPx(),
                radiusY = borderRadius.toPx(),
                paint
            )
        }
    }
)

@Composable
fun MessagesTopBarSection(modifier: Modifier = Modifier, onHelpClick: () -> Unit = {}) {
    // SpaceBetween pushes the title to the start and the help pill to the end of the full-width
    // row.
    Row(
        modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.messages),
            color = AppTheme.colorScheme.contentPrimary,
            style = AppTheme.typography.titleLarge.copy(
                fontSize = 32.sp,
                fontWeight = FontWeight(700),
            )
        )
        // Modifier order matters: the shadow is drawn before the background, so it sits behind the
        // green pill, and clip precedes clickable so the ripple stays circular while the padding
        // lies inside the tap area.
        Row(
            modifier = Modifier
                .height(36.dp)
                .advancedShadow(
                    color = Color(0xFF2CBB6B),
                    borderRadius = 18.dp,
                    blurRadius = 16.dp,
                    offsetY = 6.dp,
                    offsetX = 0.dp,
                    spread = 0.dp
                )
                .background(AppTheme.colorScheme.contentColorFulPositive, shape = CircleShape)
                .clip(CircleShape)
                .clickable { onHelpClick() }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_call_center),
                contentDescription = "Call center icon"
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.help),
                color = AppTheme.colorScheme.immutableWhite,
                style = AppTheme.typography.labelSmall.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                )
            )
        }
    }
}

/**
 * Renders nothing while the story preference is false, including before the LiveData delivers its
 * first value, since observeAsState starts at false.
 */
@Composable
fun StorySection(
    list: List<StoriesByUserDetailed>? = null,
    onStoryClick: (Int) -> Unit = {},
) {
    val storyEnabled by CommonPrefModel.asLiveData(CommonPrefModel::STORY_IS_ENABLED).observeAsState(initial = false)


    if (storyEnabled){
        val infiniteTransition = rememberInfiniteTransition(label = "ShimmeringTextTransition")
        // Each cycle lasts 2000ms: the value stays at 0 for the 700ms delay, then rises linearly
        // to 1 over 1300ms and restarts.
        val shimmerProgress by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 1300,
                    delayMillis = 700,
                    easing = LinearEasing
                )
            ),
            label = "ShimmerProgress"
        )
        val gradientColor = AppTheme.colorScheme.contentInverse

        // Diagonal highlight that sweeps across the placeholder row while stories load
        val brush = remember(shimmerProgress) {
            object : ShaderBrush() {
                override fun createShader(size: Size) =
                    LinearGradientShader(
                        from = Offset(-size.width + (size.width * 2) * shimmerProgress, 0f),
                        to = Offset(
                            -size.width + (size.width * 2) * shimmerProgress + size.width * cos(
                                Math.toRadians(25.0)
                            ).toFloat(),
                            size.height * sin(
                                Math.toRadians(25.0)
                            ).toFloat()
                        ),
                        colors = listOf(Color.Transparent, gradientColor, Color.Transparent),
                        colorStops = listOf(0.6f, 0.8f, 1f)
                    )
            }
        }

        Box {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        AppTheme.colorScheme.backgroundPrimary,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(vertical = 12.dp),
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A null list means stories are still loading; a loaded empty list shows an empty
                // row with no placeholders or shimmer.
                if (list != null) {
                    // The index passed to onStoryClick is the position in this same list, which
                    // showStoryBottomSheet forwards as story_index.
                    itemsIndexed(items = list) { index, item ->
                        StoryItem(
                            isLoading = false,
                            detailed = item,
                            onClick = {
                                onStoryClick(index)
                            }
                        )
                    }
                } else {
                    // Six argument-less StoryItem placeholders fill the row while loading.
                    items(6) {
                        StoryItem()
                    }
                }
            }
            // The shimmer is an overlay the size of the row, drawn over the placeholders with the
            // same 16dp corners as the row background.
            if (list == null) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(
                            brush = brush,
                            shape = RoundedCornerShape(16.dp)
                        )
                )
            }
        }
    }
}

@Preview
@Composable
private fun MessagesScreenPreview() {
    DriverAppPreviewTheme {
        MessagesScreenContent()
    }
}
