/*
 * Declares the messages of a one-way permissions screen: Intent values go in, and immutable
 * UiState snapshots and one-off SideEffect values come out. The types carry data only; none holds
 * logic or mutable state.
 */
package com.zenvinia.mytaxidriver.permissions.presentation.contract

import com.zenvinia.mytaxidriver.permissions.domain.model.PermissionItem
import com.zenvinia.mytaxidriver.permissions.utils.BottomSheetContentType
import com.zenvinia.mytaxidriver.permissions.utils.PermissionDenialType

class PermissionsContract {
    sealed interface Intent {
        data object OnNextClick : Intent
        data object UpdatePermissionList : Intent
        data class ShowDenialAlert(val denialPermissionType: PermissionDenialType) : Intent
        data object LocationInfoConfirmation : Intent
        data object PermissionDenialConfirmation : Intent
        data object UpdatePermissionDenialCount : Intent
    }

    sealed interface SideEffect {
        data object Default : SideEffect

        /**
         * These three carry a permission name string, suited to a runtime permission request,
         * while most entries below carry a ready android.content.Intent to launch.
         */
        data class Location(val permission: String) : SideEffect
        data class BackgroundLocation(val permission: String) : SideEffect
        data class PostNotifications(val permission: String) : SideEffect

        data class AutomaticDateTime(val intent: android.content.Intent) : SideEffect
        data class AutomaticTimeZone(val intent: android.content.Intent) : SideEffect
        data class CodeDrawOverOtherAppPermission(val intent: android.content.Intent) : SideEffect
        data object NavigateToGlobalMain : SideEffect
        data object OpenBottomSheet : SideEffect
        data object CloseBottomSheet : SideEffect
        data class OpenAppSettings(val intent: android.content.Intent) : SideEffect
        data class PowerSaveMode(val intent: android.content.Intent) : SideEffect
        data class RequestIgnoreBatteryOptimizationPermission(val intent: android.content.Intent) : SideEffect
        data class HuaweiBatterSaverPermission(val intent: android.content.Intent) : SideEffect
        data class MiStartInBackgroundPermission(val intent: android.content.Intent) : SideEffect
        /**
         * Unlike the other battery and background entries, this one carries no Intent.
         */
        data object MiBatterSaverPermission : SideEffect
    }

    /**
     * Every field has a default, so UiState() is a valid start: an empty list, no scrim, no denial
     * alert, no message, and the location info sheet content.
     */
    data class UiState(
        val permissionsList: List<PermissionItem> = listOf(),
        val scrimVisible: Boolean = false,
        val showPermissionDenialAlert: Boolean = false,
        val messageResId: Int? = null,
        val bottomSheetContentType: BottomSheetContentType = BottomSheetContentType.LocationInfoContent
    )
}
