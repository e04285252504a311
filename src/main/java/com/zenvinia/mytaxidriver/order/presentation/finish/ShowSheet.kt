/*
 * Shows the sheet at once, without OpenSheet's delay, and suspends until the show animation
 * finishes.
 */
package com.zenvinia.mytaxidriver.order.presentation.finish

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun ShowSheet(sheetState: SheetState) {
    sheetState.show()
}
