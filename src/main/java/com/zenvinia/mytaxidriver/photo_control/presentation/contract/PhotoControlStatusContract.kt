/*
 * Pairs the state of a screen that lists photo control items (the items, a loading flag and an
 * optional message) with the intents it can send.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.contract

import com.zenvinia.mytaxidriver.photo_control.domain.model.PhotoControlItem

class PhotoControlStatusContract {

    data class UiState(
        val photoControlItems: List<PhotoControlItem> = emptyList(),
        val isLoading: Boolean = false,
        val message: String? = null,
    )

    sealed interface Intent {
        data object BackToProfile : Intent
        data object LoadPhotoControls : Intent
        /**
         * Carries the whole selected item rather than an identifier.
         */
        data class NavigateToPhotoControl(val photoControlItem: PhotoControlItem) : Intent
    }
}
