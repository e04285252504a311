/*
 * Turns story intents into use-case calls and folds every emitted ResultData into one
 * MutableStateFlow of UiState. onEventDispatch sends each Intent to a handler, and most handlers
 * collect a use-case flow in viewModelScope, writing a copy of the current state on each emission.
 * Moving between authors reads the fetched stories and the id of viewStoryResponse from that same
 * state, so it has an effect only after a fetch and a view have succeeded. Call-to-action links
 * are sent to an in-app deep link, another app or the browser. Each dispatch starts its own
 * collection, and earlier ones keep running, so overlapping calls write state in the order their
 * emissions arrive.
 */
package com.zenvinia.mytaxidriver.story.presentation.viewmodels.impl

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.story.direction.StoryDirection
import com.zenvinia.mytaxidriver.story.domain.usecase.DislikeSubStoryUseCase
import com.zenvinia.mytaxidriver.story.domain.usecase.GetStoriesUseCase
import com.zenvinia.mytaxidriver.story.domain.usecase.LikeSubStoryUseCase
import com.zenvinia.mytaxidriver.story.domain.usecase.RetractDislikeSubStoryUseCase
import com.zenvinia.mytaxidriver.story.domain.usecase.RetractLikeSubStoryUseCase
import com.zenvinia.mytaxidriver.story.domain.usecase.ViewStoryUseCase
import com.zenvinia.mytaxidriver.story.presentation.contract.StoryContract.Intent
import com.zenvinia.mytaxidriver.story.presentation.contract.StoryContract.UiState
import com.zenvinia.mytaxidriver.story.presentation.viewmodels.StoryViewModel
import com.zenvinia.mytaxidriver.story.utils.StoryConstants
import com.zenvinia.mytaxidriver.story.utils.extractPackageName
import com.zenvinia.mytaxidriver.story.utils.isAppScreen
import com.zenvinia.mytaxidriver.story.utils.isPackageName
import com.zenvinia.mytaxidriver.story.utils.isValidPackageName
import com.zenvinia.mytaxidriver.story.utils.isValidURL
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * State is only ever changed by copying uiStateFlow.value, so fields a branch does not name keep
 * their old values; for example, likeResponse from an earlier like stays set after a later view or
 * dislike.
 */
