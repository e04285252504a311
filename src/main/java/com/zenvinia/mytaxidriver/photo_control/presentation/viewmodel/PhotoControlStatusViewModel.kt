/*
 * Exposes the photo control status screen's state as a read-only StateFlow and takes every user
 * intent through one dispatch method.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel

import com.zenvinia.mytaxidriver.photo_control.presentation.contract.PhotoControlStatusContract
import kotlinx.coroutines.flow.StateFlow

interface PhotoControlStatusViewModel {
    val uiStateFlow: StateFlow<PhotoControlStatusContract.UiState>

    fun onEventDispatch(intent: PhotoControlStatusContract.Intent)
}
