/*
 * Drives the permissions screen: uiStateFlow holds the still-unmet requirements and bottom-sheet
 * state, and UI intents become one-shot events on sideEffect for the screen to carry out. The list
 * is loaded at start-up, on UpdatePermissionList, and by a poller while ignoring battery
 * optimisation is still required; an empty list sends the screen onward. Each next click handles
 * only the head of the list, and the helper for that entry may read and write persisted counters
 * and flags in CommonPrefModel. Those counters cap retries before a denial sheet offering app
 * settings is shown, and requestedPermission tells UpdatePermissionDenialCount which counter to
 * raise.
 */
package com.zenvinia.mytaxidriver.permissions.presentation.viewmodel.impl

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.permissions.domain.model.PermissionItem
import com.zenvinia.mytaxidriver.permissions.domain.model.PermissionType
import com.zenvinia.mytaxidriver.permissions.domain.provider.PermissionRequestIntentProvider
import com.zenvinia.mytaxidriver.permissions.domain.usecase.GetRequiredPermissionsListUseCase
import com.zenvinia.mytaxidriver.permissions.presentation.contract.PermissionsContract
import com.zenvinia.mytaxidriver.permissions.presentation.contract.PermissionsContract.SideEffect
import com.zenvinia.mytaxidriver.permissions.presentation.viewmodel.PermissionsListViewModel
import com.zenvinia.mytaxidriver.permissions.utils.BATTERY_OPTIMISATION_WAITING_DELAY
import com.zenvinia.mytaxidriver.permissions.utils.BottomSheetContentType
import com.zenvinia.mytaxidriver.permissions.utils.MAX_BACKGROUND_LOCATION_CLICK_COUNT
import com.zenvinia.mytaxidriver.permissions.utils.MAX_PERMISSION_DENIAL_COUNT
import com.zenvinia.mytaxidriver.permissions.utils.PermissionDenialType
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PermissionsListViewModelImpl @Inject constructor(
    private val requiredPermissionsListUseCase: GetRequiredPermissionsListUseCase,
    @ApplicationContext val context: Context,
    private val permissionRequestIntentProvider: PermissionRequestIntentProvider
) : ViewModel(), PermissionsListViewModel {

    /**
     * Holds the pending list plus bottom-sheet state; every change goes through copy on the
     * current value, so fields that are not named keep their old values.
     */
    override val uiStateFlow: MutableStateFlow<PermissionsContract.UiState> =
        MutableStateFlow(PermissionsContract.UiState())

    /**
     * Created with no replay and no buffer, so each emit waits until current collectors take the
     * value, and a value emitted while nobody collects is not kept.
     */
    override val sideEffect: MutableSharedFlow<PermissionsContract.SideEffect> =
        MutableSharedFlow()

    /**
     * The manifest permission string last asked for by handleLocationPermission or
     * handlePostNotificationsPermission; it stays set after the request and is never cleared here,
     * so each later denial report charges it again.
     */
    private var requestedPermission: String? = null

    /**
     * The list is loaded first, so the poller's first collect already sees the start-up list when
     * it decides whether to loop.
     */
    init {
        updatePermissionList()
        checkBatteryOptimisationIgnorance()
    }

    override fun onEventDispatch(event: PermissionsContract.Intent) {
        when (event) {
            PermissionsContract.Intent.UpdatePermissionList -> {
                updatePermissionList()
            }

            PermissionsContract.Intent.UpdatePermissionDenialCount -> {
                updatePermissionDenialCount()
            }

            is PermissionsContract.Intent.ShowDenialAlert -> {
                openBottomSheet(
                    BottomSheetContentType.PermissionDeniedContent(
                        event.denialPermissionType
                    )
                )
            }

            PermissionsContract.Intent.OnNextClick -> {

                // An empty list leaves nothing to act on, so the click is ignored.
                if (uiStateFlow.value.permissionsList.isEmpty()) return

                // Only the head of the list is handled per click; later entries come up once a
                // refresh drops the head.
                val firstPermission = uiStateFlow.value.permissionsList.first()
                // This call can itself change state: it may raise persisted counters, set
                // requestedPermission, open a denial sheet or refresh the list, and it returns
                // Default when there is nothing to launch.
                var sideEffectToEmit = getSideEffectForPermission(firstPermission)

                // Until the driver confirms the location explanation, the location request is
                // replaced by an explanatory sheet, and the request itself is then sent from
                // LocationInfoConfirmation. Example: while the stored flag is still false, the
                // click shows LocationInfoContent instead of launching the request.
                if (sideEffectToEmit is SideEffect.Location && !CommonPrefModel.locationInfoConfirmed) {
                    uiStateFlow.value = uiStateFlow.value.copy(
                        scrimVisible = true,
                        bottomSheetContentType = BottomSheetContentType.LocationInfoContent
                    )
                    sideEffectToEmit = SideEffect.OpenBottomSheet
                }

                // Default is emitted as well, so the screen gets an event for every click that
                // reaches this point.
                viewModelScope.launch {
                    sideEffect.emit(sideEffectToEmit)
                }
            }

            PermissionsContract.Intent.LocationInfoConfirmation -> {
                closeBottomSheet()
                // Saving the flag means later clicks on the location entry skip the sheet; if the
                // provider gives no intent, nothing is emitted and only the sheet closes.
                CommonPrefModel.locationInfoConfirmed = true
                permissionRequestIntentProvider.requestLocation()?.let {
                    viewModelScope.launch {
                        sideEffect.emit(SideEffect.Location(it))
                    }
                }
            }

            PermissionsContract.Intent.PermissionDenialConfirmation -> {
                closeBottomSheet()
                // After a denial sheet is confirmed, the only way forward offered is the app
                // settings screen.
                val openSettings =
                    SideEffect.OpenAppSettings(permissionRequestIntentProvider.openAppSettings())
                viewModelScope.launch {
                    sideEffect.emit(openSettings)
                }
            }
        }
    }

    /**
     * State is updated before the event is emitted, so a collector reacting to OpenBottomSheet
     * already finds the new content type in uiStateFlow.
     */
    private fun openBottomSheet(contentType: BottomSheetContentType) {
        uiStateFlow.value = uiStateFlow.value.copy(
            scrimVisible = true,
            bottomSheetContentType = contentType
        )

        viewModelScope.launch {
            sideEffect.emit(SideEffect.OpenBottomSheet)
        }
    }

    /**
     * Only the scrim is hidden; bottomSheetContentType keeps its last value until the next open
     * replaces it.
     */
    private fun closeBottomSheet() {
        uiStateFlow.value = uiStateFlow.value.copy(
            scrimVisible = false
        )

        viewModelScope.launch {
            sideEffect.emit(SideEffect.CloseBottomSheet)
        }
    }

    /**
     * Maps a list entry to the effect the screen should run; where the provider returns no intent,
     * the result falls back to Default.
     */
    private fun getSideEffectForPermission(permissionItem: PermissionItem): PermissionsContract.SideEffect {

        return when (permissionItem.permissionType) {
            PermissionType.LOCATION -> {
                handleLocationPermission()
            }

            PermissionType.BACKGROUND_LOCATION -> {
                handleBackgroundLocationPermission()
            }

            PermissionType.AUTOMATIC_DATE_TIME -> {
                SideEffect.AutomaticDateTime(permissionRequestIntentProvider.automaticDateTime())
            }

            PermissionType.AUTOMATIC_TIME_ZONE -> {
                SideEffect.AutomaticTimeZone(permissionRequestIntentProvider.automaticTimeZone())
            }

            PermissionType.HUAWEI_BATTER_SAVER_PERMISSION -> {
                val intent = permissionRequestIntentProvider.requestHuaweiPowerOptimization()
                if (intent != null) {
                    SideEffect.HuaweiBatterSaverPermission(intent)
                } else {
                    // Without an intent this entry cannot be launched, so the list is reloaded
                    // from the use case instead.
                    updatePermissionList()
                    SideEffect.Default
                }
            }

            PermissionType.POWER_SAVE_MODE -> {
                SideEffect.PowerSaveMode(permissionRequestIntentProvider.powerSaveMode())
            }

            PermissionType.POST_NOTIFICATIONS -> {
                handlePostNotificationsPermission()
            }

            PermissionType.MI_BATTER_SAVER_PERMISSION -> {
                handleMiBatterySaverPermission()
            }

            PermissionType.MI_START_IN_BACKGROUND_PERMISSION -> {
                handleMiStartInBackgroundPermission()
            }

            PermissionType.REQUEST_IGNORE_BATTERY_OPTIMIZATION_PERMISSION -> {
                permissionRequestIntentProvider.requestIgnoreBatteryOptimization()?.let {
                    SideEffect.RequestIgnoreBatteryOptimizationPermission(it)
                } ?: SideEffect.Default
            }

            PermissionType.CODE_DRAW_OVER_OTHER_APP_PERMISSION -> {
                permissionRequestIntentProvider.requestPermissionOverlayWindows()?.let {
                    SideEffect.CodeDrawOverOtherAppPermission(it)
                } ?: SideEffect.Default
            }
        }
    }

    private fun handleBackgroundLocationPermission(): SideEffect {
        // Below Android 10 (Q) background location is not a separate request, so Default is
        // returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (CommonPrefModel.backgroundLocationClickCount < MAX_BACKGROUND_LOCATION_CLICK_COUNT) {
                // The click is counted before the request, so the cap limits attempts rather than
                // denials. Example: with a stored count one below
                // MAX_BACKGROUND_LOCATION_CLICK_COUNT the request still goes out and the count
                // reaches the cap; the next click shows the location denial sheet.
                CommonPrefModel.backgroundLocationClickCount =
                    CommonPrefModel.backgroundLocationClickCount + 1

                permissionRequestIntentProvider.requestBackgroundLocation()?.let {
                    SideEffect.BackgroundLocation(it)
                } ?: SideEffect.Default
            } else {
                // Reuses the LOCATION denial type, so background and foreground location share one
                // denial sheet.
                onEventDispatch(
                    PermissionsContract.Intent.ShowDenialAlert(PermissionDenialType.LOCATION)
                )
                SideEffect.Default
            }
        } else {
            SideEffect.Default
        }
    }

    private fun handleLocationPermission(): SideEffect {
        // Denials are counted only through UpdatePermissionDenialCount; once that count reaches
        // MAX_PERMISSION_DENIAL_COUNT, the request is replaced by the denial sheet.
        return if (CommonPrefModel.fineLocationPermissionDenialCount < MAX_PERMISSION_DENIAL_COUNT) {
            // Recorded before the request so that a following denial report raises the
            // fine-location count.
            requestedPermission = ACCESS_FINE_LOCATION
            permissionRequestIntentProvider.requestLocation()?.let {
                SideEffect.Location(it)
            } ?: SideEffect.Default
        } else {
            onEventDispatch(
                PermissionsContract.Intent.ShowDenialAlert(PermissionDenialType.LOCATION)
            )
            SideEffect.Default
        }
    }

    private fun handlePostNotificationsPermission(): SideEffect {
        // Below Android 13 (TIRAMISU) notifications need no runtime grant, so Default is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (CommonPrefModel.notificationPermissionDenialCount < MAX_PERMISSION_DENIAL_COUNT) {
                requestedPermission = POST_NOTIFICATIONS
                SideEffect.PostNotifications(permissionRequestIntentProvider.postNotifications())
            } else {
                onEventDispatch(
                    PermissionsContract.Intent.ShowDenialAlert(PermissionDenialType.NOTIFICATION)
                )
                SideEffect.Default
            }
        } else {
            SideEffect.Default
        }
    }

    private fun handleMiBatterySaverPermission(): SideEffect {
        // The flag is written when the entry is handled, before the screen acts on the returned
        // effect.
        CommonPrefModel.IS_SHOWED_MI_PHONES_SETTINGS = true
        return SideEffect.MiBatterSaverPermission
    }

    private fun handleMiStartInBackgroundPermission(): SideEffect {
        // Set even when the provider returns no intent and Default is returned.
        CommonPrefModel.IS_MI_START_IN_BACKGROUND_SHOWN = true
        return permissionRequestIntentProvider.onDisplayPermissionEditor()?.let {
            SideEffect.MiStartInBackgroundPermission(it)
        } ?: SideEffect.Default
    }

    private fun updatePermissionList() {
        // The use case runs synchronously on the caller's thread, and its result replaces the
        // whole list while other state fields are kept.
        val list = requiredPermissionsListUseCase()
        uiStateFlow.value = uiStateFlow.value.copy(
            permissionsList = list,
        )
        // An empty list means every requirement is met, so the screen navigates onward. The poller
        // calls this every second while battery optimisation ignorance is still required.
        if (list.isEmpty()) {
            viewModelScope.launch {
                sideEffect.emit(SideEffect.NavigateToGlobalMain)
            }
        }
    }

    private fun updatePermissionDenialCount() {
        // Nothing is counted when no request has been recorded yet. Because requestedPermission is
        // not reset, two reports in a row after one notification request raise the notification
        // count by two.
        requestedPermission?.let { permission ->
            when (permission) {
                POST_NOTIFICATIONS -> {
                    CommonPrefModel.notificationPermissionDenialCount =
                        CommonPrefModel.notificationPermissionDenialCount + 1
                }

                ACCESS_FINE_LOCATION -> {
                    CommonPrefModel.fineLocationPermissionDenialCount =
                        CommonPrefModel.fineLocationPermissionDenialCount + 1
                }

                ACCESS_COARSE_LOCATION -> {
                    CommonPrefModel.courseLocationPermissionDenialCount =
                        CommonPrefModel.courseLocationPermissionDenialCount + 1
                }
            }
        }
    }

    // While battery optimisation ignorance is still required, re-check the list every second.
    private fun checkBatteryOptimisationIgnorance() {
        // viewModelScope cancels this collector when the ViewModel is cleared.
        viewModelScope.launch {
            // A StateFlow hands its current value to a new collector at once and afterwards only
            // values that differ from the previous one, so the check runs at start-up and on each
            // real state change.
            uiStateFlow.collect {
                // The check reads uiStateFlow.value, the latest state, rather than the emitted
                // item.
                if (uiStateFlow.value.permissionsList.any {
                        it.permissionType == PermissionType.REQUEST_IGNORE_BATTERY_OPTIMIZATION_PERMISSION
                    }
                ) {
                    // Once entered, this loop refreshes the list every 1000 ms until the
                    // requirement leaves the list or viewModelScope is cancelled, and this
                    // collect block takes no further emissions meanwhile.
                    while (isActive && uiStateFlow.value.permissionsList.any {
                            it.permissionType == PermissionType.REQUEST_IGNORE_BATTERY_OPTIMIZATION_PERMISSION
                        }
                    ) {
                        delay(BATTERY_OPTIMISATION_WAITING_DELAY)
                        // If this refresh empties the list, updatePermissionList also emits the
                        // navigation event, and the loop ends on its next check.
                        updatePermissionList()
                    }
                }
            }
        }
    }
}
