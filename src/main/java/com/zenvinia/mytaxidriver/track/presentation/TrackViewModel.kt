/*
 * Exposes the screen state as a StateFlow and takes each action as a TrackContract intent.
 */
package com.zenvinia.mytaxidriver.track.presentation

import kotlinx.coroutines.flow.StateFlow

interface TrackViewModel {
    val uiStateFlow: StateFlow<TrackContract.UiState>

    fun onEventDispatch(intent: TrackContract.Intent)
}
