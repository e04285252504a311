/*
 * Suspends until the scaffold's bottom sheet animates to its partially expanded, peeking height.
 */
package com.zenvinia.mytaxidriver.order_departure.presentation.screen

import androidx.compose.material3.BottomSheetScaffoldState

private suspend fun partialExpandBottomSheet(state: BottomSheetScaffoldState) {
    state.bottomSheetState.partialExpand()
}
