/*
 * Extension on TrackingService that answers a server-requests-logs event by calling
 * UtilityLog.serverRequestLogs().
 */
package com.zenvinia.mytaxidriver.track.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.old.util.UtilityLog
import kotlinx.coroutines.CoroutineScope

suspend fun TrackingService.onServerRequestsLogs(
    scope: CoroutineScope,
    logs: Event.ServerRequestsLogs
) {
    UtilityLog.serverRequestLogs()
}
