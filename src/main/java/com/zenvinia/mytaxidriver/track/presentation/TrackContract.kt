/*
 * Declares the track screen's state, which holds optional plain-text, string-resource or error
 * messages, and the sealed set of intents that are sent to the view model.
 */
package com.zenvinia.mytaxidriver.track.presentation

import android.location.Location
import androidx.annotation.StringRes
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation

class TrackContract {
    data class UiState(
        val message: String? = null,
        @StringRes val messageRes: Int? = null,
        val error: String? = null,
    )

    sealed interface Intent {
        data object Init : Intent
        data object DeleteSentLocations : Intent
        class UpdateLocation(val location: TrackLocation) : Intent
        class SaveLocation(val location: Location) : Intent
        /**
         * startTime has no val, so it is a constructor argument only and is not kept as a
         * property.
         */
        class GetLocations(startTime: Long) : Intent
    }
}
