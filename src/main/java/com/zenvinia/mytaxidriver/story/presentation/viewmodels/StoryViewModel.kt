/*
 * Story screen view model contract: observed UI state flows out, dispatched intents flow in.
 */
package com.zenvinia.mytaxidriver.story.presentation.viewmodels

import com.zenvinia.mytaxidriver.story.presentation.contract.StoryContract
import kotlinx.coroutines.flow.StateFlow

interface StoryViewModel {
    val uiStateFlow: StateFlow<StoryContract.UiState>
    fun onEventDispatch(event: StoryContract.Intent)
}
