/*
 * Implements openMainScreen by calling pop on the constructor-injected Navigator rather than
 * navigating to a named destination, so the call must run inside a coroutine.
 */
package com.zenvinia.mytaxidriver.diagnostics.presentation.navigation.impl

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator
import com.zenvinia.mytaxidriver.diagnostics.presentation.navigation.DiagnosticsDirection

import javax.inject.Inject

class DiagnosticsDirectionImpl @Inject constructor(
    private val navigator: Navigator,
) : DiagnosticsDirection {
    override suspend fun openMainScreen() {
        navigator.pop()
    }
}
