/*
 * Implements TariffDirection by delegating to the injected Navigator.
 */
package com.zenvinia.mytaxidriver.tariff.presentation.util.direction.impl

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator
import com.zenvinia.mytaxidriver.tariff.presentation.util.direction.TariffDirection

import javax.inject.Inject

class TariffDirectionImpl @Inject constructor(
    private val navigator: Navigator
) : TariffDirection {

    /**
     * Calls pop instead of navigating to a named screen, so where this lands depends on what the
     * Navigator holds below the current screen.
     */
    override suspend fun openMainScreen() {
        navigator.pop()
    }
}
