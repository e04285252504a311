/*
 * Declares the inputs, one-time events and screen state for the map tab, following the intent,
 * side-effect and UI-state split of the MVI pattern. Intent lists the requests the tab can make,
 * SideEffect lists single events meant to be handled once rather than kept, and UiState holds
 * everything the tab renders.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.map

import android.os.Bundle
import com.zenvinia.mytaxidriver.main.domain.model.HomeWarningUiModel
import com.zenvinia.mytaxidriver.main.domain.model.JobStatusResponse
import com.zenvinia.mytaxidriver.main.domain.model.LegalStatusResponse
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.models.Rank
import com.zenvinia.mytaxidriver.priority.data.remote.response.PriorityStatusResponse
import com.zenvinia.mytaxidriver.story.domain.model.StoryDirectorResponse
import com.zenvinia.mytaxidriver.tariff.data.room.entity.Tariff
import com.zenvinia.mytaxidriver.tariff.presentation.TariffEnabledListJson

/**
 * Has no members of its own and only groups the three nested types under one name.
 */
class MapTabContract {
    /**
     * Being sealed, a when over Intent is exhaustive, so adding a case makes every such when fail
     * to compile until it is handled.
     */
    sealed interface Intent {
        data object Init : Intent
        data class ChangeJobStatus(val jobStatus: Boolean) : Intent
        /**
         * The default of true matches SideEffect.ResetZoomLevel, so the flag can be passed through
         * unchanged.
         */
        data class ResetZoomLevel(val hasDelayTime: Boolean = true) : Intent
        data object SetCurrentLocation : Intent
        data class FetchLegalStatus(val checkFromProvider: Boolean = false) : Intent
        data object FetchEnergy : Intent
        data object FetchPriorityStatus : Intent
        data class TariffBottomSheet(val bottomSheetState: Boolean) : Intent
        data class PriorityBottomSheet(val bottomSheetState: Boolean) : Intent
        data class EnergyBottomSheet(val bottomSheetState: Boolean) : Intent
        data class SwitchSurgeLayer(val switch: Boolean) : Intent
        data object FetchPhotoControlStatus : Intent
        data object FetchDriverCards : Intent
        data object FetchDriverBalance : Intent
        /**
         * Carries the tariff list together with its enabled-state JSON, so both are saved from the
         * same snapshot.
         */
        data class SaveTariffs(
            val list: List<Tariff>,
            val enabledListJson: TariffEnabledListJson
        ) : Intent

        data object GetTariffs : Intent
        data object NavigateEnergyHistory : Intent
        data class NavigateRestrictions(val bundle: Bundle) : Intent
        data class NavigateBlockedDetail(val bundle: Bundle) : Intent
        data class NavigateHomeWarning(val uri: String) : Intent
        data class NavigateStories(val uri: String) : Intent
        data class NavigatePriority(val bundle: Bundle) : Intent
        data object FetchStoryDirector : Intent
        data object ObserveDiagnostics : Intent
    }

    /**
     * Unlike UiState, these values carry no lasting state: SwitchSurgeLayer has no payload, and
     * the current switch value lives in UiState.isSurgeLayerShowing.
     */
    sealed interface SideEffect {
        data class ResetZoomLevel(val hasDelayTime: Boolean = true) : SideEffect
        data object SetCurrentLocation : SideEffect
        data object ShowError : SideEffect
        data class TariffBottomSheetHandler(val isShow: Boolean) : SideEffect
        /**
         * The location is nullable, so a handler must cope with a save that yields no
         * TrackLocation.
         */
        data class LocationSaved(val trackLocation: TrackLocation?) : SideEffect
        data object SwitchSurgeLayer : SideEffect
    }

    /**
     * Every field has a default, so UiState() is a complete starting state, and changes are made
     * through copy().
     */
    data class UiState(
        val isLoading: Boolean = false,
        val legalStatusResponse: LegalStatusResponse? = null,
        val errorType: String? = null,
        val errorMessageType: String? = null,
        val messageRes: Int? = null,
        val errorId: Int? = null,
        val serverErrorMessages: String? = null,
        val driverRank: Rank? = null,
        val unreadNotificationCount: Int? = null,
        val enabledTariffCount: Int? = null,
        val tariffTitle: String? = null,
        val allTariffCount: Int? = null,
        val jobStatusResponse: JobStatusResponse? = null,
        val driverPriorities: PriorityStatusResponse? = null,
        val isDriverPriorityLevelExists: Boolean = false,
        val isTariffBottomSheetShowing: Boolean = false,
        val isEnergyBottomSheetShowing: Boolean = false,
        val isPriorityRestrictionShowing: Boolean = false,
        val isSurgeLayerShowing: Boolean = CommonPrefModel.SWITCH_SURGE_PRICE_MAP,
        val tariffs: List<Tariff> = emptyList(),
        val isCodesBottomSheetShowing: Boolean = false,
        var tariffEnabledListJson: TariffEnabledListJson = TariffEnabledListJson(),
        val warnings: Set<HomeWarningUiModel> = emptySet(),
        val stories: StoryDirectorResponse? = null
    )
}
