/*
 * Declares one suspending navigation action, openMainScreen, for diagnostics.
 */
package com.zenvinia.mytaxidriver.diagnostics.presentation.navigation

interface DiagnosticsDirection {
    suspend fun openMainScreen()
}
