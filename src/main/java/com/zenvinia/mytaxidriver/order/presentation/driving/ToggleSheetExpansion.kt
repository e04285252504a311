/*
 * Toggles the scaffold's bottom sheet and suspends until the move ends. Any state other than
 * Expanded, including Hidden, leads to expand, and an expanded sheet goes back to partial
 * expansion.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue

internal suspend fun toggleSheetExpansion(scaffoldState: BottomSheetScaffoldState): Unit =
    if (scaffoldState.bottomSheetState.currentValue != SheetValue.Expanded) {
        scaffoldState.bottomSheetState.expand()
    } else {
        scaffoldState.bottomSheetState.partialExpand()
    }
