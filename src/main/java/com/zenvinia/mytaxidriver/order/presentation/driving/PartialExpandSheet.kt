/*
 * Suspends while the scaffold's bottom sheet moves to its partially expanded position.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving

import androidx.compose.material3.BottomSheetScaffoldState

internal suspend fun partialExpandSheet(scaffoldState: BottomSheetScaffoldState): Unit =
    scaffoldState.bottomSheetState.partialExpand()
