/*
 * Implements the income navigation contract by forwarding each call to the injected Navigator, so
 * all back-stack handling lives in Navigator.
 */
package com.zenvinia.mytaxidriver.income.presentation.util.direction.impl

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator
import com.zenvinia.mytaxidriver.core.util.screen.Screen
import com.zenvinia.mytaxidriver.income.presentation.util.direction.IncomeDirection
import javax.inject.Inject

class IncomeDirectionImpl @Inject constructor(
    private val navigator: Navigator,
) : IncomeDirection {

    override suspend fun openMainScreen() {
        // Leaves by popping the current entry instead of pushing a main-screen route.
        navigator.pop()
    }

    override suspend fun openTipList() {
        navigator.navigateTo(Screen.Tip.route)
    }
}
