package com.zenvinia.mytaxidriver.story.presentation.screens

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.story.domain.model.StoryDetails
import com.zenvinia.mytaxidriver.story.presentation.StoryFragment
import com.zenvinia.mytaxidriver.story.presentation.contract.StoryContract.Intent
import com.zenvinia.mytaxidriver.story.presentation.viewmodels.StoryViewModel
import com.zenvinia.mytaxidriver.story.presentation.viewmodels.impl.StoryViewmodelImpl
import kotlinx.parcelize.Parcelize

@Parcelize
class StoryDetailsScreen(
    private val bottomSheet: StoryFragment? = null,
    private val storyDetails: StoryDetails? = null,
    private var ctaUrl: String? = null,
    private var ctaText: String? = null,
) : Screen, Parcelable {
    @Composable
    override fun Content() {
        // currentOrThrow throws when this screen is shown outside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow
        val viewModel: StoryViewModel = getViewModel<StoryViewmodelImpl>()
        viewModel.uiStateFlow.collectAsState()
        val dispatch = viewModel::onEventDispatch
        val context = LocalContext.current
        val scope = rememberCoroutineScope()

        // Each field falls back to an empty string, so a screen built with the default null
        // arguments still renders, only with blank text and an empty video id.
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
                    // A null storyDetails or storyId falls back to id 0, so the intent is still
                    // dispatched rather than dropped; the other three like and dislike intents
                    // share this fallback.
                    dispatch(Intent.Like(storyId = storyDetails?.storyId?.toLong() ?: 0L))
                } else {
                    dispatch(Intent.RetractLike(storyId = storyDetails?.storyId?.toLong() ?: 0L))
                }
            },
            onDislikeClick = { isDisliked ->
                if (isDisliked) {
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
