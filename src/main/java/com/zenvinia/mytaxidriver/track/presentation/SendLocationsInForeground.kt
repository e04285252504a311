/*
 * Runs a loop on the tracking service that logs the current time and sends locations not yet sent
 * to the server, then waits gpsRequestTime milliseconds before the next round.
 */
package com.zenvinia.mytaxidriver.track.presentation

import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber

suspend fun TrackingService.sendLocationsInForeground() {
    while (true) {
        if (!isSendLocationTaskRunning) break
        // A null job also ends the loop, since null is not equal to true.
        if (sendLocationJob?.isActive != true) break
        val formatter = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
        Timber.tag("track").d(formatter.format(System.currentTimeMillis()))
        // send the locations that have not been sent to the server yet
        sendNonSentLocationsUseCase.invoke()

        // Falls back to 10000 ms when no tracking setting is loaded.
        kotlinx.coroutines.delay(trackingSetting?.gpsRequestTime ?: 10000)
    }
}
