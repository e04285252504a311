/*
 * Applies each navigation action emitted by the activity's navigation dispatcher to its nav
 * controller, suspending until the flow completes.
 */
package com.zenvinia.mytaxidriver.main.presentation

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

private suspend fun MainActivity.collectNavigation() {
    navigationDispatcher.dispatcher
        .onEach { it(navController) }
        .collect()
}
