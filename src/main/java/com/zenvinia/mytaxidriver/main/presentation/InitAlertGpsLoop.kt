package com.zenvinia.mytaxidriver.main.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Show an alert dialog every [time] seconds
private suspend fun CoroutineScope.alertGpsLoop(activity: MainActivity, time: Long) {
    while (isActive) {
        // The delay comes first, so no alert shows at once; 30 waits 30000 ms.
        delay(time * 1000)
        activity.alertDialog()
    }
}
