/*
 * Drives the map tab of the driver app by turning each intent into state updates, one-off side
 * effects or navigation calls. Most branches of onEventDispatch launch a coroutine in
 * viewModelScope, call a use case and map each ResultData variant (Error, Loading, Message,
 * Success) onto isLoading, the error fields or a data field of the UI state. The init block
 * subscribes to event-bus events for location updates, minute ticks and sent locations. The
 * warnings set in UI state is shared by several handlers. Each handler copies the current set,
 * adds or removes entries and writes the new set back. FetchPhotoControlStatus empties the set
 * before refilling it.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.map

import android.location.Location
import android.net.Uri
import android.text.format.DateUtils
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
import com.chibatching.kotpref.livedata.asLiveData
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.presentation.viewmodel.BaseViewModelImpl
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.receiveEventHandler
import com.zenvinia.mytaxidriver.main.domain.model.diagnosticsHomeWarningUiModel
import com.zenvinia.mytaxidriver.main.domain.model.toHomeWarningUiModel
import com.zenvinia.mytaxidriver.main.domain.usecase.ChangeJobStatusUseCase
import com.zenvinia.mytaxidriver.main.domain.usecase.CheckLegalStatusUseCase
import com.zenvinia.mytaxidriver.main.domain.usecase.GetBaseTariffUseCase
import com.zenvinia.mytaxidriver.main.domain.usecase.GetCurrentLocationUseCase
import com.zenvinia.mytaxidriver.main.domain.usecase.GetDriverRankUseCase
import com.zenvinia.mytaxidriver.main.presentation.contract.MainScreenContract
import com.zenvinia.mytaxidriver.main.presentation.navigation.MainDirection
import com.zenvinia.mytaxidriver.main.util.MIN_BALANCE
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.PhotoControlStatusUseCase
import com.zenvinia.mytaxidriver.priority.domain.usecase.PriorityStatusUseCase
import com.zenvinia.mytaxidriver.profile.domain.model.toHomeWarningUiModel
import com.zenvinia.mytaxidriver.story.domain.usecase.GetStoryDirectorUseCase
import com.zenvinia.mytaxidriver.tariff.domain.usecase.GetTariffUseCase
import com.zenvinia.mytaxidriver.tariff.domain.usecase.SaveTariffUseCase
import com.zenvinia.mytaxidriver.wallet.domain.use_case.GetDriverBalanceUseCase
import com.zenvinia.mytaxidriver.wallet.domain.use_case.GetDriverCardsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * Hilt injects the use cases and the navigation helper. The view model starts from a default
 * UiState and receives intents through onEventDispatch.
 */