@HiltViewModel
class StoryViewmodelImpl @Inject constructor(
    private val getStoriesUseCase: GetStoriesUseCase,
    private val viewStoryUseCase: ViewStoryUseCase,
    private val likeUseCase: LikeSubStoryUseCase,
    private val dislikeUseCase: DislikeSubStoryUseCase,
    private val retractLikeUseCase: RetractLikeSubStoryUseCase,
    private val retractDislikeUseCase: RetractDislikeSubStoryUseCase,
    private val storyDirection: StoryDirection,
) : ViewModel(), StoryViewModel {

    /**
     * Starts in the loading state so the screen shows progress before the first FetchStories
     * emission arrives.
     */
    override val uiStateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState(isLoading = true))

    /**
     * Each intent reaches exactly one handler; only OpenRequestedScreen carries a Context, which
     * is used during the call and not kept.
     */
    override fun onEventDispatch(event: Intent) {
        when (event) {
            Intent.FetchStories -> handleFetchStories()
            is Intent.ViewStory -> handleViewStory(event.storyId)
            is Intent.Like -> handleLike(event.storyId)
            is Intent.Dislike -> handleDislike(event.storyId)
            is Intent.RetractLike -> handleRetractLike(event.storyId)
            is Intent.RetractDislike -> handleRetractDislike(event.storyId)
            is Intent.OpenRequestedScreen -> handleNavigationRequest(event.ctaUrl, event.context)
            // A step of -1 targets the entry just before the shown story in the fetched list.
            Intent.MoveBackStories -> handleMoveStories(-1)
            // A step of 1 targets the entry just after the shown story in the fetched list.
            Intent.MoveNextStories -> handleMoveStories(1)
        }
    }

    /**
     * Opens the stories of the author before (step -1) or after (step 1) the one shown, in the
     * fetched list; past either end of the list nothing changes.
     */
    private fun handleMoveStories(step: Int) {
        // Before a successful fetch there is no list, so the move is ignored.
        val stories = uiStateFlow.value.stories ?: return
        // If nothing is shown yet or the shown id is not in the list, this is -1: step 1 then
        // opens index 0, the first entry, while step -1 asks for index -2, which getOrNull turns
        // into null.
        val shown = stories.indexOfFirst { it.id == uiStateFlow.value.viewStoryResponse?.id }
        // The list id is converted to Long and goes through the normal view path, including its
        // 500 ms delay.
        stories.getOrNull(shown + step)?.id?.let { handleViewStory(it.toLong()) }
    }

    /**
     * The checks run in order (app screen, package name, web URL), and the first match wins; a
     * string matching none of them is dropped without any state change.
     */
    private fun handleNavigationRequest(ctaUrl: String, context: Context) {
        if (ctaUrl.isAppScreen()) {
            val deepLinkUri = Uri.parse(ctaUrl)
            val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(deepLinkUri).build()
            // The deep-link call runs in a coroutine tied to viewModelScope, so it is cancelled if
            // the view model is cleared first.
            viewModelScope.launch {
                storyDirection.openAppScreenWithDeepLink(deepLinkRequest)
            }
        }
        else if(ctaUrl.isPackageName()){
            // A package-style link is reduced to the package name, and nothing starts unless that
            // name passes the validity check below.
            val appPackageName = ctaUrl.extractPackageName()
            if (appPackageName.isValidPackageName()){
                StoryConstants.startAnotherApp(context, appPackageName)
            }
        }
        else if (ctaUrl.isValidURL()) {
            // Only reached when the link is neither an app screen nor a package reference.
            StoryConstants.openUrlInBrowser(ctaUrl, context)
        }
    }


    /**
     * Each fetch starts a new collection; Success replaces the list wholesale, and Message sets
     * the error fields shown to the user.
     */
    private fun handleFetchStories() {
        getStoriesUseCase()
            .onEach { resultData ->
                when(resultData) {
                    is ResultData.Error -> {
                        // Error only ends loading; the previous stories and message fields stay as
                        // they were.
                        uiStateFlow.value = uiStateFlow.value.copy(isLoading = false)
                    }
                    is ResultData.Loading -> {
                        uiStateFlow.value = uiStateFlow.value.copy(
                            isLoading = true
                        )
                    }

                    is ResultData.Message -> {
                        uiStateFlow.value = uiStateFlow.value.copy(
                            isLoading = false,
                            errorType = resultData.errorType,
                            messageRes = resultData.errorId,
                            message = resultData.errorMessageType

                        )
                    }

                    is ResultData.Success -> {
                        // Replaces the whole stories list and clears isLoading.
                        uiStateFlow.value = uiStateFlow.value.copy(
                            isLoading = false,
                            stories = resultData.t
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Loading and Error emissions are ignored, so viewing a story never sets isLoading; only
     * Success and Message change state.
     */
    private fun handleViewStory(storyId: Long) {
        viewStoryUseCase(storyId)
            .onEach { resultData ->
                when (resultData) {
                    is ResultData.Error -> {}
                    is ResultData.Loading -> {}
                    is ResultData.Message -> {
                        uiStateFlow.value = uiStateFlow.value.copy(
                            isLoading = false,
                            errorType = resultData.errorType,
                            messageRes = resultData.errorId,
                            message = resultData.errorMessageType

                        )
                    }
                    is ResultData.Success -> {
                        // The delay suspends this collector, so this update and any later emission
                        // of the same flow are held back by 500 ms.
                        delay(500)
                        uiStateFlow.value = uiStateFlow.value.copy(
                            isLoading = false,
                            viewStoryResponse = resultData.t
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The result lands in likeResponse alone; stories and viewStoryResponse are not touched here.
     */
    private fun handleLike(storyId: Long) {
        likeUseCase(storyId)
            .onEach { resultData ->
                when (resultData) {
                    is ResultData.Error -> {}
                    is ResultData.Loading -> {
                        // Sets the loading flag. The Success and Message branches below clear
                        // it.
                        uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                    }
                    is ResultData.Message -> {
                        // Same message handling as the other handlers: loading ends and the error
                        // type, resource and message are taken from the result.
                        uiStateFlow.value = uiStateFlow.value.copy(
                            isLoading = false,
                            errorType = resultData.errorType,
                            messageRes = resultData.errorId,
                            message = resultData.errorMessageType

                        )
                    }
                    is ResultData.Success -> {
                        uiStateFlow.value = uiStateFlow.value.copy(
                            isLoading = false,
                            likeResponse = resultData.t
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }


    /**
     * Follows the like flow exactly, but the result goes to dislikeResponse.
     */
    private fun handleDislike(storyId: Long) {
        dislikeUseCase(storyId)
            .onEach { resultData ->
                when (resultData) {
                    is ResultData.Error -> {}
                    is ResultData.Loading -> {
                        uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                    }
                    is ResultData.Message -> {
                        uiStateFlow.value = uiStateFlow.value.copy(
                            isLoading = false,
                            errorType = resultData.errorType,
                            messageRes = resultData.errorId,
                            message = resultData.errorMessageType
                        )
                    }
                    is ResultData.Success -> {
                        uiStateFlow.value = uiStateFlow.value.copy(
                            isLoading = false,
                            dislikeResponse = resultData.t
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Same pattern as like; the server result is kept in retractLikeResponse.
     */
    private fun handleRetractLike(storyId: Long) {
        retractLikeUseCase(storyId)
            .onEach { resultData ->
                when (resultData) {
                    is ResultData.Error -> {}
                    is ResultData.Loading -> {
                        uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                    }
                    is ResultData.Message -> {
                        // Named arguments make the field order irrelevant; the effect matches the
                        // Message branch of the other handlers.
                        uiStateFlow.value = uiStateFlow.value.copy(
                            errorType = resultData.errorType,
                            messageRes = resultData.errorId,
                            message = resultData.errorMessageType,
                            isLoading = false

                        )
                    }
                    is ResultData.Success -> {
                        uiStateFlow.value = uiStateFlow.value.copy(
                            isLoading = false,
                            retractLikeResponse = resultData.t
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Same pattern as dislike; the server result is kept in retractDislikeResponse.
     */
    private fun handleRetractDislike(storyId: Long) {
        retractDislikeUseCase(storyId)
            .onEach { resultData ->
                when (resultData) {
                    is ResultData.Error -> {}
                    is ResultData.Loading -> {
                        uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)
                    }
                    is ResultData.Message -> {
                        uiStateFlow.value = uiStateFlow.value.copy(
                            errorType = resultData.errorType,
                            messageRes = resultData.errorId,
                            message = resultData.errorMessageType,
                            isLoading = false

                        )
                    }
                    is ResultData.Success -> {
                        // Success ends loading and stores the retract result, leaving
                        // dislikeResponse from any earlier dislike unchanged.
                        uiStateFlow.value = uiStateFlow.value.copy(
                            isLoading = false,
                            retractDislikeResponse = resultData.t
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
