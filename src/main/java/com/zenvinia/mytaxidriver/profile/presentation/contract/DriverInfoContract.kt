/*
 * Defines the driver profile screen as one immutable state, holding the profile response and
 * photo-control status, plus intents that are mostly navigation. Data-object intents carry
 * nothing, and the data-class intents carry a Bundle or a nullable price.
 */
package com.zenvinia.mytaxidriver.profile.presentation.contract

import android.os.Bundle
import androidx.compose.runtime.Stable
import com.zenvinia.mytaxidriver.profile.data.remote.response.MainProfileResponse
import com.zenvinia.mytaxidriver.profile.domain.model.PhotoControlProfileStatus

class DriverInfoContract {
    /**
     * Only photoControlStatus is non-null; it starts at PhotoControlProfileStatus.DEFAULT, so code
     * reading it needs no null check.
     */
    @Stable
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val error: String? = null,
        val mainProfileResponse: MainProfileResponse? = null,
        val photoControlStatus: PhotoControlProfileStatus = PhotoControlProfileStatus.DEFAULT
    )

    @Stable
    interface Intent {
        data object Back : Intent
        data object BackToProfile : Intent
        data object MainProfile : Intent
        data object OpenAboutTaxiPark : Intent
        data object OpenAboutCar : Intent
        data object PhotoControlStatus : Intent
        data object OpenPhotoControl : Intent
        data object OpenMyGovPage : Intent
        data class OpenSelfEmploymentPage(val bundle: Bundle) : Intent
        data class OpenAboutMe(val bundle: Bundle) : Intent
        /**
         * The price is a nullable Long, so this intent can be sent when no price is known.
         */
        data class OpenLicensePage(val price: Long?) : Intent
    }
}
