/*
 * Holds the rating priority screen's contract: a loading flag with a nullable response as state,
 * Back and GetRatingPriority intents, and one ShowError side effect.
 */
package com.zenvinia.mytaxidriver.priority.presentation.contract

import com.zenvinia.mytaxidriver.priority.data.remote.response.RatingPriorityResponse

object RatingPriorityContract {
    data class UiState(
        val isLoading: Boolean = false,
        val ratingPriorityResponse: RatingPriorityResponse? = null,
    )

    sealed interface Intent {
        data object Back : Intent
        data object GetRatingPriority : Intent
    }

    sealed interface SideEffect {
        data object ShowError : SideEffect
    }
}
