package com.zenvinia.mytaxidriver.main.presentation.tabs.map

import android.location.Location

import kotlinx.coroutines.flow.FlowCollector

// Errors from the location flow are swallowed so collection just ends.
internal suspend fun FlowCollector<Location?>.handleLocationError(e: Throwable) {

}
