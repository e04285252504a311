/*
 * Bundles the main screen's inputs and display data into one contract. Intent cases name the
 * requests the screen can send, and several navigation cases carry a Bundle of arguments. UiState
 * is an immutable snapshot whose nullable fields default to null, meaning no value has been set
 * yet.
 */
package com.zenvinia.mytaxidriver.main.presentation.contract

import android.os.Bundle
import com.zenvinia.mytaxidriver.main.domain.model.JobStatusResponse
import com.zenvinia.mytaxidriver.main.domain.model.LegalStatusResponse
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.models.Rank
import com.zenvinia.mytaxidriver.story.domain.model.StoriesByUserDetailed
import com.zenvinia.mytaxidriver.story.domain.model.ViewStoryResponse

class MainScreenContract {

    /**
     * Because the interface is sealed, a when expression over Intent must cover every case, so a
     * new case has to be handled wherever such a when exists.
     */
    sealed interface Intent {
        data object Init : Intent
        data object GetCurrentLocation : Intent
        data object GetBaseTariff : Intent
        data object NavigateTariffList : Intent
        data object NavigateKazanOrders : Intent
        data object NavigateNotifications : Intent
        /**
         * Since checkFromProvider defaults to false, FetchLegalStatus() and
         * FetchLegalStatus(false) compare equal.
         */
        data class FetchLegalStatus(val checkFromProvider: Boolean = false) : Intent

        /**
         * Bundle does not override equals, so two of these intents with identical arguments are
         * equal only when they share the same Bundle instance.
         */
        data class NavigateRestrictions(val bundle: Bundle) : Intent
        data class NavigateBlockedDetail(val bundle: Bundle) : Intent
        data class NavigateLicense(val bundle: Bundle) : Intent
        data object FetchEnergy : Intent
        data object NavigateEnergyHistory : Intent
        data class ChangeJobStatus(val jobStatus: Boolean) : Intent
        data class NavigateStory(val bundle: Bundle) : Intent
        data object FetchStories : Intent
        data class NavigateSelfEmployment(val bundle: Bundle) : Intent
        data class NavigateTaxiMeter(val bundle: Bundle) : Intent
    }

    /**
     * The jobStatus default reads MyTaxiDriver.isSendJob at construction time, so UiState() built
     * at different moments can differ, while copy keeps the existing value.
     */
    data class UiState(
        val isLoading: Boolean? = null,
        val errorType: String? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val energy: Rank? = null,
        val unreadNotificationCount: Int? = null,
        val enabledTariffCount: Int? = null,
        val baseTariff: String? = null,
        val allTariffCount: Int? = null,
        val orders: Int? = null,
        val jobStatusResponse: JobStatusResponse? = null,
        val jobStatus: Boolean = MyTaxiDriver.isSendJob,
        val storyByUserList: List<StoriesByUserDetailed>? = null,
        val storyLoading: Boolean? = null,
        val viewStoryResponse: ViewStoryResponse? = null,
        val legalStatusResponse: LegalStatusResponse? = null,
        val currentLocation: TrackLocation? = null,
        val previousLocation: TrackLocation? = null,
    )
}
