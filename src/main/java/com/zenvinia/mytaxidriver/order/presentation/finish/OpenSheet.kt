/*
 * Waits 300 ms and then shows the sheet; it suspends, so it must run inside a coroutine.
 */
package com.zenvinia.mytaxidriver.order.presentation.finish

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
suspend fun OpenSheet(sheetState: SheetState) {
    delay(300)
    sheetState.show()
}
