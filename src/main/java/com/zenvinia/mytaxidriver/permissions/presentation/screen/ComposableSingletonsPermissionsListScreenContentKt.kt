/*
 * Holds composable lambdas as properties of one object: a drag handle with bottom padding and a
 * sample permissions list screen content. Each lambda is created once with the object and the same
 * instance is returned on every read.
 */
package com.zenvinia.mytaxidriver.permissions.presentation.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.DragHandle
import com.zenvinia.mytaxidriver.permissions.domain.model.PermissionItem
import com.zenvinia.mytaxidriver.permissions.domain.model.PermissionType
import com.zenvinia.mytaxidriver.permissions.presentation.contract.PermissionsContract

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsPermissionsListScreenContentKt {
    /**
     * The 6dp bottom padding keeps the handle apart from the sheet content below it.
     */
    internal val lambda_1: @Composable () -> Unit = {
        DragHandle(
            modifier =
                Modifier.padding(
                    bottom = 6.dp,
                ),
        )
    }

    /**
     * Fifteen identical entries with a no-op event handler and a freshly remembered sheet state.
     */
    internal val lambda_2: @Composable () -> Unit = {
        PermissionsListScreenContent(
            uiState =
                PermissionsContract.UiState(
                    permissionsList =
                        List(15) {
                            // Each item pairs the battery-optimization permission type with its
                            // name and description string resources, and the List initializer
                            // ignores its index.
                            PermissionItem(
                                permissionType = PermissionType.REQUEST_IGNORE_BATTERY_OPTIMIZATION_PERMISSION,
                                nameRes = R.string.energy_saving,
                                descriptionRes = R.string.request_battery_ignore_optimzation,
                            )
                        },
                ),
            event = { },
            bottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
        )
    }
}
