/*
 * Declares the suspending navigation call that tariff screens use to leave for the main screen.
 */
package com.zenvinia.mytaxidriver.tariff.presentation.util.direction

interface TariffDirection {

    suspend fun openMainScreen()
}
