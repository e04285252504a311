/*
 * Flips the scaffold's bottom sheet between expanded and partially expanded, suspending during the
 * animation.
 */
package com.zenvinia.mytaxidriver.order_departure.presentation.screen

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue

internal suspend fun toggleBottomSheet(state: BottomSheetScaffoldState) {
    // A hidden sheet also opens fully.
    if (state.bottomSheetState.currentValue != SheetValue.Expanded) {
        state.bottomSheetState.expand()
    } else {
        state.bottomSheetState.partialExpand()
    }
}
