/*
 * Writes every location from the flow straight into the view model's _locationState, including
 * null, and replaces the previous value.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.map

import android.location.Location

import kotlinx.coroutines.flow.FlowCollector

internal class LocationStateCollector(private val viewModel: MapTabViewModel) : FlowCollector<Location?> {
    override suspend fun emit(value: Location?) {
        viewModel._locationState.value = value
    }
}
