/*
 * Draws the map tab: a map under a BottomSheetScaffold, with a warning list, a free/busy switch,
 * optional energy and priority badges and a column of map buttons layered over it, plus tariff,
 * energy, error and taximeter dialogs. State comes from MapTabViewModel's uiStateFlow and from
 * CommonPrefModel preferences observed as LiveData. User actions go back as MapTabContract intents
 * through onEventDispatch. One-shot side effects are collected while the lifecycle is at least
 * STARTED and become local state: the saved location, the next MapAction, or the error flag. The
 * taximeter path runs through OrderBorderViewModel, whose order and error LiveData drive
 * navigation or a second error dialog.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.chibatching.kotpref.livedata.asLiveData
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.BaseErrorDialog
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.util.extension.activity
import com.zenvinia.mytaxidriver.main.presentation.components.EnergyBottomSheet
import com.zenvinia.mytaxidriver.main.presentation.components.FreeBusySwitch
import com.zenvinia.mytaxidriver.main.presentation.components.MainScreenBottomSheetContent
import com.zenvinia.mytaxidriver.main.presentation.components.TaximeterDialog
import com.zenvinia.mytaxidriver.main.presentation.components.TopWarningSection
import com.zenvinia.mytaxidriver.main.presentation.contract.MainScreenContract
import com.zenvinia.mytaxidriver.main.presentation.screens.MainMapView
import com.zenvinia.mytaxidriver.main.presentation.screens.MapAction
import com.zenvinia.mytaxidriver.main.presentation.viewmodels.impl.MainViewModelImpl
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragmentComposable
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.presentation.orderBorder.OrderBorderViewModel
import com.zenvinia.mytaxidriver.old.presentation.tracking.TrackingViewModel
import com.zenvinia.mytaxidriver.priority.presentation.components.PriorityBottomSheetViewDragHandle
import com.zenvinia.mytaxidriver.priority.presentation.components.PriorityListComposable
import com.zenvinia.mytaxidriver.priority.util.LevelEntryPoint
import com.zenvinia.mytaxidriver.priority.util.PriorityConstants
import com.zenvinia.mytaxidriver.tariff.presentation.TariffListItem

/**
 * The map tab. Its view model is the activity's, so MainActivity's forced busy switch shows here,
 * and the kazan order count comes from the home fragment's view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapTabScreen() {
    val context = LocalContext.current
    // findFragment walks up from the compose view to the fragment that holds it and throws if
    // there is none. This screen can therefore only be composed inside a fragment.
    val baseFragment = LocalView.current.findFragment<BaseFragmentComposable>()
    val viewModel: MapTabViewModel = hiltViewModel(context.activity)
    val uiState by viewModel.uiStateFlow.collectAsState()
    val event = viewModel::onEventDispatch
    // The fragment is passed as the owner. Without it, the call inside the NavHost would resolve
    // against this tab's back stack entry and create a separate instance with its own count.
    val ordersCount = hiltViewModel<MainViewModelImpl>(baseFragment).uiState.collectAsState().value.kazanOrdersCount
    // Observing the preference as LiveData makes a change to the stored value recompose this
    // screen. false is used until the first value arrives.
    val isBlocked by CommonPrefModel.asLiveData(CommonPrefModel::DRIVER_IS_BLOCKED).observeAsState(false)
    val isPriorityEnabled by CommonPrefModel.asLiveData(CommonPrefModel::PRIORITY_ENABLED).observeAsState(false)
    val lifecycleOwner = LocalLifecycleOwner.current
    // This stays null until the first LocationSaved side effect; the map receives it as is.
    var location by remember { mutableStateOf<TrackLocation?>(null) }
    // Each MapAction carries System.currentTimeMillis(). Two taps on the same button therefore
    // produce unequal values, the state write counts as a change, and MainMapView sees a new
    // action rather than the same one again.
    var mapAction by remember { mutableStateOf<MapAction?>(null) }
    var showErrorDialog by remember { mutableStateOf(false) }
    // Plain viewModel() is scoped to the nearest owner, which inside the NavHost is this tab's
    // back stack entry.
    val orderBorder: OrderBorderViewModel = viewModel()
    val trackViewModel: TrackingViewModel = hiltViewModel()
    var showTaximeterDialog by remember { mutableStateOf(false) }
    var taximeterError by remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so these requests run when the tab enters composition, and again each time it
    // re-enters after a tab switch. The energy fetch depends on ENERGY_IS_ENABLED as read at that
    // moment.
    LaunchedEffect(Unit) {
        event(MapTabContract.Intent.FetchPhotoControlStatus)
        event(MapTabContract.Intent.Init)
        event(MapTabContract.Intent.FetchLegalStatus())
        event(MapTabContract.Intent.FetchDriverBalance)
        event(MapTabContract.Intent.FetchDriverCards)
        event(MapTabContract.Intent.ObserveDiagnostics)
        if (CommonPrefModel.ENERGY_IS_ENABLED) event(MapTabContract.Intent.FetchEnergy)
    }

    // Re-run whenever the flag changes. It fetches the priority status on a change to true and
    // does nothing on a change to false.
    LaunchedEffect(isPriorityEnabled) {
        if (isPriorityEnabled) event(MapTabContract.Intent.FetchPriorityStatus)
    }

    // repeatOnLifecycle cancels the collector when the lifecycle drops below STARTED and starts a
    // new one when it returns. The effect is restarted only if the lifecycle object itself
    // changes.
    LaunchedEffect(lifecycleOwner.lifecycle) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.sideEffect.collect {
                when (it) {
                    is MapTabContract.SideEffect.LocationSaved -> location = it.trackLocation
                    is MapTabContract.SideEffect.ResetZoomLevel,
                    MapTabContract.SideEffect.SetCurrentLocation -> mapAction = MapAction.ResetZoom(System.currentTimeMillis())
                    // The action captures SWITCH_SURGE_PRICE_MAP as it reads when the side effect
                    // arrives, not when the button was pressed.
                    MapTabContract.SideEffect.SwitchSurgeLayer -> mapAction = MapAction.SurgeSwitch(CommonPrefModel.SWITCH_SURGE_PRICE_MAP)
                    // Only the flag is set here. The dialog takes its text from uiState when it
                    // draws.
                    MapTabContract.SideEffect.ShowError -> showErrorDialog = true
                    is MapTabContract.SideEffect.TariffBottomSheetHandler -> if (it.isShow) event(MapTabContract.Intent.GetTariffs)
                }
            }
        }
    }

    // The taximeter order, once kept, switches tracking to the order's mode and opens the driving
    // screen; a refusal shows its message.
    DisposableEffect(lifecycleOwner) {
        orderBorder.orderLiveData.liveDataObserver(lifecycleOwner) {
            trackViewModel.setCurrentMode(1)
            viewModel.navigateTaxiMeter(MainScreenContract.Intent.NavigateTaxiMeter(bundleOf("isBorderOrder" to true)))
        }
        // Any error message makes taximeterError non-null, which shows the second BaseErrorDialog
        // below. Setting it back to null hides the dialog.
        orderBorder.errorLiveData.liveDataObserver(lifecycleOwner) { taximeterError = it }
        // Both LiveData lose every observer registered for this owner. Because the effect is keyed
        // on the owner, a new owner clears the old observers before adding its own.
        onDispose {
            orderBorder.orderLiveData.removeObservers(lifecycleOwner)
            orderBorder.errorLiveData.removeObservers(lifecycleOwner)
        }
    }

    // When a job status response exists, the switch is on only if its status equals 1. Before any
    // response arrives, MyTaxiDriver.isSendJob decides. For example, a response with status 0
    // gives false even while isSendJob is true.
    val jobStatus = uiState.jobStatusResponse?.let { it.status == 1 } ?: MyTaxiDriver.isSendJob
    // The sheet has a transparent container, no shadow and no drag handle, so only what
    // MainScreenBottomSheetContent draws is visible.
    BottomSheetScaffold(
        sheetContent = {
            MainScreenBottomSheetContent(
                onTaximeterClick = { showTaximeterDialog = true },
                onTariffsClick = { event(MapTabContract.Intent.TariffBottomSheet(true)) },
                onBlockedClick = {
                    event(MapTabContract.Intent.NavigateBlockedDetail(bundleOf("reason" to uiState.legalStatusResponse?.blockStatus?.blockReason)))
                },
                onRestrictionClick = { event(MapTabContract.Intent.FetchLegalStatus(true)) },
                onLegalStatusClick = { event(MapTabContract.Intent.NavigateRestrictions(bundleOf("legal_status" to it))) },
                onSelfEmploymentClick = {
                    uiState.legalStatusResponse?.let {
                        // This does nothing until legalStatusResponse has loaded. The blocked
                        // action above, by contrast, navigates even when the reason is null.
                        event(MapTabContract.Intent.NavigateRestrictions(bundleOf("legal_status" to it)))
                    }
                },
                ordersCount = ordersCount,
                tariffsText = uiState.tariffTitle.orEmpty(),
                isBlocked = isBlocked,
                isSelfEmployed = uiState.legalStatusResponse?.selfEmployment?.isSelfEmployed,
                legalStatus = uiState.legalStatusResponse,
            )
        },
        sheetContainerColor = Color.Transparent,
        sheetShadowElevation = 0.dp,
        sheetDragHandle = null,
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The map is drawn first in the Box, so both columns that follow lie over it.
            MainMapView(location, baseFragment, null, uiState.tariffTitle, mapAction)
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                TopWarningSection(
                    warningUiModels = uiState.warnings,
                    onClick = { event(MapTabContract.Intent.NavigateHomeWarning(it.deepLinkUri)) },
                )
                // A change sends the opposite of the status currently shown, not the value the
                // switch reports. Its busy flag follows uiState.isLoading.
                FreeBusySwitch(
                    checked = jobStatus,
                    onValueChange = { event(MapTabContract.Intent.ChangeJobStatus(!jobStatus)) },
                    busy = uiState.isLoading,
                )
                // The badge shows the loaded driverRank energy and falls back to the stored
                // DRIVER_ENERGY before that. Tapping it opens the energy sheet.
                if (CommonPrefModel.ENERGY_IS_ENABLED) {
                    Text(
                        text = (uiState.driverRank?.energy ?: CommonPrefModel.DRIVER_ENERGY).toString(),
                        modifier = Modifier
                            .background(AppTheme.colorScheme.buttonPrimary2, RoundedCornerShape(12.dp))
                            .clickable { event(MapTabContract.Intent.EnergyBottomSheet(true)) }
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        color = AppTheme.colorScheme.contentInverse,
                    )
                }
                // The priority status badge: the driver's priority out of the maximum; it opens and closes its panel.
                val priorities = uiState.driverPriorities
                // With overallPriority 3 and maxPriority 5 this reads 3/5. A tap asks for the
                // opposite of isPriorityRestrictionShowing.
                if (isPriorityEnabled && priorities != null) {
                    Text(
                        text = "${priorities.overallPriority}/${priorities.maxPriority}",
                        modifier = Modifier
                            .background(AppTheme.colorScheme.backgroundPrimary, RoundedCornerShape(12.dp))
                            .clickable { event(MapTabContract.Intent.PriorityBottomSheet(!uiState.isPriorityRestrictionShowing)) }
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        color = AppTheme.colorScheme.contentPrimary,
                    )
                }
                // The badge's panel: owned priorities unlocked, ownable ones locked; a row opens that
                // priority's screen.
                if (isPriorityEnabled && priorities != null && uiState.isPriorityRestrictionShowing) {
                    // The panel is closed before navigating, so it is not left open on return. The
                    // bundle carries the alias and the bottom-sheet entry point.
                    val openPriority: (String) -> Unit = { alias ->
                        event(MapTabContract.Intent.PriorityBottomSheet(false))
                        event(
                            MapTabContract.Intent.NavigatePriority(
                                bundleOf(
                                    PriorityConstants.PRIORITY_ALIAS to alias,
                                    PriorityConstants.LEVEL_ENTRY_POINT to LevelEntryPoint.PRIORITY_BOTTOM_SHEET,
                                )
                            )
                        )
                    }
                    // The height is capped at 360dp, and longer priority lists scroll inside the
                    // panel.
                    Column(
                        modifier = Modifier
                            .heightIn(max = 360.dp)
                            .background(AppTheme.colorScheme.backgroundPrimary, RoundedCornerShape(16.dp))
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        PriorityBottomSheetViewDragHandle()
                        PriorityListComposable(priorities.ownedPriorities, isUnlocked = true, onItemClick = openPriority)
                        PriorityListComposable(priorities.ownablePriorities, isUnlocked = false, onItemClick = openPriority)
                    }
                }
            }
            // Vertically centred at the end edge, above the map and apart from the top column.
            Column(
                modifier = Modifier.align(Alignment.CenterEnd).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // This asks for the opposite of isSurgeLayerShowing. The map only changes once the
                // view model answers with a SwitchSurgeLayer side effect.
                MapButton(onClick = { event(MapTabContract.Intent.SwitchSurgeLayer(!uiState.isSurgeLayerShowing)) }) { surgePriceIcon() }
                // Zoom in and zoom out act on the map directly through mapAction, without going
                // through the view model.
                MapButton(onClick = { mapAction = MapAction.ZoomIn(System.currentTimeMillis()) }) { Text("+", color = AppTheme.colorScheme.contentPrimary) }
                MapButton(onClick = { mapAction = MapAction.ZoomOut(System.currentTimeMillis()) }) { Text("−", color = AppTheme.colorScheme.contentPrimary) }
                // This goes through the view model. The collector above turns a SetCurrentLocation
                // side effect into a zoom reset.
                MapButton(onClick = { event(MapTabContract.Intent.SetCurrentLocation) }) {
                    Image(painterResource(R.drawable.ic_current_location), contentDescription = null)
                }
            }
        }
    }

    // The sheet is shown while the view model keeps the flag set. A dismiss asks the view model to
    // clear it.
    if (uiState.isTariffBottomSheetShowing) {
        ModalBottomSheet(onDismissRequest = { event(MapTabContract.Intent.TariffBottomSheet(false)) }) {
            LazyColumn(modifier = Modifier.padding(horizontal = 16.dp)) {
                // Every row receives the same tariffEnabledListJson along with its tariff.
                items(uiState.tariffs) { TariffListItem(it, uiState.tariffEnabledListJson) }
            }
            // Saving sends the current tariffs and enabled list, then closes the sheet. The button
            // is disabled while isCodesBottomSheetShowing is true.
            Button(
                onClick = {
                    event(MapTabContract.Intent.SaveTariffs(uiState.tariffs, uiState.tariffEnabledListJson))
                    event(MapTabContract.Intent.TariffBottomSheet(false))
                },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                enabled = !uiState.isCodesBottomSheetShowing,
            ) {
                Text(stringResource(R.string.save))
            }
        }
    }

    // Dismissing the sheet and opening the history both go through intents, so the view model
    // decides when the sheet closes.
    if (uiState.isEnergyBottomSheetShowing) {
        EnergyBottomSheet(
            onDismiss = { event(MapTabContract.Intent.EnergyBottomSheet(false)) },
            energyHistoryOnClick = { event(MapTabContract.Intent.NavigateEnergyHistory) },
        )
    }

    // errorMessageType takes precedence. Failing that, errorId's string is used, and failing that,
    // R.string.serviceError.
    BaseErrorDialog(
        isVisible = showErrorDialog,
        errorMessage = uiState.errorMessageType ?: stringResource(uiState.errorId ?: R.string.serviceError),
        onPositiveClick = { showErrorDialog = false },
        onDismiss = { showErrorDialog = false },
    )

    if (showTaximeterDialog) {
        // Confirm closes the dialog and starts orderBorder.create(). The result arrives later
        // through the two observers registered above.
        TaximeterDialog(onConfirm = { showTaximeterDialog = false; orderBorder.create() }, onDismiss = { showTaximeterDialog = false })
    }
    BaseErrorDialog(
        isVisible = taximeterError != null,
        errorMessage = taximeterError.orEmpty(),
        onPositiveClick = { taximeterError = null },
        onDismiss = { taximeterError = null },
    )
}

/**
 * A 48dp square with 12dp rounded corners. The whole square takes clicks, and the content is
 * centred in it.
 */
@Composable
private fun MapButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .size(48.dp)
            .background(AppTheme.colorScheme.backgroundPrimary, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