@HiltViewModel
class MapTabViewModel @Inject constructor(
    private val checkLegalStatusUseCase: CheckLegalStatusUseCase,
    private val changeJobStatusUseCase: ChangeJobStatusUseCase,
    private val getTariffUseCase: GetTariffUseCase,
    private val saveTariffUseCase: SaveTariffUseCase,
    private val baseTariffsUseCase: GetBaseTariffUseCase,
    private val driverRankUseCase: GetDriverRankUseCase,
    private val priorityStatusUseCase: PriorityStatusUseCase,
    private val mainDirection: MainDirection,
    private val driverBalanceUseCase: GetDriverBalanceUseCase,
    private val getDriverCardsUseCase: GetDriverCardsUseCase,
    private val photoControlStatusUseCase: PhotoControlStatusUseCase,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val storyDirectorUseCase: GetStoryDirectorUseCase,
) : BaseViewModelImpl<MapTabContract.UiState, MapTabContract.SideEffect, MapTabContract.Intent>(
    MapTabContract.UiState(),
) {

    /**
     * Holds the latest device location and stays null until getCurrentLocationUseCase emits for
     * the first time. It is kept outside UiState, and collectors of locationState see only the
     * newest value.
     */
    internal val _locationState = MutableStateFlow<Location?>(null)
    /**
     * Read-only view of the location, so only this view model can change the value.
     */
    val locationState: StateFlow<Location?> = _locationState.asStateFlow()

    init {
        // Collects locations for as long as viewModelScope lives. The catch swallows any upstream
        // error, so the collection ends quietly without crashing and the last location stays in
        // place.
        viewModelScope.launch {
            getCurrentLocationUseCase()
                .catch { Unit }
                .collect { loc ->
                    _locationState.value = loc
                }
        }

        (viewModelScope + Dispatchers.IO).receiveEventHandler<Event.LocationUpdate> {
            // Runs on the IO dispatcher and passes the bus location through unchanged as a side
            // effect, so the screen can react to it.
            emitSideEffect(MapTabContract.SideEffect.LocationSaved(it.value))
        }
        // Refresh the legal status at most once an hour
        (viewModelScope + Dispatchers.IO).receiveEventHandler<Event.MinuteTick> {
            // The refresh is allowed only when legalization is enabled, the app is launched and an
            // access token exists. The elapsed time must also exceed DateUtils.HOUR_IN_MILLIS
            // (3,600,000 ms). For example, with 3,540,000 ms elapsed the tick does nothing, and
            // with 3,660,000 ms it fetches.
            with(CommonPrefModel) {
                if (LEGALIZATION_IS_ENABLED && MyTaxiDriver.IS_LAUNCHED && accessToken.isNotBlank()) {
                    if (System.currentTimeMillis() - LEGALIZATION_LAST_UPDATED_TIME > DateUtils.HOUR_IN_MILLIS) {
                        // Goes through the normal intent path with checkFromProvider set to true,
                        // so the same FetchLegalStatus branch handles the result.
                        onEventDispatch(MapTabContract.Intent.FetchLegalStatus(true))
                    }
                }
            }
        }
        (viewModelScope + Dispatchers.IO).receiveEventHandler<Event.LocationSent> {
            // After a location is sent, only the diagnostics warning is dropped and every other
            // warning stays. Removing it when it is absent changes nothing.
            val homeWarningUiModels = uiStateFlow.value.warnings.toMutableSet()
            homeWarningUiModels.remove(diagnosticsHomeWarningUiModel)
            updateState { copy(warnings = homeWarningUiModels) }
        }
    }

    override fun onEventDispatch(event: MapTabContract.Intent) {
        when (event) {
            MapTabContract.Intent.Init -> {
                viewModelScope.launch {
                    // A null base tariff, or one without an alias, leaves tariffTitle null.
                    val alias = baseTariffsUseCase()?.alias
                    updateState { copy(tariffTitle = alias) }
                }
            }

            is MapTabContract.Intent.TariffBottomSheet -> {
                // The side effect goes out first so the sheet is opened or closed, and then the
                // state records whether it is showing.
                emitSideEffect(MapTabContract.SideEffect.TariffBottomSheetHandler(event.bottomSheetState))
                updateState { copy(isTariffBottomSheetShowing = event.bottomSheetState) }
            }

            is MapTabContract.Intent.EnergyBottomSheet -> {
                updateState { copy(isEnergyBottomSheetShowing = event.bottomSheetState) }
            }

            is MapTabContract.Intent.PriorityBottomSheet -> {
                updateState { copy(isPriorityRestrictionShowing = event.bottomSheetState) }
            }

            is MapTabContract.Intent.NavigatePriority -> {
                viewModelScope.launch {
                    mainDirection.navigatePriority(event.bundle)
                }
            }

            MapTabContract.Intent.NavigateEnergyHistory -> {
                viewModelScope.launch {
                    // Closes the energy sheet before navigating, so it is not still marked as open
                    // when the user comes back.
                    updateState { copy(isEnergyBottomSheetShowing = false) }
                    mainDirection.navigateEnergyHistoryScreen()
                }
            }

            is MapTabContract.Intent.NavigateRestrictions -> {
                viewModelScope.launch {
                    mainDirection.navigateRestrictions(event.bundle)
                }
            }

            is MapTabContract.Intent.NavigateBlockedDetail -> {
                viewModelScope.launch {
                    mainDirection.navigateBlockedDetail(event.bundle)
                }
            }

            is MapTabContract.Intent.SetCurrentLocation -> {
                emitSideEffect(MapTabContract.SideEffect.SetCurrentLocation)
            }

            MapTabContract.Intent.FetchPriorityStatus -> {
                viewModelScope.launch {
                    // run makes the returned ResultData the receiver. Inside the updateState
                    // lambdas, this is the state being copied, so the result's fields are reached
                    // through this@run.
                    priorityStatusUseCase().run {
                        when (this) {
                            is ResultData.Error -> updateState {
                                copy(isLoading = false)
                            }

                            is ResultData.Loading -> updateState {
                                copy(isLoading = true)
                            }

                            is ResultData.Message -> {
                                updateState {
                                    copy(
                                        isLoading = false,
                                        errorType = this@run.errorType,
                                        errorMessageType = this@run.errorMessageType,
                                        errorId = this@run.errorId,
                                    )
                                }
                                // Emitted after the error fields are written, so a handler of
                                // ShowError can read them from the state.
                                emitSideEffect(MapTabContract.SideEffect.ShowError)
                            }

                            is ResultData.Success -> {
                                // A "level" priority counts whether it is owned or only ownable
                                val levelExists: Boolean =
                                    t?.ownedPriorities?.any { it.alias == "level" } ?: false
                                // For example, no owned "level" plus an ownable "level" still sets
                                // the flag to true. A null priorities object or null lists count
                                // as false.
                                val ownableLevelExists: Boolean =
                                    t?.ownablePriorities?.any { it.alias == "level" } ?: false
                                updateState {
                                    copy(
                                        isLoading = false,
                                        driverPriorities = this@run.t,
                                        isDriverPriorityLevelExists = ownableLevelExists || levelExists,
                                    )
                                }
                            }

                        }
                    }
                }
            }

            is MapTabContract.Intent.FetchEnergy -> {
                // driverRankUseCase returns a flow, and launchIn starts a new collector on every
                // FetchEnergy intent. That collector keeps updating driverRank until the flow ends
                // or the scope is cleared.
                driverRankUseCase().onEach { response ->
                    when (response) {
                        is ResultData.Error -> updateState { copy(isLoading = false) }
                        is ResultData.Loading -> updateState { copy(isLoading = true) }
                        is ResultData.Message -> {
                            updateState {
                                copy(
                                    isLoading = false,
                                    errorType = response.errorType,
                                    errorMessageType = response.errorMessageType,
                                    errorId = response.errorId,
                                )
                            }
                            emitSideEffect(MapTabContract.SideEffect.ShowError)
                        }

                        is ResultData.Success -> updateState {
                            copy(
                                isLoading = false,
                                driverRank = response.t
                            )
                        }
                    }
                }.launchIn(viewModelScope)

            }

            is MapTabContract.Intent.SwitchSurgeLayer -> {
                // The switch is saved in preferences, so it is remembered beyond this view model.
                // State and the side effect then follow so the map redraws the surge layer.
                CommonPrefModel.SWITCH_SURGE_PRICE_MAP = event.switch
                updateState { copy(isSurgeLayerShowing = event.switch) }
                emitSideEffect(MapTabContract.SideEffect.SwitchSurgeLayer)
            }

            is MapTabContract.Intent.GetTariffs -> {
                // The codes sheet is marked as showing before any tariff data arrives. Collected
                // results go to a TariffsResultCollector that is given this view model.
                updateState { copy(isCodesBottomSheetShowing = true) }
                viewModelScope.launch {
                    getTariffUseCase().collect(TariffsResultCollector(this@MapTabViewModel))
                }
            }

            is MapTabContract.Intent.SaveTariffs -> {
                updateState { copy(isCodesBottomSheetShowing = true) }
                // The sheet stays showing during Loading and closes on Error, Message and Success
                // alike. Only the Message path also writes error fields and emits ShowError.
                saveTariffUseCase(event.list, event.enabledListJson).onEach { response ->
                    when (response) {
                        is ResultData.Error -> updateState { copy(isCodesBottomSheetShowing = false) }
                        is ResultData.Loading -> updateState { copy(isCodesBottomSheetShowing = true) }
                        is ResultData.Message -> {
                            updateState {
                                copy(
                                    isLoading = false,
                                    errorType = response.errorType,
                                    errorMessageType = response.errorMessageType,
                                    errorId = response.errorId,
                                    isCodesBottomSheetShowing = false,
                                )
                            }
                            emitSideEffect(MapTabContract.SideEffect.ShowError)
                        }

                        is ResultData.Success -> updateState { copy(isCodesBottomSheetShowing = false) }
                    }
                }.launchIn(viewModelScope)
            }

            is MapTabContract.Intent.ResetZoomLevel -> emitSideEffect(
                MapTabContract.SideEffect.ResetZoomLevel(
                    event.hasDelayTime
                )
            )

            is MapTabContract.Intent.ChangeJobStatus -> {
                // isLoading is set before the coroutine starts, so the UI shows loading at once.
                // On Message, only errorMessageType is written, not errorType or errorId.
                updateState { copy(isLoading = true) }
                viewModelScope.launch {
                    changeJobStatusUseCase(event.jobStatus).collect { response ->
                        when (response) {
                            is ResultData.Error -> updateState { copy(isLoading = false) }
                            is ResultData.Loading -> updateState { copy(isLoading = true) }
                            is ResultData.Message -> {
                                updateState {
                                    copy(isLoading = false, errorMessageType = response.errorMessageType)
                                }
                                emitSideEffect(MapTabContract.SideEffect.ShowError)
                            }

                            is ResultData.Success -> updateState { copy(isLoading = false, jobStatusResponse = response.t) }
                        }
                    }
                }
            }

            is MapTabContract.Intent.FetchLegalStatus -> viewModelScope.launch {
                // Only Success changes state. Error, Loading and Message are ignored, so a failed
                // check keeps the previous legalStatusResponse.
                checkLegalStatusUseCase(event.checkFromProvider).collect { response ->
                    if (response is ResultData.Success) {
                        updateState { copy(legalStatusResponse = response.t) }
                    }
                }
            }

            MapTabContract.Intent.FetchPhotoControlStatus -> {
                // Clearing first removes every warning, including balance, card and diagnostics
                // ones. Those come back only when their own intents run again or, for diagnostics,
                // on a later emission.
                updateState { copy(warnings = emptySet()) }
                handlePhotoControlStatus()
            }

            is MapTabContract.Intent.NavigateHomeWarning -> {
                // The URI carried by the intent alone decides where the deep link leads.
                val uri = Uri.parse(event.uri)
                val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                viewModelScope.launch {
                    mainDirection.navigatePhotoControl(request)
                }
            }

            is MapTabContract.Intent.NavigateStories -> {
                // Handled the same way as NavigateHomeWarning, through navigatePhotoControl, with
                // the URI choosing the destination.
                val uri = Uri.parse(event.uri)
                val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                viewModelScope.launch {
                    mainDirection.navigatePhotoControl(request)
                }
            }

            // The balance, card, diagnostics and story intents each call a private helper, and
            // each helper launches its own coroutine.
            MapTabContract.Intent.FetchDriverBalance -> handleDriverBalanceFetch()

            MapTabContract.Intent.FetchDriverCards -> handleDriverCardsFetch()

            MapTabContract.Intent.ObserveDiagnostics -> startDiagnosticsChecking()

            MapTabContract.Intent.FetchStoryDirector -> handleStoryDirector()
        }
    }

    /** The taximeter order is opened through the map tab's older contract (MainScreenContract). */
    fun navigateTaxiMeter(event: MainScreenContract.Intent.NavigateTaxiMeter) {
        // Launched in viewModelScope, so the navigation call is dropped if the view model is
        // cleared first.
        viewModelScope.launch { mainDirection.navigateTaxiMeter(event.bundle) }
    }

    private fun startDiagnosticsChecking() {
        viewModelScope.launch {
            // Turns the diagnosticsWorking preference into LiveData and then into a flow. The
            // current value arrives first, followed by every change. Each ObserveDiagnostics
            // intent starts another collector, and each one runs until viewModelScope ends.
            CommonPrefModel.asLiveData(CommonPrefModel::diagnosticsWorking)
                .asFlow()
                .collect { isDiagnosticsWorking ->
                    val currentWarnings = uiStateFlow.value.warnings.toMutableSet()
                    // When diagnostics are not working the warning is added, and when they are
                    // working it is removed. Because warnings is a set, adding it twice keeps one
                    // copy.
                    if (!isDiagnosticsWorking) {
                        currentWarnings.add(diagnosticsHomeWarningUiModel)
                    } else {
                        currentWarnings.remove(diagnosticsHomeWarningUiModel)
                    }
                    updateState { copy(warnings = currentWarnings) }
                }
        }
    }

    private fun handleDriverCardsFetch() {
        viewModelScope.launch {
            // Anything other than Success leaves the warnings unchanged.
            val result = getDriverCardsUseCase()
            if (result is ResultData.Success) {
                val t = result.t
                // A warning is built from the result only when no card is present.
                if (t.card == null) {
                    val currentWarnings = uiStateFlow.value.warnings.toMutableSet()
                    currentWarnings.add(t.toHomeWarningUiModel())
                    updateState { copy(warnings = currentWarnings) }
                }
            }
        }
    }

    private fun handleDriverBalanceFetch() {
        viewModelScope.launch {
            val result = driverBalanceUseCase()
            if (result is ResultData.Success) {
                val t = result.t
                t.balance?.let { balance ->
                    if (balance.toInt() <= MIN_BALANCE) {
                        val currentWarnings = uiStateFlow.value.warnings.toMutableSet()
                        currentWarnings.add(t.toHomeWarningUiModel())
                        updateState { copy(warnings = currentWarnings) }
                    }
                }
            }
        }
    }

    private fun handleStoryDirector() {
        viewModelScope.launch {
            // Error and Loading change nothing. Message stores only errorMessageType.
            storyDirectorUseCase().run {
                when (this) {
                    is ResultData.Error,
                    is ResultData.Loading -> Unit

                    is ResultData.Message -> updateState { copy(errorMessageType = this@run.errorMessageType) }
                    is ResultData.Success -> updateState { copy(stories = this@run.t.firstOrNull()) }
                }
            }
        }
    }

    private fun handlePhotoControlStatus() {
        viewModelScope.launch {
            photoControlStatusUseCase().run {
                when (this) {
                    is ResultData.Error -> updateState { copy(errorMessageType = this@run.throwable.message) }
                    is ResultData.Loading -> Unit
                    is ResultData.Message -> updateState {
                        copy(errorMessageType = this@run.errorMessageType, errorId = this@run.errorId)
                    }
                    is ResultData.Success -> {
                        // Success yields several warnings at once. addAll merges them into the
                        // current set, and entries equal to ones already present are not
                        // duplicated.
                        val warnings = t.toHomeWarningUiModel()
                        val currentWarnings = uiStateFlow.value.warnings.toMutableSet()
                        currentWarnings.addAll(warnings)
                        updateState { copy(warnings = currentWarnings) }
                    }
                }
            }
        }
    }

}
